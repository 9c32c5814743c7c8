/*
 * Wraps one text subtitle controller that draws caption files into a container view with fixed
 * white-on-black styling. setup must run first. Until then, and after dispose, the setters and
 * progress updates do nothing because of the null check. Playback position arrives through
 * onProgress, which forwards it on a background coroutine, shifted slightly ahead.
 */
package jp.jalmebex.episode.player

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import jp.melrovio.streaksplayer.subtitle.CaptionFile
import jp.melrovio.streaksplayer.subtitle.OnSubtitleParseListener
import jp.melrovio.streaksplayer.subtitle.ProgressHelper
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat
import jp.melrovio.streaksplayer.subtitle.TextSubtitleController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomSubtitleController : ProgressHelper.ProgressHelperListener {
    private var textSubtitleController: TextSubtitleController? = null
    /**
     * Progress updates run on the Default dispatcher, off the caller's thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    private val captionStyle by lazy {
        STRCaptionStyleCompat(
            Color.WHITE, 0, 0,
            1,
            Color.BLACK, Typeface.DEFAULT
        )
    }

    fun setup(textCaptions: CaptionFile, subtitleContainer: ViewGroup) {
        // With a null or empty path list nothing is created, and any earlier controller is kept.
        if (textCaptions.pathArray?.isNotEmpty() == true) {
            val subtitleController = TextSubtitleController(
                subtitleContainer,
                object : OnSubtitleParseListener {
                    // Parse failures and completion are both ignored.
                    override fun onParseFailed(e: Exception, url: String) = Unit
                    override fun onParseFinished() = Unit
                }
            ).apply {
                makeTextSubtitle(textCaptions.pathArray)
                setStyle(captionStyle)
                setUseAutoFit(true)
                setEnable(true)
            }
            textSubtitleController = subtitleController
        }
    }

    fun setEnabled(isEnable: Boolean) {
        textSubtitleController?.setEnable(isEnable)
    }

    fun setBottomOffset(offset: Int) {
        textSubtitleController?.setBottomOffset(offset)
    }

    fun setUseAutoFit(useAutoFit: Boolean) {
        textSubtitleController?.setUseAutoFit(useAutoFit)
    }

    fun dispose() {
        textSubtitleController?.shutdown()
        textSubtitleController = null
    }

    override fun onProgress(positionMs: Long) {
        scope.launch {
            // Captions are looked up 50 ms ahead. For example, position 1000 drives the cues for
            // 1050.
            textSubtitleController?.onProgress(positionMs + READ_AHEAD)
        }
    }

    companion object {
        private const val READ_AHEAD = 50
    }
}
