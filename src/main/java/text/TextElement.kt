package text

import render.Modifier

class TextElement(
    private val modifier: Modifier,
    private val text: String,
    private val style: TextStyle?,
    private val maxLines: Int
) {
    fun modifier() = modifier
    fun text() = text
    fun style() = style
    /**
     * Becomes the TextView's maxLines, as the text test checks with 2.
     */
    fun maxLines() = maxLines
}

// setText never reads the style, so it holds nothing.
class TextStyle
