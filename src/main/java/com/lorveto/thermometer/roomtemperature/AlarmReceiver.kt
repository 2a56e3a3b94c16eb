/*
 * Handles alarm broadcasts whose action names a time slot and posts a notification with one
 * randomly chosen message for that slot. onReceive picks the message list from the action.
 * createNotification then hands a fixed title, the chosen text and the channel id to
 * TodayNotification.showNotify. getContentRandom shuffles the list to pick the line.
 */
package com.lorveto.thermometer.roomtemperature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or a missing action posts nothing.
        if (intent == null || intent.action == null) return

        var listContent: MutableList<String>
        // Each recognised action builds a fresh three-message list; any other action returns
        // without notifying.
        when (intent.action) {
            "7AM" -> {
                listContent = mutableListOf(
                    "It's more than just a temperature app; it's your personal weather assistant right now!",
                    "Measure outdoor room temperature and indoor temperature and humidity based on your location.",
                    "It's time to check out the temperature for the new day!"
                )
            }
            "2PM" -> {
                listContent = mutableListOf(
                    "Turn on the internet and the navigation device will return you the weather where you live!",
                    "You can get room temperature of a room or surrounding environments like an indoor thermostat or thermometer works.",
                    "Room temperature scanner has a feature of weather with your city name and your current location."
                )
            }
            "8PM" -> {
                listContent = mutableListOf(
                    "Check actual temperature in Celsius and Fahrenheit!",
                    "Placing the device on a flat surface helps removes heat faster, and you can get accurate results!",
                    "Because of Thermometer and Hygrometer, Weather Now measure temperature and humidity according to location, please allow the turned position."
                )
            }
            else -> return
        }

        // Every notification uses channel id NOTI_1, whichever slot fired.
        createNotification(context, listContent, "NOTI_1")
    }

    private fun createNotification(context: Context?, listContent: MutableList<String>, channelId: String) {
        TodayNotification.showNotify(
            context,
            "Room Temperature",
            getContentRandom(listContent),
            channelId
        )
    }

    private fun getContentRandom(listContent: MutableList<String>): String {
        // The list is shuffled in place five times and its first entry is taken, so the result is
        // one of its entries; an empty list would make listContent[0] throw.
        for (i in 0 until 5) {
            listContent.shuffle()
        }
        return listContent[0]
    }
}
