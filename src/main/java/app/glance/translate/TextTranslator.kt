/*
 * Renders a text element into a RemoteViews text view. It also provides setText, which the radio
 * button and switch translators call to set their labels. The view is inserted first, then the
 * text and line limit are set on its main id, and modifiers are applied last.
 */
package app.glance.translate

import android.view.Gravity
import android.widget.RemoteViews

import androidx.core.widget.RemoteViewsCompat.setTextViewMaxLines

import render.LayoutType
import render.ModifierApplier
import render.TranslationContext
import render.ViewInsertion
import text.TextElement
import text.TextStyle

internal fun applyTextElement(
    views: RemoteViews,
    translationContext: TranslationContext,
    textElement: TextElement
) {
    val view = ViewInsertion.insertView(
        views = views,
        translationContext = translationContext,
        type = LayoutType.Text,
        modifier = textElement.modifier()
    )
    // The element's own maxLines is passed through, so any value other than Int.MAX_VALUE becomes
    // a line limit on the view.
    setText(
        views = views,
        translationContext = translationContext,
        viewId = view.mainViewId(),
        text = textElement.text(),
        style = textElement.style(),
        maxLines = textElement.maxLines()
    )
    ModifierApplier.applyModifiers(
        translationContext = translationContext,
        rv = views,
        modifier = textElement.modifier(),
        viewDef = view,
    )
}

internal fun setText(
    views: RemoteViews,
    translationContext: TranslationContext,
    viewId: Int,
    text: String,
    style: TextStyle?,
    maxLines: Int,
    verticalGravity: Int = Gravity.TOP
) {
    // Int.MAX_VALUE acts as a no-limit marker: setTextViewMaxLines is called only for other
    // values, for example 2.
    if (maxLines != Int.MAX_VALUE) {
        views.setTextViewMaxLines(viewId, maxLines)
    }
    views.setTextViewText(viewId, text)
}
