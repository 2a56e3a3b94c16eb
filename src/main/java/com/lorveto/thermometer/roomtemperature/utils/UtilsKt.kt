package com.lorveto.thermometer.roomtemperature.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

fun getBatteryTemperature(context: Context): Double {
    // A null receiver only reads the sticky last battery broadcast, so nothing is left registered.
    val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    val temperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1
    return if (temperature != -1) {
        // The extra is in tenths of a degree, so 315 gives 31.5. NaN when the broadcast or extra
        // is absent.
        temperature / 10.0
    } else {
        Double.NaN
    }
}

fun setLanguageApp(code: String) {
    val appLocale = LocaleListCompat.forLanguageTags(code)
    AppCompatDelegate.setApplicationLocales(appLocale)
}

fun getApplicationLocales(): String {
    val languageTags = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    // No per-app locale is set, so fall back to the system language code only.
    if (languageTags.isEmpty()) {
        return Locale.getDefault().language
    }
    return languageTags
}
