/*
 * Supplies click listeners for the replay, play, forward and backward buttons and for a screen
 * tap, each exposed as a property.
 */
package jp.jalmebex.episode.player

import android.view.View

interface PlayerControllerCallback {
    val clickReplayButtonListener: View.OnClickListener
    val clickPlayButtonListener: View.OnClickListener
    val clickForwardButtonListener: View.OnClickListener
    val clickBackwardButtonListener: View.OnClickListener
    val touchScreenListener: View.OnClickListener
}
