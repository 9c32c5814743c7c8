/*
 * A frame layout that inflates its child layout once in the constructor and maps each
 * DownloadState to the visibility of a download layout, a progress bar and an idle image, plus a
 * status icon. Waiting and Downloading share one path through setupProgress and differ only in the
 * progress value, so Waiting shows an empty bar. The binding is set during construction, so
 * setDownloadState can be called any time after the view exists.
 */
package jp.jalmebex.android

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import jp.jalmebex.android.databinding.ViewDownloadStateBinding
import jp.jalmebex.java.DownloadState

class DownloadStateView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Inflates with attachToRoot true, so the inflated views become children of this frame; the
     * two shorter constructors funnel here with a null attribute set and style 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        binding = ViewDownloadStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A state matching none of these branches changes nothing, so the view keeps whatever it
     * showed before.
     */
    fun setDownloadState(state: DownloadState) {
        if (state == DownloadState.Idle) {
            binding.downloadLayout.visibility = View.GONE
            binding.downloadProgress.visibility = View.VISIBLE
            binding.downloadIdleImage.visibility = View.VISIBLE
        } else if (state == DownloadState.Waiting) {
            setupProgress(0)
        } else if (state is DownloadState.Downloading) {
            setupProgress(state.progress)
        } else if (state == DownloadState.Completed) {
            binding.downloadLayout.visibility = View.VISIBLE
            binding.downloadProcessImage.setImageResource(R.drawable.icon_download_completed)
            binding.downloadProgress.visibility = View.VISIBLE
            binding.downloadProgress.progress = 100
            binding.downloadIdleImage.visibility = View.GONE
        } else if (state == DownloadState.Error) {
            binding.downloadLayout.visibility = View.VISIBLE
            binding.downloadProcessImage.setImageResource(R.drawable.icon_download_error)
            binding.downloadProgress.visibility = View.GONE
            binding.downloadIdleImage.visibility = View.GONE
        }
    }

    private fun setupProgress(progress: Int) {
        binding.downloadLayout.visibility = View.VISIBLE
        binding.downloadProcessImage.setImageResource(R.drawable.icon_download_in_progress)
        binding.downloadProgress.visibility = View.VISIBLE
        binding.downloadProgress.progress = progress
        binding.downloadIdleImage.visibility = View.GONE
    }

    private lateinit var binding: ViewDownloadStateBinding
}
