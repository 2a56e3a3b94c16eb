/*
 * Provides one color for day and another for night and picks between them by the context's current
 * night mode. Equality and hashing use both colors.
 */
package d1

import android.content.Context

class b_2(
    private val a: y.a_2,
    private val b: y.a_2
) : j1.a_2 {
    /**
     * Reads night mode from the context's uiMode through d1.a and passes the result to b.
     */
    override fun a(context: Context): y.a_2 {
        return b(d1.a(context))
    }

    // Night color when the UI is in night mode, day color otherwise.
    fun b(z: Boolean): y.a_2 {
        return if (z) b else a
    }

    /**
     * c returns the day color and d returns the night color.
     */
    fun c(): y.a_2 = a

    fun d(): y.a_2 = b

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is b_2) return false
        if (a != other.a) return false
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int {
        return a.hashCode() * 31 + b.hashCode()
    }

    override fun toString(): String {
        return "DayNightColorProvider(day=$a, night=$b)"
    }
}
