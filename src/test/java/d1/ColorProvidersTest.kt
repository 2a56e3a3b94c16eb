/*
 * Checks that the day-night color provider follows night mode, and that the theme scheme d_2 lists
 * 26 roles, each resolving to its named color. The role check parses d_2's toString and recomputes
 * its hash. So it relies on d_2 printing and hashing its Resource providers in role order, as a
 * data class does.
 */
package d1

import android.graphics.Color
import colors.Resource
import com.lorveto.thermometer.roomtemperature.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorProvidersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dayNightGivesTheNightColorInNightMode() {
        val provider = b_2(y.a_2(Color.WHITE), y.a_2(Color.BLACK))
        // a(context) reports night mode, and the default configuration is day.
        assertFalse(a(context))
        assertEquals(y.a_2(Color.WHITE), provider.a(context))
        // setQualifiers changes the configuration, so the application is fetched again to see it.
        RuntimeEnvironment.setQualifiers("night")
        val night = RuntimeEnvironment.getApplication()
        assertTrue(a(night))
        assertEquals(y.a_2(Color.BLACK), provider.a(night))
    }

    @Test
    fun themeRolesResolveToTheirColorsInRoleOrder() {
        val roles = Regex("""(\w+)=Resource\(resId=(\d+)\)""").findAll(d_2.toString()).map { it.destructured }.toList()
        assertEquals(26, roles.size)
        assertEquals("primary", roles.first().component1())
        for ((role, resId) in roles) {
            // Turns a role name into a resource name: onPrimaryContainer becomes
            // on_primary_container.
            val name = role.replace(Regex("([A-Z])"), "_$1").lowercase()
            val color = context.getColor(context.resources.getIdentifier(name, "color", context.packageName))
            assertEquals(role, y.a_2(color), Resource(resId.toInt()).a(context))
        }
        val providers = roles.map { Resource(it.component2().toInt()) }
        // Recomputes a data class hash by folding each field's hash with 31, starting from the
        // first field.
        assertEquals(providers.drop(1).fold(providers[0].hashCode()) { hash, p -> hash * 31 + p.hashCode() }, d_2.hashCode())
        // c_2.a builds a Resource, so it equals any Resource with the same resId.
        assertEquals(j1.c_2.a(R.color.primary), Resource(R.color.primary))
    }
}
