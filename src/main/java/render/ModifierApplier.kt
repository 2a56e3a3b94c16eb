package render

import android.widget.RemoteViews

/**
 * An element's modifier: changes made, in order, to the element's main view by its id.
 */
typealias Modifier = List<(RemoteViews, Int) -> Unit>

object ModifierApplier {
    fun applyModifiers(
        translationContext: TranslationContext,
        rv: RemoteViews,
        modifier: Modifier,
        viewDef: InsertedViewInfo
    ) {
        // Changes run in list order, so a later change to the same property wins.
        modifier.forEach { change -> change(rv, viewDef.mainViewId()) }
    }
}
