/*
 * Maps single letters to theme color resource ids. The inverse roles sit beside their base roles
 * rather than in alphabetical place.
 */
package w0

import com.lorveto.thermometer.roomtemperature.R

/**
 * The theme's 26 color resources, a to z in the order d1.d_2 reads them.
 */
object u_2 {
    /**
     * These values are resource ids, not colors; a Context turns them into colors, as Resource.a
     * does with getColor.
     */
    val a = R.color.background
    val b = R.color.error
    val c = R.color.error_container
    val d = R.color.on_background
    val e = R.color.on_error
    val f = R.color.on_error_container
    val g = R.color.on_primary
    val h = R.color.on_primary_container
    val i = R.color.on_secondary
    val j = R.color.on_secondary_container
    val k = R.color.on_surface
    val l = R.color.inverse_on_surface
    val m = R.color.on_surface_variant
    val n = R.color.on_tertiary
    val o = R.color.on_tertiary_container
    val p = R.color.outline
    val q = R.color.primary
    val r = R.color.primary_container
    /**
     * This is the same color ViewStubs.setChecked uses as the background of a checked backport
     * control.
     */
    val s = R.color.inverse_primary
    val t = R.color.secondary
    val u = R.color.secondary_container
    val v = R.color.surface
    val w = R.color.inverse_surface
    val x = R.color.surface_variant
    val y = R.color.tertiary
    val z = R.color.tertiary_container
}
