package render

import android.content.Context

/**
 * What a translator needs: the context, and the id of the view that inserted views are added to.
 */
class TranslationContext(private val context: Context, val parentViewId: Int) {
    /**
     * ViewInsertion takes the package name of inserted layouts from this context.
     */
    fun resolveContext(): Context = context
}
