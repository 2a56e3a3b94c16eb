/*
 * Under Robolectric, checks that each element translator adds its view under the widget's root and
 * that applying the RemoteViews gives the expected view state. Each test builds RemoteViews on
 * indoor_outdoor_widget, runs a translator, then inflates the result with apply and reads real
 * views. The red modifier shows that modifiers reach each main view by painting its background.
 * Some tests force SDK_INT to 30 to take the pre-31 backport path; restoreSdk sets it back to 35
 * after every test.
 */
package app.glance.translate

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import colors.Resource
import colors.Solid
import com.lorveto.thermometer.roomtemperature.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import render.LinearProgressElement
import render.RadioButtonElement
import render.SwitchElement
import render.TranslationContext
import render.ViewStubIds
import text.TextElement

@RunWith(RobolectricTestRunner::class)
class TranslatorsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A var because the progress test needs fresh RemoteViews for each case. Otherwise each case
     * would add another bar, and requireViewById would find the first case's bar.
     */
    private var views = RemoteViews(context.packageName, R.layout.indoor_outdoor_widget)
    /**
     * Inserted views go into the view with id indoor_outdoor_widget, which
     * ViewInsertion.insertView uses as the parent.
     */
    private val translationContext = TranslationContext(context, R.id.indoor_outdoor_widget)
    /**
     * A one-change modifier that calls setBackgroundColor with red on whatever main view id it is
     * given.
     */
    private val red = listOf<(RemoteViews, Int) -> Unit>({ rv, id -> rv.setInt(id, "setBackgroundColor", Color.RED) })

    /**
     * Inflates a fresh view tree on each call, so only the views added before the call appear in
     * it.
     */
    private fun <T : View> applied(id: Int): T = views.apply(context, null).requireViewById(id)

    /**
     * The cast expects a ColorDrawable, which setBackgroundColor and a color-resource background
     * both produce; any other background would throw here.
     */
    private fun backgroundOf(view: View) = (view.background as android.graphics.drawable.ColorDrawable).color

    /**
     * Reflection writes the final static field, so the code under test takes its below-31 branch.
     */
    private fun below31() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)

    /**
     * Runs after every test, including those that never called below31.
     */
    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    @Test
    fun textReachesTheTextViewWithItsMaxLinesAndModifier() {
        // Passes a null style and maxLines 2; the assertions below check the text, the line limit
        // and the modifier.
        applyTextElement(views, translationContext, TextElement(red, "Hello", null, 2))
        val text = applied<TextView>(R.id.glance_text)
        assertEquals("Hello", text.text.toString())
        assertEquals(2, text.maxLines)
        assertEquals(Color.RED, backgroundOf(text))
    }

    @Test
    fun linearProgressShowsWholePercentAndItsColorsOnApi31() {
        // The first argument is the day color, so outside night mode this provider yields green.
        val dayNight = d1.b_2(y.a_2(Color.GREEN), y.a_2(Color.BLUE))
        // One provider of each kind; each must reach both tints as the color it resolves to.
        for ((color, expected) in listOf(
            Solid(y.a_2(Color.RED)) to Color.RED,
            Resource(R.color.primary) to context.getColor(R.color.primary),
            dayNight to Color.GREEN,
        )) {
            views = RemoteViews(context.packageName, R.layout.indoor_outdoor_widget)
            // The same provider is passed as both color and backgroundColor, so both tints expect
            // the same value.
            applyLinearProgress(views, translationContext, LinearProgressElement(red, 0.456f, false, color, color))
            val bar = applied<ProgressBar>(R.id.glance_linear_progress)
            // 0.456 is shown as 45, not 46: the fraction is scaled to 100 and the remainder
            // dropped.
            assertEquals(45, bar.progress)
            assertEquals(expected, bar.progressTintList!!.defaultColor)
            assertEquals(expected, bar.progressBackgroundTintList!!.defaultColor)
            assertEquals(Color.RED, backgroundOf(bar))
        }
    }

    @Test
    fun linearProgressLeavesTheColorsAloneBelowApi31() {
        // At level 30 no tint lists are set; only the indeterminate flag reaches the bar.
        below31()
        val color = Solid(y.a_2(Color.RED))
        // An empty modifier and indeterminate set to true, with a progress of 0.5 still supplied.
        applyLinearProgress(views, translationContext, LinearProgressElement(listOf(), 0.5f, true, color, color))
        val bar = applied<ProgressBar>(R.id.glance_linear_progress)
        assertTrue(bar.isIndeterminate)
        assertNull(bar.progressTintList)
        assertNull(bar.progressBackgroundTintList)
    }

    @Test
    fun radioButtonAndSwitchShowTheirStateAndTextOnApi31() {
        applyRadioButton(views, translationContext, RadioButtonElement(red, true, "Radio"))
        applySwitch(views, translationContext, SwitchElement(red, true, "Switch"))
        // A single apply serves both checks, since both views were added to the same parent.
        val root = views.apply(context, null)
        for ((id, text) in listOf(R.id.glance_radio_button to "Radio", R.id.glance_swtch to "Switch")) {
            val button = root.requireViewById<CompoundButton>(id)
            assertTrue(button.isChecked)
            assertEquals(text, button.text.toString())
            assertEquals(Color.RED, backgroundOf(button))
        }
    }

    @Test
    fun radioButtonAndSwitchBackportsInflateTheirStubsBelowApi31() {
        below31()
        applyRadioButton(views, translationContext, RadioButtonElement(red, true, "Radio"))
        // The switch is unchecked and has no modifier, so its parts show only the state colors.
        applySwitch(views, translationContext, SwitchElement(listOf(), false, "Switch"))
        val root = views.apply(context, null)
        // These are the same resources ViewStubs.setChecked picks: inverse_primary when checked,
        // surface_variant when not.
        val checked = context.getColor(R.color.inverse_primary)
        val unchecked = context.getColor(R.color.surface_variant)
        // The inflated stub keeps the stub's own id, because inflateViewStub passes it as the
        // inflated id.
        assertEquals(checked, backgroundOf(root.requireViewById(ViewStubIds.radioIconStub)))
        assertEquals("Radio", root.requireViewById<TextView>(ViewStubIds.radioTextStub).text.toString())
        // The modifier colors the backport layout's main view, not the icon inside it.
        assertEquals(Color.RED, backgroundOf(root.requireViewById(R.id.glance_radio_button_backport)))
        assertEquals(unchecked, backgroundOf(root.requireViewById(ViewStubIds.switchThumbStub)))
        val switchText = root.requireViewById<TextView>(ViewStubIds.switchTextStub)
        // The switch text carries the same unchecked background as the thumb.
        assertEquals(unchecked, backgroundOf(switchText))
        assertEquals("Switch", switchText.text.toString())
        // The unchecked switch's track is outline, unlike the thumb's surface_variant.
        assertEquals(context.getColor(R.color.outline), backgroundOf(root.requireViewById(ViewStubIds.switchTrackStub)))
    }
}
