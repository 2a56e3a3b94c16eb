package render

import com.lorveto.thermometer.roomtemperature.R

// The view stubs of the radio button and switch backport layouts.
object ViewStubIds {
    /**
     * The tests look up inflated views by these ids, since inflation keeps the stub's id.
     */
    val radioIconStub = R.id.radio_icon_stub
    val radioTextStub = R.id.radio_text_stub
    val switchTrackStub = R.id.switch_track_stub
    val switchThumbStub = R.id.switch_thumb_stub
    val switchTextStub = R.id.switch_text_stub
}
