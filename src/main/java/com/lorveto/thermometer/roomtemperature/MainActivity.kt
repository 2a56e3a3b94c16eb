package com.lorveto.thermometer.roomtemperature

import android.app.Activity

/**
 * The launcher activity, also opened by tapping the widget.
 */
class MainActivity : Activity()
