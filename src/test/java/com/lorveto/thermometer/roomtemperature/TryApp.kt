/*
 * Runs the widget, a tap and one alarm on Robolectric, steered by system properties and printing
 * what a user would see instead of asserting. The weather, address, temp, battery and action
 * properties feed the same preferences and broadcasts that AppJobsTest uses. The output shows the
 * widget's text or its empty message, then the activity the tap opens, then each posted
 * notification.
 */
package com.lorveto.thermometer.roomtemperature

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import java.io.File

/**
 * Not a test: runs the app on Robolectric for a person to try, playing only the phone's part
 * (see README). Left out of `mvn test`; run it with -Dtest=TryApp.
 */
@RunWith(RobolectricTestRunner::class)
class TryApp {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.getSharedPreferences(app).edit()
            .putString("weather_data", System.getProperty("weather")?.let { File(it).readText() })
            .putString("current_address", System.getProperty("address"))
            .putString("temp", System.getProperty("temp", "0.0"))
            .commit()
        // Given in tenths of a degree, so 315 is 31.5; a value that is not a number throws
        // NumberFormatException.
        val battery = System.getProperty("battery", "315").toInt()
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, battery))

        val host = shadowOf(AppWidgetManager.getInstance(app))
        val widget = host.getViewFor(host.createWidget(IndoorOutdoorWidget::class.java, R.layout.indoor_outdoor_widget))
        fun text(id: Int) = widget.requireViewById<TextView>(id).text
        // The widget shows either the empty view or the data, so only the visible one is printed.
        if (widget.requireViewById<View>(R.id.indoor_outdoor_empty).visibility == View.VISIBLE) {
            println("Widget: ${text(R.id.indoor_outdoor_empty)}")
        } else {
            println("Widget: ${text(R.id.indoor_outdoor_widget_location)} | outdoor ${text(R.id.outdoor_temp)} | indoor ${text(R.id.indoor_temp)}")
        }

        widget.requireViewById<View>(R.id.indoor_outdoor_widget).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Prints null when the tap started no activity.
        println("Tap opens: ${shadowOf(app).nextStartedActivity?.component?.className}")

        // Without the action property the action is null, which AppJobsTest shows posts nothing.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction(System.getProperty("action")))
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        if (posted.isEmpty()) println("Notification: none")
        for (notification in posted) {
            val shadow = shadowOf(notification)
            println("Notification on ${notification.channelId}: ${shadow.contentTitle}: ${shadow.contentText}")
        }
    }
}
