package colors

import android.content.Context

/**
 * The same color whatever the context.
 */
data class Solid(private val value: y.a_2) : j1.a_2 {
    fun value(): y.a_2 = value

    /**
     * The context is ignored, so night mode never changes this color.
     */
    override fun a(context: Context): y.a_2 = value
}
