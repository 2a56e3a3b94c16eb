@file:JvmName("c_2")

package d1

import android.content.Context
import android.content.res.Configuration

// True when the current configuration is in night mode.
fun a(context: Context): Boolean {
    // The mask isolates the night bits, and an undefined night mode counts as day.
    val uiMode = context.resources.configuration.uiMode
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
