package j1

import colors.Resource

/**
 * Equal resIds give equal providers, since Resource is a data class.
 */
object c_2 {
    // A provider for the color resource resId.
    fun a(resId: Int): a_2 = Resource(resId)
}
