package render

import com.lorveto.thermometer.roomtemperature.R

/**
 * Each type of inserted view: its layout, and the id of the view the translators set.
 */
enum class LayoutType(val layoutId: Int, val mainViewId: Int) {
    Text(R.layout.glance_text, R.id.glance_text),
    LinearProgressIndicator(R.layout.glance_linear_progress, R.id.glance_linear_progress),
    RadioButton(R.layout.glance_radio_button, R.id.glance_radio_button),
    /**
     * Backport types are used below API 31, where a compound button can't be checked through
     * RemoteViews.
     */
    RadioButtonBackport(R.layout.glance_radio_button_backport, R.id.glance_radio_button_backport),
    Swtch(R.layout.glance_swtch, R.id.glance_swtch),
    SwtchBackport(R.layout.glance_swtch_backport, R.id.glance_swtch_backport),
}
