package colors

import android.content.Context

/**
 * Reads its color from the context's resources on every call.
 */
data class Resource(private val resId: Int) : j1.a_2 {
    fun resId(): Int = resId

    /**
     * Nothing is cached, so night mode and configuration changes show through.
     */
    override fun a(context: Context): y.a_2 = y.a_2(context.getColor(resId))
}
