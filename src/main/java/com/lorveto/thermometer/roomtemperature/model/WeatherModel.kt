/*
 * Holds one weather reading: current, minimum and maximum temperature, a time, a description,
 * image names and a language code. It can be built from a string-keyed map such as the one
 * Utils.jsonArrayToMap produces.
 */
package com.lorveto.thermometer.roomtemperature.model

data class WeatherModel(
    val weatherId: Int,
    val tempNow: Int,
    val tempMin: Int,
    val tempMax: Int,
    val time: Long,
    val weatherDes: String,
    val weatherImage: String,
    val weatherBackgroundImage: String,
    val languageCode: String
) {
    companion object {
        /**
         * Each key must be present and hold exactly the cast type, or the cast throws. A missing
         * key throws, and so does a time stored as Int instead of Long.
         */
        fun fromJson(json: Map<String, Any>): WeatherModel {
            return WeatherModel(
                weatherId = json["weatherId"] as Int,
                tempNow = json["tempNow"] as Int,
                tempMin = json["tempMin"] as Int,
                tempMax = json["tempMax"] as Int,
                time = json["time"] as Long,
                weatherDes = json["weatherDes"] as String,
                weatherImage = json["weatherImage"] as String,
                weatherBackgroundImage = json["weatherBackgroundImage"] as String,
                languageCode = json["languageCode"] as String
            )
        }
    }
}
