/*
 * Shows a download status bar driven by a DownloadSnackbarState. setState first decides whether
 * the bar is visible, then fills the title, episode name and progress bar from the state's derived
 * properties. Completed or failed states stay on screen for three seconds before the bar hides.
 */
package jp.jalmebex.downloadsnackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.downloadsnackbar.databinding.ViewDownloadSnackBarBinding

class DownloadSnackBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewDownloadSnackBarBinding =
        ViewDownloadSnackBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val resourceResolver = ResourceResolver(context)

    /**
     * A null state hides the bar at once and skips the text updates. Otherwise visibility is
     * decided first and the texts are set afterwards, so they still refresh while a delayed hide
     * is pending.
     */
    fun setState(state: DownloadSnackbarState?) {
        if (state == null) {
            binding.downloadLayout.isVisible = false
            return
        }

        // isVisible is always false for Complete and Failed, so those states never show the bar
        // here and fall through to the delayed-hide branch.
        if (state.isVisible) {
            binding.downloadLayout.isVisible = true
        } else if (
            state.state == DownloadSnackbarState.State.Complete
            || state.state == DownloadSnackbarState.State.Failed
        ) {
            // 取り合えず完了系は3秒表示
            postDelayed({
                binding.downloadLayout.isVisible = false
            }, 3_000)
        } else {
            binding.downloadLayout.isVisible = false
        }

        // Progress fills the format string with allTaskCount, so three videos in the list pass 3.
        // None yields an empty title.
        binding.downloadTitle.text = when (state.state) {
            DownloadSnackbarState.State.Progress ->
                String.format(resourceResolver.getString(R.string.dl_snackbar_text_progress), state.allTaskCount)
            DownloadSnackbarState.State.Complete -> resourceResolver.getString(R.string.dl_snackbar_text_completed)
            DownloadSnackbarState.State.Failed -> resourceResolver.getString(R.string.dl_snackbar_text_failed)
            else -> ""
        }
        binding.downloadEpisodeTitle.text = state.episodeTitle
        binding.downloadProgress.progress = state.progress
    }
}
