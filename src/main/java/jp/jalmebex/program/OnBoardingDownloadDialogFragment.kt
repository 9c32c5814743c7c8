/*
 * Shows an onboarding prompt inside a speech bubble that sits centred above a screen point chosen
 * by the caller. DialogBuilder puts the title pieces, message, button text and point into the
 * arguments bundle. It also registers the button callback on the calling fragment's child fragment
 * manager. onCreateDialog builds the view, uses getTitle for the title, and makes the button post
 * a fragment result and dismiss. Once the bubble has been measured, movePosition sets its margins.
 * onStart stretches the window to the display size, with a transparent background and dimming.
 */
package jp.jalmebex.program

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import jp.jalmebex.android.SpeechBubbleView
import jp.jalmebex.java.WindowSize
import jp.jalmebex.program.databinding.ProgramOnboardingDownloadBinding

class OnBoardingDownloadDialogFragment: DialogFragment() {
    /**
     * Assigned in onCreateDialog; movePosition reads it, so it can only run after the dialog has
     * been created.
     */
    private lateinit var onBoardingDialogSpeechBubbleView: SpeechBubbleView

    /**
     * The builder and the fragment share these keys. POSITIVE_BUTTON_REQUEST_KEY links the
     * listener registered by the builder to the result the button posts.
     */
    companion object {
        private const val POSITIVE_BUTTON_REQUEST_KEY = "positive_button_request_key"
        private const val BUNDLE_KEY_RESULT = "result_key"
        private const val BASE_POINT_X_KEY = "base_point_x_key"
        private const val BASE_POINT_Y_KEY = "base_point_y_key"
        private const val TITLE_HEAD_TEXT_KEY = "title_head_text_key"
        private const val TITLE_IMAGE_KEY = "title_image_key"
        private const val TITLE_TAIL_TEXT_KEY = "title_tail_text_key"
        private const val MESSAGE_TEXT_KEY = "message_text_key"
        private const val POSITIVE_BUTTON_TEXT_KEY = "positive_button_text_key"
    }

    class DialogBuilder(private val fragment: Fragment, private val position: Point) {
        /**
         * This bundle becomes the dialog's arguments, so its values survive when the fragment is
         * recreated.
         */
        private val bundle = Bundle()

        fun setTitleHead(titleHead: String) = apply {
            bundle.putString(TITLE_HEAD_TEXT_KEY, titleHead)
        }
        fun setTitleImage(titleImage: Int) = apply {
            bundle.putInt(TITLE_IMAGE_KEY, titleImage)
        }
        fun setTitleTail(titleTail: String) = apply {
            bundle.putString(TITLE_TAIL_TEXT_KEY, titleTail)
        }
        fun setMessage(message: String) = apply {
            bundle.putString(MESSAGE_TEXT_KEY, message)
        }
        /**
         * The listener sits on fragment.childFragmentManager, and setFragmentResult posts to the
         * dialog's parent manager. So the callback only fires if the dialog is shown through that
         * same child manager. Calling this again replaces the listener for the key.
         * fragment.viewLifecycleOwner needs the fragment's view to exist.
         */
        fun setPositiveButton(buttonText: String, onClickCloseButton: (() -> Unit)? = null) = apply {
            fragment.childFragmentManager.setFragmentResultListener(
                POSITIVE_BUTTON_REQUEST_KEY,
                fragment.viewLifecycleOwner) { _, _ -> onClickCloseButton?.invoke() }
            bundle.putString(POSITIVE_BUTTON_TEXT_KEY, buttonText)
        }

        fun build(): OnBoardingDownloadDialogFragment {
            return OnBoardingDownloadDialogFragment().also { dialog ->
                bundle.putInt(BASE_POINT_X_KEY, position.x)
                bundle.putInt(BASE_POINT_Y_KEY, position.y)
                dialog.arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ProgramOnboardingDownloadBinding.inflate(requireActivity().layoutInflater)
        val args = requireArguments()
        binding.onBoardingDialogTitle.text = getTitle()
        binding.onBoardingDialogMessage.text = args.getString(MESSAGE_TEXT_KEY)
        binding.onBoardingDialogPositiveButton.text = args.getString(POSITIVE_BUTTON_TEXT_KEY)
        binding.onBoardingDialogPositiveButton.setOnClickListener {
            // The listener ignores the bundle, so the value 1 is not read by it.
            setFragmentResult(
                POSITIVE_BUTTON_REQUEST_KEY,
                bundleOf(BUNDLE_KEY_RESULT to 1)
            )
            dismiss()
        }

        val dialog = Dialog(requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Returning true consumes Back and Search. Together with setCancelable(false), the
            // button is then the only way to close the dialog.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
        onBoardingDialogSpeechBubbleView = binding.onBoardingDialogSpeechBubbleView
        // The bubble's width and height are zero until layout, and movePosition needs both.
        onBoardingDialogSpeechBubbleView.afterMeasured { movePosition() }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Sizing the window to the display lets movePosition treat the bubble's margins as offsets
        // within a window the size of the screen.
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
    }

    fun getTitle(): SpannableStringBuilder {
        val args = requireArguments()
        // Worked example: a head of "Tap" plus a one-character separator gives index 4. The
        // appended spaces fill positions 4 to 6, and the span covers 6 to 7, the third space. That
        // character is drawn as the icon, followed by two spaces and the tail.
        val span = SpannableStringBuilder(args.getString(TITLE_HEAD_TEXT_KEY))
        span.append(System.lineSeparator())

        val index = span.length
        // The icon is drawn as a square whose side is the dp_20 dimension in pixels.
        val iconSize = requireContext().resources.getDimension(R.dimen.dp_20).toInt()
        val drawable = requireContext().resources.getDrawable(args.getInt(TITLE_IMAGE_KEY), null)?.apply {
            setBounds(0, 0, iconSize, iconSize)
        }
        val img = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
        span.append("  ").append(" ").setSpan(img, index + 3 - 1, index + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.append("  ").append(args.getString(TITLE_TAIL_TEXT_KEY))

        return span
    }
    
    internal fun movePosition() {
        val displaySize = WindowSize.getDisplaySize(requireContext())
        val contentArea = IntArray(2)
        onBoardingDialogSpeechBubbleView.getLocationOnScreen(contentArea)
        arguments?.let { bundle ->
            val basePointY = bundle.getInt(BASE_POINT_Y_KEY)
            val bottomOffset = resources.getDimension(R.dimen.program_ob_boarding_download_bottom_offset).toInt()
            // If the bubble's parent does not use FrameLayout params, the bubble is left where it
            // is.
            val layoutParams = onBoardingDialogSpeechBubbleView.layoutParams as? FrameLayout.LayoutParams ?: return
            // Centres the bubble horizontally, for example (1080 / 2) - (600 / 2) = 240.
            layoutParams.leftMargin = displaySize.x / 2 - onBoardingDialogSpeechBubbleView.width / 2
            // Puts the bubble's bottom edge bottomOffset pixels above the base point, for example
            // 1500 - 400 - 40 = 1060.
            layoutParams.topMargin = basePointY - onBoardingDialogSpeechBubbleView.height - bottomOffset
            onBoardingDialogSpeechBubbleView.layoutParams = layoutParams
            onBoardingDialogSpeechBubbleView.invalidate()
        }
    }

    // Runs f once, after the view has been laid out with a non-zero size
    private inline fun <T: View> T.afterMeasured(crossinline f: T.() -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // The listener is removed before f runs. Otherwise the relayout that
                    // movePosition triggers by setting layoutParams would call it again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }
}
