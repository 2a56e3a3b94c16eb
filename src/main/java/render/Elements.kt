/*
 * Holds the fixed inputs of three widget elements: a linear progress bar, a radio button and a
 * switch. Each has a modifier that is later applied to its main view. The translators read these
 * values through the accessor functions.
 */
package render

class LinearProgressElement(
    private val modifier: Modifier,
    private val progress: Float,
    private val indeterminate: Boolean,
    private val color: j1.a_2,
    private val backgroundColor: j1.a_2
) {
    fun modifier() = modifier
    /**
     * A fraction of the whole, so the tests' 0.456 shows as 45 on the bar.
     */
    fun progress() = progress
    fun indeterminate() = indeterminate
    fun color() = color
    fun backgroundColor() = backgroundColor
}

class RadioButtonElement(private val modifier: Modifier, private val checked: Boolean, private val text: String) {
    fun modifier() = modifier
    fun checked() = checked
    fun text() = text
}

/**
 * Has the same fields as RadioButtonElement; only the layout it is translated to differs.
 */
class SwitchElement(private val modifier: Modifier, private val checked: Boolean, private val text: String) {
    fun modifier() = modifier
    fun checked() = checked
    fun text() = text
}
