/*
 * Renders a radio button element into RemoteViews. On API 31 and up it uses the platform radio
 * button layout; below that it uses a backport layout built from view stubs. In both cases the
 * checked state and the label are set on the chosen views before the element's modifiers are
 * applied.
 */
package app.glance.translate

import android.os.Build
import android.widget.RemoteViews

import render.LayoutType
import render.ModifierApplier
import render.RadioButtonElement
import render.TranslationContext
import render.ViewInsertion
import render.ViewStubIds
import render.ViewStubs

internal fun applyRadioButton(
    views: RemoteViews,
    translationContext: TranslationContext,
    model: RadioButtonElement,
) {
    // The layout type here and the branch below test the same SDK level, so the backport stubs are
    // inflated only when the backport layout was inserted.
    val viewDef = ViewInsertion.insertView(
        views = views,
        translationContext = translationContext,
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LayoutType.RadioButton
        } else {
            LayoutType.RadioButtonBackport
        },
        modifier = model.modifier()
    )

    // The view that shows the text: the main view on API 31 and up, the inflated text stub below.
    val textViewId: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        textViewId = viewDef.mainViewId()
        // On API 31 and up the main view is itself a compound button, so checked is set on it
        // directly.
        CompoundButtonApi31Impl.setChecked(
            views = views,
            viewId = viewDef.mainViewId(),
            checked = model.checked()
        )
    } else {
        // Only the icon stub receives the checked state.
        textViewId = ViewStubs.inflateViewStub(views, translationContext, ViewStubIds.radioTextStub)
        // The icon stub is inflated inline, and the id it returns is the one that receives the
        // checked state.
        ViewStubs.setChecked(
            views,
            ViewStubs.inflateViewStub(views, translationContext, ViewStubIds.radioIconStub),
            isChecked = model.checked()
        )
    }

    // Passing Int.MAX_VALUE makes setText skip the max-lines call, and no style is passed.
    setText(
        views = views,
        translationContext = translationContext,
        viewId = textViewId,
        text = model.text(),
        style = null,
        maxLines = Int.MAX_VALUE
    )
    ModifierApplier.applyModifiers(
        translationContext = translationContext,
        rv = views,
        modifier = model.modifier(),
        viewDef = viewDef,
    )
}
