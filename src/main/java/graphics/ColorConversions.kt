/*
 * Unwraps a y.a_2 color into the raw ARGB Int it holds.
 */
package graphics

object ColorConversions {
    fun toArgb(color: y.a_2): Int = color.argb
}
