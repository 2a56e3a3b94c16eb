/*
 * Pins down Utils' time formatting and rounding, JSON conversion to Kotlin maps and lists,
 * drawable lookup by path, WeatherModel parsing, battery temperature reading and the app language
 * setting. The time checks run inside inUtcUs so their results do not depend on the machine's zone
 * or locale. SDK_INT is lowered for the language check and restored afterwards.
 */
package com.lorveto.thermometer.roomtemperature.utils

import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import com.lorveto.thermometer.roomtemperature.R
import com.lorveto.thermometer.roomtemperature.model.WeatherModel
import com.lorveto.thermometer.roomtemperature.utils.Utils.toList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Saves the default zone and locale, runs block under UTC and US, and restores both even when
     * block throws, so later tests see the machine's own settings.
     */
    private fun <T> inUtcUs(block: () -> T): T {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        try {
            return block()
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    /**
     * month is 1-based here, while GregorianCalendar counts from 0, hence month - 1.
     */
    private fun millis(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int = 0) =
        GregorianCalendar(year, month - 1, day, hour, minute, second).timeInMillis

    @Test
    fun timesFormatAndRound() = inUtcUs {
        // 14:59:59.999 is the last millisecond of the hour, which tests rounding at the edge.
        val afternoon = millis(2024, 1, 1, 14, 59, 59) + 999
        // The day name comes first, then dd-MM-yyyy HH:mm:ss; the milliseconds are dropped.
        assertEquals("Monday, 01-01-2024 14:59:59", Utils.convertUnixTimeToDateTime(afternoon))
        // The language code sets the locale of the short day name: "de" gives Mo.
        assertEquals("Mo.", Utils.convertUnixTimeToDayOnWeek(afternoon, "de"))
        // Truncates: 14:59:59.999 gives 14:00, not 15:00.
        assertEquals(millis(2024, 1, 1, 14, 0), Utils.roundToNearestHour(afternoon))
        // The offset is in days: -1 gives midnight of the day before, and 0 gives midnight of the
        // same day.
        assertEquals(millis(2023, 12, 31, 0, 0), Utils.roundToNearestDay(afternoon, -1))
        assertEquals(millis(2024, 1, 1, 0, 0), Utils.roundToNearestDay(afternoon, 0))
    }

    @Test
    fun jsonBecomesMapsAndLists() {
        // Covers an object inside an object, an array inside an array, and a JSON null.
        val json = JSONObject("""{"a":1,"b":{"c":[2,{"d":"e"},[3]]},"n":null}""")
        // JSON null stays as JSONObject.NULL rather than becoming Kotlin null, and numbers stay
        // Int.
        assertEquals(
            mapOf("a" to 1, "b" to mapOf("c" to listOf(2, mapOf("d" to "e"), listOf(3))), "n" to JSONObject.NULL),
            Utils.jsonArrayToMap(json)
        )
        // toList converts arrays by the same rules, including a null element.
        assertEquals(listOf(mapOf("d" to "e"), JSONObject.NULL), JSONArray("""[{"d":"e"},null]""").toList())
    }

    @Test
    fun drawableIsFoundByItsPath() {
        // The folder and extension are stripped from the path to find the drawable name.
        assertEquals(R.drawable.mainly_clear_day, with(Utils) { context.getDrawableIdByName("icons/mainly_clear_day.png") })
        // rain_day also yields mainly_clear_day.
        assertEquals(R.drawable.mainly_clear_day, with(Utils) { context.getDrawableIdByName("icons/rain_day.png") })
    }

    @Test
    fun weatherModelNeedsEveryKeyWithItsType() {
        // Gives every key with its exact type; time must be a Long.
        val json = mapOf<String, Any>(
            "weatherId" to 1, "tempNow" to 21, "tempMin" to 15, "tempMax" to 24, "time" to 7L,
            "weatherDes" to "clear", "weatherImage" to "i", "weatherBackgroundImage" to "b", "languageCode" to "en"
        )
        assertEquals(WeatherModel(1, 21, 15, 24, 7L, "clear", "i", "b", "en"), WeatherModel.fromJson(json))
        // A missing key throws a RuntimeException.
        assertThrows(RuntimeException::class.java) { WeatherModel.fromJson(json - "languageCode") }
        // An Int time in place of a Long throws ClassCastException.
        assertThrows(ClassCastException::class.java) { WeatherModel.fromJson(json + ("time" to 7)) }
    }

    @Test
    fun batteryTemperatureIsInTenthsOfADegreeOrNaN() {
        // With no sticky battery broadcast yet, the result is NaN.
        assertTrue(getBatteryTemperature(context).isNaN())
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315))
        // 315 tenths gives exactly 31.5.
        assertEquals(31.5, getBatteryTemperature(context), 0.0)
    }

    @Test
    fun languageSetIsReadBackElseTheSystemLanguage() {
        // With nothing set, the result is the system locale's language.
        assertEquals(Locale.getDefault().language, getApplicationLocales())
        // Below API 33 AppCompat keeps the list itself; from 33 it hands it to a live activity.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            setLanguageApp("fr")
            assertEquals("fr", getApplicationLocales())
            setLanguageApp("")
        } finally {
            // Restored in finally, so a failed assertion still leaves SDK_INT at 35.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
