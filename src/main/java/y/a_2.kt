package y

/**
 * A color, held as one ARGB Int; equal when the Ints are.
 */
data class a_2(val argb: Int)
