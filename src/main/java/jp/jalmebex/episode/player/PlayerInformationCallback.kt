/*
 * Supplies listeners for the live, settings and full-screen buttons, plus the seek bar change
 * listener, each exposed as a property.
 */
package jp.jalmebex.episode.player

import android.view.View
import android.widget.SeekBar

interface PlayerInformationCallback {
    val clickLiveListener: View.OnClickListener
    val seekBarChangeListener: SeekBar.OnSeekBarChangeListener
    val clickSettingListener: View.OnClickListener
    val clickFullScreenListener: View.OnClickListener
}
