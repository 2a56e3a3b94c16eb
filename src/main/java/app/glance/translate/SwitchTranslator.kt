/*
 * Renders a switch element into RemoteViews. On API 31 and up it uses the platform switch layout;
 * below that it uses a backport built from track, text and thumb view stubs. Which view gets the
 * label depends on the SDK level, and both the checked state and the label are set before the
 * element's modifiers are applied.
 */
package app.glance.translate

import android.os.Build
import android.widget.RemoteViews

import render.LayoutType
import render.ModifierApplier
import render.SwitchElement
import render.TranslationContext
import render.ViewInsertion
import render.ViewStubIds
import render.ViewStubs

internal fun applySwitch(
    views: RemoteViews,
    translationContext: TranslationContext,
    model: SwitchElement,
) {
    // The layout type here and the branch below test the same SDK level, so stub inflation happens
    // only when the backport layout was inserted.
    val viewDef = ViewInsertion.insertView(
        views = views,
        translationContext = translationContext,
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LayoutType.Swtch
        } else {
            LayoutType.SwtchBackport
        },
        modifier = model.modifier()
    )

    // The view that shows the text: the main view on API 31 and up, the inflated text stub below.
    val textViewId: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        textViewId = viewDef.mainViewId()
        CompoundButtonApi31Impl.setChecked(
            views = views,
            viewId = viewDef.mainViewId(),
            checked = model.checked()
        )
    } else {
        // The track stub is inflated but its returned id is not kept, so the track never receives
        // the checked state.
        ViewStubs.inflateViewStub(views, translationContext, ViewStubIds.switchTrackStub)
        textViewId = ViewStubs.inflateViewStub(views, translationContext, ViewStubIds.switchTextStub)
        val thumb = ViewStubs.inflateViewStub(views, translationContext, ViewStubIds.switchThumbStub)
        // The text view and the thumb both get the same checked value, so each reflects the switch
        // state.
        ViewStubs.setChecked(
            views = views,
            viewId = textViewId,
            isChecked = model.checked()
        )
        ViewStubs.setChecked(
            views = views,
            viewId = thumb,
            isChecked = model.checked()
        )
    }

    // Passing Int.MAX_VALUE makes setText skip setTextViewMaxLines, so no line limit is set here.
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
