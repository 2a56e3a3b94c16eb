/*
 * Helpers for formatting and truncating timestamps, finding a drawable from a file path, turning
 * org.json trees into plain Kotlin maps and lists, and reading the battery temperature and the app
 * locale. Each time helper loads a millisecond timestamp into a Calendar in the default time zone,
 * then formats or truncates its fields. The JSON helpers call each other recursively, so nested
 * objects become maps and nested arrays become lists at any depth. The locale helpers both go
 * through AppCompatDelegate's application locales.
 */
package com.lorveto.thermometer.roomtemperature.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.BatteryManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Utils {
    /**
     * Takes epoch milliseconds, because Calendar.timeInMillis does, and names the weekday in the
     * device's default locale.
     */
    fun convertUnixTimeToDateTime(unixTime: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = unixTime
        val sdf = SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    fun convertUnixTimeToDayOnWeek(unixTime: Long, languageCode: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = unixTime
        // Gives the abbreviated weekday name in the given language, for example "Mon" for "en".
        val sdf = SimpleDateFormat("EEE", Locale(languageCode))
        return sdf.format(calendar.time)
    }

    /**
     * Finds a drawable from the file name at the end of a path and falls back to mainly_clear_day
     * on any failure.
     */
    @SuppressLint("DiscouragedApi")
    fun Context.getDrawableIdByName(path: String): Int {
        return try {
            // For example, "icons/rain_day.png" becomes "rain_day". A path with no slash or dot is
            // used whole. A name with no drawable gives id 0, which falls back too.
            val name = path.substringAfterLast("/").substringBeforeLast(".")
            resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 } ?: throw Resources.NotFoundException(name)
        } catch (e: Exception) {
            resources.getIdentifier("mainly_clear_day", "drawable", packageName)
        }
    }

    /**
     * Takes a JSONObject and hands it to the recursive toMap.
     */
    fun jsonArrayToMap(jsonObject: JSONObject): Map<String, Any> {
        return jsonObject.toMap()
    }

    private fun JSONObject.toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        this.keys().forEach { key ->
            var value = this[key]
            // Nested containers are converted before storing, so the result holds no JSONArray or
            // JSONObject.
            when (value) {
                is JSONArray -> value = value.toList()
                is JSONObject -> value = value.toMap()
            }
            // A JSON null is read back as the JSONObject.NULL sentinel, not as Kotlin null, so it
            // is stored as that object.
            map[key!!] = value!!
        }
        return map
    }

    fun JSONArray.toList(): List<Any> {
        val list = mutableListOf<Any>()
        for (i in 0 until this.length()) {
            var value = this[i]
            when (value) {
                is JSONArray -> value = value.toList()
                is JSONObject -> value = value.toMap()
            }
            list.add(value!!)
        }
        return list
    }

    /**
     * Truncates to local midnight and then shifts by previousDay days; a negative value moves
     * back. For example, 15:30 on a Wednesday with previousDay -1 gives 00:00 on Tuesday.
     */
    fun roundToNearestDay(unixTimestamp: Long, previousDay: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = unixTimestamp

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        calendar.add(Calendar.DAY_OF_YEAR, previousDay)

        return calendar.timeInMillis
    }

    /**
     * Always truncates down to the start of the hour, so 10:59:59 gives 10:00:00.
     */
    fun roundToNearestHour(unixTimestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = unixTimestamp

        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.timeInMillis
    }
}

fun getBatteryTemperature(context: Context): Double {
    // With a null receiver this returns the last sticky battery broadcast without registering
    // anything.
    val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    val temperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1
    return if (temperature != -1) {
        // The extra is in tenths of a degree Celsius, so 315 becomes 31.5; NaN means no reading
        // was available.
        temperature / 10.0
    } else {
        Double.NaN
    }
}

fun setLanguageApp(code: String) {
    // Accepts a comma-separated tag list such as "vi" or "en-US".
    val appLocale = LocaleListCompat.forLanguageTags(code)
    AppCompatDelegate.setApplicationLocales(appLocale)
}

fun getApplicationLocales(): String {
    val languageTags = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    // Empty tags mean no app-specific locale has been set, so the system default language is
    // returned.
    if (languageTags.isEmpty()) {
        return Locale.getDefault().language
    }
    return languageTags
}
