/*
 * Drives the widget provider and the alarm receiver end to end under Robolectric. Widget tests
 * write weather JSON, an address and a temp into the preferences, and some also broadcast a
 * battery temperature. They then let the shadow AppWidgetManager add the widget, inspect the views
 * it shows, and check that a tap starts MainActivity. Alarm tests send AlarmReceiver an action and
 * inspect what was posted. The main looper is idled after broadcasts and clicks so queued work
 * runs before the asserts.
 */
package com.lorveto.thermometer.roomtemperature

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorveto.thermometer.roomtemperature.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds one entry of the JSON array the widget reads; its keys are the ones
     * WeatherModel.fromJson needs, and time decides which hour the entry belongs to.
     */
    private fun weather(time: Long) =
        """[{"weatherId":1,"tempNow":21,"tempMin":15,"tempMax":24,"time":$time,"weatherDes":"clear",""" +
            """"weatherImage":"icons/mainly_clear_day.png","weatherBackgroundImage":"mainly_clear_day","languageCode":"en"}]"""

    // The host adds the widget, which runs onUpdate, and returns the view the widget shows.
    private fun addWidget(weatherData: String?): View {
        // A null weatherData removes the key, since putString with null acts as remove. commit
        // writes synchronously before the widget reads the values.
        AppPreferences.getSharedPreferences(app).edit()
            .putString("weather_data", weatherData).putString("current_address", "Hanoi").putString("temp", "5.0")
            .commit()
        val host = shadowOf(AppWidgetManager.getInstance(app))
        return host.getViewFor(host.createWidget(IndoorOutdoorWidget::class.java, R.layout.indoor_outdoor_widget))
    }

    private fun tapOpensMainActivity(widget: View) {
        // The click is posted, so idling the main looper lets the pending intent start the
        // activity.
        widget.requireViewById<View>(R.id.indoor_outdoor_widget).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the most recent started intent, whose class must be
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun widgetShowsTheEntryForThisHourAndItsTapOpensMainActivity() {
        // A value of 315 tenths is 31.5 degrees, the battery reading the indoor value starts from.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315))
        // roundToNearestHour truncates to the start of the hour, as UtilsTest shows, so this entry
        // is for the current hour.
        val widget = addWidget(weather(Utils.roundToNearestHour(System.currentTimeMillis())))

        assertEquals(View.GONE, widget.requireViewById<View>(R.id.indoor_outdoor_empty).visibility)
        assertEquals(View.VISIBLE, widget.requireViewById<View>(R.id.indoor_outdoor_widget).visibility)
        assertEquals("Hanoi", widget.requireViewById<TextView>(R.id.indoor_outdoor_widget_location).text.toString())
        // The 21 comes from tempNow, with °C appended.
        assertEquals("21°C", widget.requireViewById<TextView>(R.id.outdoor_temp).text.toString())
        // 31.5 from the battery less the stored 5.0 is 26.5, which rounds to 27.
        assertEquals("27°C", widget.requireViewById<TextView>(R.id.indoor_temp).text.toString())
        // The icon is looked up from weatherImage's path; createdFromResId shows which drawable
        // was loaded.
        assertEquals(R.drawable.mainly_clear_day,
            shadowOf(widget.requireViewById<android.widget.ImageView>(R.id.outdoor_icon).drawable).createdFromResId)
        tapOpensMainActivity(widget)
    }

    @Test
    fun widgetKeepsTheEmptyTextWithoutAnEntryForThisHourAndStillOpensMainActivity() {
        // One hour before the current hour, so the only entry misses.
        val anotherHour = Utils.roundToNearestHour(System.currentTimeMillis()) - 3_600_000
        // Null data, an empty array and an entry for another hour must each leave the empty state
        // showing.
        for (data in listOf(null, "[]", weather(anotherHour))) {
            val widget = addWidget(data)
            assertEquals(View.VISIBLE, widget.requireViewById<View>(R.id.indoor_outdoor_empty).visibility)
            assertEquals(View.GONE, widget.requireViewById<View>(R.id.indoor_outdoor_widget).visibility)
        }
        tapOpensMainActivity(addWidget(null))
    }

    private fun deliverAlarm(action: String?) {
        // An explicit intent, so only AlarmReceiver gets it; its action names the slot.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alarmPostsOneTipOfItsSlotOnChannelNoti1() {
        // The posted text may be any of the three tips listed below.
        deliverAlarm("7AM")
        // single fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("NOTI_1", posted.channelId)
        assertEquals("Room Temperature", shadowOf(posted).contentTitle)
        assertTrue(shadowOf(posted).contentText.toString() in listOf(
            "It's more than just a temperature app; it's your personal weather assistant right now!",
            "Measure outdoor room temperature and indoor temperature and humidity based on your location.",
            "It's time to check out the temperature for the new day!"
        ))
    }

    @Test
    fun alarmWithAnotherActionOrNonePostsNothing() {
        // Both broadcasts go out before one check, so neither 9AM nor a null action may post.
        deliverAlarm("9AM")
        deliverAlarm(null)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
