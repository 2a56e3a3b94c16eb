/*
 * Refreshes every indoor/outdoor home-screen widget from values saved in shared preferences. For
 * each widget id it parses a JSON list of WeatherModel entries and picks the entry for the current
 * rounded hour. That entry fills the location, outdoor icon, temperature and background. The
 * indoor figure is the battery temperature minus the stored temp value. Whether or not data is
 * found, each widget gets a click intent that opens MainActivity and is pushed through
 * updateAppWidget.
 */
package com.lorveto.thermometer.roomtemperature

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews

import com.lorveto.thermometer.roomtemperature.model.WeatherModel
import com.lorveto.thermometer.roomtemperature.utils.Utils
import com.lorveto.thermometer.roomtemperature.utils.getBatteryTemperature

import preferences.AppPreferences

import java.lang.reflect.Type

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Implementation of App Widget functionality.
 */
class IndoorOutdoorWidget : AppWidgetProvider() {


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Preferences, Gson and the list type are rebuilt for every widget id, and all widgets
            // read the same keys.
            val sharedPreferences: SharedPreferences =
                AppPreferences.getSharedPreferences(context)
            val views = RemoteViews(context.packageName, R.layout.indoor_outdoor_widget)
            val weatherData = sharedPreferences.getString("weather_data", null)
            val address = sharedPreferences.getString("current_address", null)
            // An absent temp key defaults to "0.0", which gives 0.0f, while toFloat throws
            // NumberFormatException if the stored text is not a number.
            val temp = sharedPreferences.getString("temp", "0.0")?.toFloat()
            val gson = Gson()
            // TypeToken keeps the List<WeatherModel> generic type, so Gson builds typed elements
            // from the JSON array.
            val type: Type = object : TypeToken<List<WeatherModel>>() {}.type

            if (weatherData != null) {
                val list: List<WeatherModel> = gson.fromJson(weatherData, type)
                if (list.isNotEmpty()) {
                    val currentHour = Utils.roundToNearestHour(System.currentTimeMillis())
                    // For example, a battery reading of 34.5 with a temp of 3.2 gives 31.3, shown
                    // below as 31°C after Math.round.
                    val indoorTemp = getBatteryTemperature(context) - temp!!

                    var model: WeatherModel? = null
                    // The loop does not break, so if several entries share the current hour the
                    // last one is used.
                    for (item in list) {
                        if (item.time == currentHour) {
                            model = item
                        }
                    }

                    // If no entry matches, or the data is absent or empty, visibility stays as the
                    // layout defines it and no weather fields are set.
                    if (model != null) {
                        views.setViewVisibility(R.id.indoor_outdoor_empty, View.GONE)
                        views.setViewVisibility(R.id.indoor_outdoor_widget, View.VISIBLE)
                        views.setTextViewText(R.id.indoor_outdoor_widget_location, address)
                        views.setImageViewResource(R.id.outdoor_icon, with(Utils) { context.getDrawableIdByName(model.weatherImage) })
                        views.setTextViewText(R.id.outdoor_temp, "${model.tempNow}°C")
                        views.setTextViewText(R.id.indoor_temp, "${Math.round(indoorTemp)}°C")
                        views.setInt(R.id.indoor_outdoor_widget, "setBackgroundResource", with(Utils) { context.getDrawableIdByName(model.weatherBackgroundImage) })
                    }
                }
            }

            // Request code 0 and FLAG_IMMUTABLE are the same for every widget, so each iteration
            // builds an equivalent intent that launches MainActivity.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.indoor_outdoor_widget, pendingIntent)

            // This replaces the widget's views with this RemoteViews, including the click handler
            // that is set even when no weather was shown.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
