package render

import android.view.View
import android.widget.RemoteViews

import com.lorveto.thermometer.roomtemperature.R

object ViewStubs {
    // The stub is replaced by its layout, which takes over the stub's id; that id is returned.
    fun inflateViewStub(views: RemoteViews, translationContext: TranslationContext, stubId: Int): Int {
        // Must come before the visibility change, which inflates the stub; the inflated view then
        // keeps stubId.
        views.setInt(stubId, "setInflatedId", stubId)
        views.setViewVisibility(stubId, View.VISIBLE)
        return stubId
    }

    // Below API 31 a view can't be checked through RemoteViews, so the state shows as its background.
    fun setChecked(views: RemoteViews, viewId: Int, isChecked: Boolean) {
        // A resource id, resolved on apply, so the colors follow the host's night mode.
        views.setInt(
            viewId,
            "setBackgroundResource",
            if (isChecked) R.color.inverse_primary else R.color.surface_variant
        )
    }
}
