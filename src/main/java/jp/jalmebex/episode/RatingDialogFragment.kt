/*
 * Shows a full-screen transparent dialog whose rating bar is positioned over a given screen
 * rectangle, and reports the chosen score through the fragment result API. DialogBuilder fills an
 * argument Bundle and registers result listeners on the host fragment's childFragmentManager;
 * build() adds the rectangle. onCreateDialog hides the bar until its first measured layout, then
 * movePosition sets margins and the arrow offset and reveals it. Tapping the bar's event view
 * posts the score and dismisses; tapping the surrounding layout only dismisses.
 */
package jp.jalmebex.episode

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import jp.jalmebex.episode.databinding.EpisodeRatingDialogBinding

internal class RatingDialogFragment : DialogFragment() {

    private lateinit var episodeRatingBar: EpisodeRatingBar

    override fun onStart() {
        super.onStart()
        // The window is sized to the full display metrics so the margins set in movePosition are
        // measured against the whole screen.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        dialog?.window?.setLayout(
            width,
            height
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.1f)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater

        val binding: EpisodeRatingDialogBinding = EpisodeRatingDialogBinding.inflate(inflater)
        // Throws IllegalStateException when no arguments were set, so a fragment not created
        // through DialogBuilder.build fails here.
        requireArguments()
        binding.episodeRatingBar.eventView.setOnClickListener {
            setFragmentResult(
                POSITIVE_BUTTON_REQUEST_KEY,
                bundleOf(
                    BUNDLE_KEY_SCORE to binding.episodeRatingBar.rating
                )
            )
            dismiss()
        }
        // A tap on the surrounding layout dismisses without posting any result.
        binding.episodeRatingDialogLayout.setOnClickListener {
            dismiss()
        }

        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        episodeRatingBar = binding.episodeRatingBar
        // Kept invisible until positioned, because its width and height are still zero before the
        // first layout pass.
        episodeRatingBar.visibility = View.INVISIBLE
        this.episodeRatingBar.afterMeasured {
            movePosition()
        }
        return dialog
    }

    private fun movePosition() {
        val size = Point()
        getDisplay(requireContext()).getSize(size)
        // If no rectangle was stored, this block is skipped and the bar stays invisible.
        requireArguments().getParcelable<Rect>(OCCURRENCE_ITEM_RECT)?.apply {
            // Example: rect left 100, right 300, top 800, bar 240x120, status bar 60, screen width
            // 300 gives x 200, y 620, left 80, which overflows (320 > 300) and is clamped to 60.
            val x = (right - left) / 2 + left
            var y = top - episodeRatingBar.height

            y -= getStatusBarHeight(requireContext())
            // 小さい画面対応
            var left = x - episodeRatingBar.width / 2
            // Only the right edge is clamped to the display width.
            if (left + episodeRatingBar.width > size.x) {
                left = size.x - episodeRatingBar.width
            }
            val lp = episodeRatingBar.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = y
            lp.leftMargin = left

            // 吹き出しの矢印を対象アイテムの中央に合わせる
            episodeRatingBar.ratingArrowPosition = (
                (right - this@apply.left) / 2
                    + this.left - left
            )
            // Falls back to 0 when setScore was not called.
            episodeRatingBar.rating = requireArguments().getInt(SCORE_KEY, 0)
            Handler(Looper.getMainLooper()).postDelayed({
                episodeRatingBar.visibility = View.VISIBLE
            }, 10)
        }
    }

    /**
     * The listener removes itself on the first layout with a positive measured size, so f runs
     * once; zero-size layouts are ignored and keep it attached.
     */
    private inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }

    companion object {
        private const val MESSAGE_TEXT_KEY = "message_text_key"
        private const val SCORE_KEY = "score_key"
        private const val POSITIVE_BUTTON_REQUEST_KEY = "positive_button_request_key"
        private const val POSITIVE_BUTTON_TEXT_KEY = "positive_button_text_key"
        private const val NEGATIVE_BUTTON_REQUEST_KEY = "negative_button_request_key"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "negative_button_text_key"
        /**
         * The score is stored under the same key string that setPositiveButton reads back with
         * getInt.
         */
        private const val BUNDLE_KEY_SCORE = MESSAGE_TEXT_KEY
        private const val OCCURRENCE_ITEM_RECT = "occurrence_item_rect"

        fun getDisplay(context: Context): Display {
            val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            return dm.displays[0]
        }

        fun getStatusBarHeight(context: Context): Int {
            val res = context.resources
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimen is not found, giving a height of 0.
            return if (resourceId > 0) res.getDimensionPixelSize(resourceId) else 0
        }
    }

    /**
     * Setters return the builder for chaining. Listeners use the host's viewLifecycleOwner, so
     * they must be registered while the host fragment has a view.
     */
    class DialogBuilder(private val fragment: Fragment, private val occurrenceRect: Rect) {

        private val bundle: Bundle = Bundle()

        fun setMessage(message: String) = apply {
            bundle.putString(MESSAGE_TEXT_KEY, message)
        }

        fun setScore(score: Int) = apply {
            bundle.putInt(SCORE_KEY, score)
        }

        fun setPositiveButton(buttonText: String, onClickPositiveButton: (score: Int) -> Unit) =
            apply {
                fragment.childFragmentManager.setFragmentResultListener(
                    POSITIVE_BUTTON_REQUEST_KEY,
                    fragment.viewLifecycleOwner
                ) { _, bundle ->
                    onClickPositiveButton(bundle.getInt(MESSAGE_TEXT_KEY))
                }
                bundle.putString(POSITIVE_BUTTON_TEXT_KEY, buttonText)
            }

        fun setNegativeButton(
            buttonText: String,
            onClickNegativeButton: (() -> Unit)? = null
        ) = apply {
            fragment.childFragmentManager.setFragmentResultListener(
                NEGATIVE_BUTTON_REQUEST_KEY,
                fragment.viewLifecycleOwner
            ) { _, _ ->
                onClickNegativeButton?.invoke()
            }
            bundle.putString(NEGATIVE_BUTTON_TEXT_KEY, buttonText)
        }

        fun build(): RatingDialogFragment {
            return RatingDialogFragment().apply {
                bundle.putParcelable(OCCURRENCE_ITEM_RECT, occurrenceRect)
                arguments = bundle
            }
        }
    }
}
