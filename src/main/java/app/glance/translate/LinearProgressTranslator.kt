/*
 * Renders a linear progress element into RemoteViews. It inserts a progress-bar view, then sets
 * the bar's value and indeterminate flag. On API 31 and up it also tints the bar and its track,
 * and finally it applies the element's modifiers. Each tint is chosen by the runtime type of the
 * color value: solid colors are converted to ARGB, resources are passed by id, and
 * DayNightColorProvider values supply two color state lists. The view id returned by ViewInsertion
 * is the target of every later call.
 */
package app.glance.translate

import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.widget.RemoteViewsCompat.setProgressBarProgressBackgroundTintList
import androidx.core.widget.RemoteViewsCompat.setProgressBarProgressTintList

import colors.Resource
import colors.Solid
import graphics.ColorConversions
import render.LayoutType
import render.LinearProgressElement
import render.ModifierApplier
import render.TranslationContext
import render.ViewInsertion
import d1.b_2 as DayNightColorProvider

internal fun applyLinearProgress(
    views: RemoteViews,
    translationContext: TranslationContext,
    progress: LinearProgressElement
) {
    // Inserting first yields the view id that every later call on views targets, and the same
    // modifier is handed to applyModifiers at the end.
    val viewDef = ViewInsertion.insertView(
        views = views,
        translationContext = translationContext,
        type = LayoutType.LinearProgressIndicator,
        modifier = progress.modifier()
    )

    // The bar's maximum is fixed at 100, so the fraction is scaled to a percent, and toInt
    // truncates toward zero; for example 0.456 becomes 45.6 and then 45.
    views.setProgressBar(
        viewDef.mainViewId(),
        100,
        (progress.progress() * 100).toInt(),
        progress.indeterminate(),
    )

    // Tinting happens only on API 31 and up; on older releases no tint call is made for either
    // color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // For a DayNightColorProvider, the two-list overload receives lists built from c() and d()
        // in that order, and a color of any other type only logs a warning and leaves the progress
        // tint unset.
        when (val color = progress.color()) {
            is Solid ->
                views.setProgressBarProgressTintList(viewDef.mainViewId(), ColorStateList.valueOf(ColorConversions.toArgb(color.value())))
            is Resource ->
                views.setProgressBarProgressTintList(viewDef.mainViewId(), color.resId())
            is DayNightColorProvider ->
                views.setProgressBarProgressTintList(
                    viewDef.mainViewId(),
                    ColorStateList.valueOf(ColorConversions.toArgb(color.c())),
                    ColorStateList.valueOf(ColorConversions.toArgb(color.d()))
                )
            else ->
               Log.w("GlanceAppWidget", "Unexpected progress indicator color: $color")
        }
        // The same type dispatch runs for the track behind the progress, through the background
        // tint setter, again only logging for unknown types.
        when (val backgroundColor = progress.backgroundColor()) {
            is Solid ->
                views.setProgressBarProgressBackgroundTintList(viewDef.mainViewId(), ColorStateList.valueOf(ColorConversions.toArgb(backgroundColor.value())))
            is Resource ->
                views.setProgressBarProgressBackgroundTintList(viewDef.mainViewId(), backgroundColor.resId())
            is DayNightColorProvider ->
                views.setProgressBarProgressBackgroundTintList(
                    viewDef.mainViewId(),
                    ColorStateList.valueOf(ColorConversions.toArgb(backgroundColor.c())),
                    ColorStateList.valueOf(ColorConversions.toArgb(backgroundColor.d()))
                )
            else ->
                Log.w("GlanceAppWidget", "Unexpected progress indicator background color: $backgroundColor")
        }
    }

    // Modifiers are applied last, after the progress and tint calls on the same view.
    ModifierApplier.applyModifiers(
        translationContext = translationContext,
        rv = views,
        modifier = progress.modifier(),
        viewDef = viewDef,
    )
}
