/*
 * Builds the file name from the package name plus "_preferences" and opens that file in private
 * mode.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {
    // The app's default preferences file.
    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
