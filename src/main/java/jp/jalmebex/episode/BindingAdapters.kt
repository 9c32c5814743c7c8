/*
 * Maps player-control state and playback position onto views through data binding.
 * setPlayerPartsVisibility drops any running animation first, then shows, hides or fades out the
 * view depending on the state. The fade comes from createFadeOutAnimation, whose end callback
 * hides the view. setLiveDrawable picks the leading drawable of a TextView by comparing position
 * with duration.
 */
package jp.jalmebex.episode

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import jp.jalmebex.episode.player.PlayerPartsVisibility

@BindingAdapter("playerPartsVisibility")
fun setPlayerPartsVisibility(
    view: View,
    visibility: PlayerPartsVisibility?,
) {
    // Detaching the listener before cancelling keeps a stale fade's end callback from hiding the
    // view after the new state is applied.
    view.animation?.let {
        it.setAnimationListener(null)
        it.cancel()
    }

    view.clearAnimation()

    when (visibility) {
        is PlayerPartsVisibility.Show -> {
            view.visibility = View.VISIBLE

            // While playing, the view stays visible for 3 seconds, fades out over half a second,
            // then is hidden.
            if (visibility.isPlaying) {
                val animation = createFadeOutAnimation {
                    view.isVisible = false
                }
                view.startAnimation(animation)
            }
        }
        PlayerPartsVisibility.Hide -> view.visibility = View.GONE
        else -> view.isVisible = false
    }
}

// Uses the "live on" drawable once playback is within the last 40 seconds of the duration.
@BindingAdapter("currentMs", "duration", requireAll = true)
fun setLiveDrawable(
    view: TextView,
    currentMs: Long,
    durationMs: Long,
) {
    val currentSec = currentMs / 1000
    // The comparison is strict: with a 120000 ms duration the threshold is 80 seconds, so 80999 ms
    // (80 s) stays off and 81000 ms turns on.
    val liveDrawable = if ((durationMs / 1000 - 40) < currentSec) {
        ContextCompat.getDrawable(view.context, R.drawable.episode_shape_live_on)
    } else {
        ContextCompat.getDrawable(view.context, R.drawable.episode_shape_live_off)
    }
    view.setCompoundDrawablesWithIntrinsicBounds(liveDrawable, null, null, null)
}

private fun createFadeOutAnimation(
    fromAlpha: Float = 1f,
    toAlpha: Float = 0f,
    animationEnd: () -> Unit,
): Animation = AlphaAnimation(fromAlpha, toAlpha).apply {
    duration = 500.toLong()
    startOffset = 3000.toLong()
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            animationEnd()
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })
}
