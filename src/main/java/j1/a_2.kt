package j1

import android.content.Context

/**
 * Gives a color for a context, so it may follow the context's resources or night mode.
 */
interface a_2 {
    /**
     * Implementations may ignore the context, as Solid does.
     */
    fun a(context: Context): y.a_2
}
