package app.glance.translate

import android.widget.RemoteViews

// RemoteViews can check a compound button from API 31 on; callers check the level first.
internal object CompoundButtonApi31Impl {
    fun setChecked(views: RemoteViews, viewId: Int, checked: Boolean) {
        // RemoteViews has no setCompoundButtonChecked below API 31.
        views.setCompoundButtonChecked(viewId, checked)
    }
}
