package render

import android.widget.RemoteViews

// What was inserted: the id of the view the translators set.
class InsertedViewInfo(private val mainViewId: Int) {
    fun mainViewId(): Int = mainViewId
}

object ViewInsertion {
    // Adds the type's layout to the parent view; the modifier is applied later by ModifierApplier.
    fun insertView(
        views: RemoteViews,
        translationContext: TranslationContext,
        type: LayoutType,
        modifier: Modifier
    ): InsertedViewInfo {
        val packageName = translationContext.resolveContext().packageName
        // addView appends to the parent's children, so inserted views appear in call order;
        // nothing is removed first.
        views.addView(translationContext.parentViewId, RemoteViews(packageName, type.layoutId))
        return InsertedViewInfo(type.mainViewId)
    }
}
