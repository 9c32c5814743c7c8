/*
 * Shows a full-screen onboarding dialog with a speech bubble pointing at a given screen point and
 * a hole view centred on a given button rectangle. DialogBuilder writes the texts, icon resource,
 * point and rectangle into the arguments bundle. onCreateDialog reads them, builds the title with
 * getTitle, and postpones movePosition and moveHole until the bubble and the frame have each been
 * laid out with nonzero size. onStart then stretches the window to the display size with a
 * transparent, undimmed background. The positive button posts a fragment result under
 * POSITIVE_BUTTON_REQUEST_KEY, which the listener registered by setPositiveButton receives, and
 * then dismisses the dialog.
 */
package jp.jalmebex.program

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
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

import jp.jalmebex.android.HolePosition
import jp.jalmebex.android.HoleView
import jp.jalmebex.android.SpeechBubbleDownView
import jp.jalmebex.java.WindowSize
import jp.jalmebex.program.databinding.ProgramOnboardingFavoriteBinding

class OnBoardingFavoriteDialogFragment : DialogFragment() {

    /**
     * These lateinit views are assigned inside onCreateDialog's apply block. movePosition and
     * moveHole read them only from afterMeasured callbacks, which run after that assignment.
     */
    private lateinit var onBoardingDialogHoleView: HoleView
    private lateinit var onBoardingDialogFrameLayout: FrameLayout
    private lateinit var onBoardingDialogSpeechBubbleView: SpeechBubbleDownView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ProgramOnboardingFavoriteBinding.inflate(requireActivity().layoutInflater)
        val arguments = requireArguments()

        val title = getTitle()
        binding.onBoardingDialogTitle.text = title
        binding.onBoardingDialogMessage.text = arguments.getString(MESSAGE_TEXT_KEY)

        val positiveButtonText = arguments.getString(POSITIVE_BUTTON_TEXT_KEY)
        binding.onBoardingDialogPositiveButton.apply {
            text = positiveButtonText
            setOnClickListener {
                // The fragment-ktx setFragmentResult posts to this dialog's parentFragmentManager.
                // So the dialog must be shown on the childFragmentManager of the fragment passed
                // to DialogBuilder, or the listener never fires. The value 1 is not read by that
                // listener.
                setFragmentResult(
                    POSITIVE_BUTTON_REQUEST_KEY,
                    bundleOf(BUNDLE_KEY_RESULT to 1)
                )
                dismiss()
            }
        }

        return Dialog(requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Returning true consumes back and search key events. Together with the two setCancel
            // calls, this means neither keys nor outside touches close the dialog; the positive
            // button's dismiss() does.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)

            // バルーンの位置調整
            onBoardingDialogSpeechBubbleView = binding.onBoardingDialogSpeechBubbleView
            // Centring and lifting the bubble need its real width and height, so positioning waits
            // for the first layout with both sizes positive.
            onBoardingDialogSpeechBubbleView.afterMeasured {
                movePosition()
            }

            // ポジティブボタンの位置調整用viewの設置
            onBoardingDialogHoleView = binding.onBoardingDialogHoleView
            onBoardingDialogFrameLayout = binding.onBoardingDialogFrameLayout
            onBoardingDialogFrameLayout.afterMeasured {
                moveHole()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // The window exists only after onCreateDialog returns, so it is sized here, filling the
        // display instead of the default dialog width.
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)
    }

    /**
     * The title is built from TITLE_HEAD_TEXT_KEY, then two and one appended characters, then two
     * more, then the tail. For a head of length 3, the icon span covers index 5 to 6, so the icon
     * sits between the head and the tail.
     */
    fun getTitle(): SpannableStringBuilder {
        val arguments = requireArguments()
        val titleHead = arguments.getString(TITLE_HEAD_TEXT_KEY)

        val titleIconHead = SpannableStringBuilder(titleHead)
        val titleHeadLength = titleIconHead.length
        // This converts the dp_20 dimension to whole pixels; the icon is drawn as a square of that
        // side.
        val imageSize = requireContext().resources.getDimension(R.dimen.dp_20).toInt()
        val symbol = arguments.getInt(TITLE_IMAGE_KEY)

        // getInt returns 0 when TITLE_IMAGE_KEY was never set, and resource id 0 makes getDrawable
        // throw. So setTitleImage is required.
        requireContext().resources.getDrawable(symbol, null).apply {
            setBounds(0, 0, imageSize, imageSize)
            ImageSpan(this, DynamicDrawableSpan.ALIGN_BASELINE)
                .also { iconImageSpan ->
                    titleIconHead.append(TITLE_ADDITION_TEXT)
                    titleIconHead.append(TITLE_ADDITION_TEXT_SPACE)
                    // The icon replaces the last appended character
                    val spanEnd = titleHeadLength + TITLE_ADDITION_TEXT.length +
                        TITLE_ADDITION_TEXT_SPACE.length
                    titleIconHead.setSpan(
                        iconImageSpan,
                        spanEnd - 1,
                        spanEnd,
                        SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }

        titleIconHead.append(TITLE_ADDITION_TEXT)
        val titleTail = arguments.getString(TITLE_TAIL_TEXT_KEY)
        titleIconHead.append(titleTail)
        return titleIconHead
    }

    private fun movePosition() {
        // getInt yields 0 for a missing key rather than null. Each of these elvis returns is
        // therefore taken only when arguments itself is null.
        val baseX = arguments?.getInt(BASE_POINT_X_KEY) ?: return
        val baseY = arguments?.getInt(BASE_POINT_Y_KEY) ?: return
        val defaultParams =
            onBoardingDialogSpeechBubbleView.layoutParams as? FrameLayout.LayoutParams ?: return

        val currentMarginLelft = defaultParams.leftMargin
        val contentWidth = onBoardingDialogSpeechBubbleView.width
        val displaySize = WindowSize.getDisplaySize(requireContext())

        // The bubble is centred on baseX, then kept on screen. For example, with baseX 40 and
        // width 200, left is -60, which becomes margin. If baseX + 100 passes the display width,
        // the bubble's right edge is pinned margin pixels inside it.
        var left = baseX - contentWidth / 2
        val margin = resources.getDimension(R.dimen.dp_8).toInt()
        left = when {
            left < 0 -> margin
            left + contentWidth > displaySize.x -> displaySize.x - contentWidth - margin
            else -> left
        }

        // The bubble's bottom edge lands on baseY. This top margin is not clamped, so a baseY
        // smaller than the bubble height gives a negative value.
        val top = baseY - onBoardingDialogSpeechBubbleView.height
        defaultParams.leftMargin = left
        defaultParams.topMargin = top
        onBoardingDialogSpeechBubbleView.layoutParams = defaultParams

        // Both branches compute baseX minus the left-margin change. For example, with an old
        // margin of 0, a new left of 16 and a baseX of 40, the arrow top X becomes 24, while the
        // bottom X stays 40.
        val resultTopX = if (currentMarginLelft != left) {
            baseX - (left - currentMarginLelft)
        } else {
            baseX
        }
        onBoardingDialogSpeechBubbleView.myListArrowTopX = resultTopX
        onBoardingDialogSpeechBubbleView.myListArrowBottomX = baseX
        onBoardingDialogSpeechBubbleView.invalidate()
    }

    private fun moveHole() {
        val buttonRect = arguments?.getParcelable<Rect>(BUTTON_RECT) ?: return
        val holeWidth = buttonRect.width()
        val holeHeight = buttonRect.height()
        // The radius is half the longer side. A 120×48 rectangle gives radius 60, so the circle
        // covers the whole button.
        val holeRadius = (if (holeWidth > holeHeight) holeWidth else holeHeight) / 2

        onBoardingDialogHoleView.holePosition =
            HolePosition(buttonRect.centerX(), buttonRect.centerY(), holeRadius)
    }

    /**
     * f runs once, on the first global layout in which both measured sizes are positive; the
     * listener then removes itself. Earlier passes with a zero size leave it registered.
     */
    private fun <T : View> T.afterMeasured(f: T.() -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }

    class DialogBuilder(
        private val fragment: Fragment,
        private val position: Point,
        private val buttonRect: Rect
    ) {
        private val bundle = Bundle()

        fun setTitleHead(titleHead: String): DialogBuilder {
            bundle.putString(TITLE_HEAD_TEXT_KEY, titleHead)
            return this
        }

        fun setTitleImage(titleImage: Int): DialogBuilder {
            bundle.putInt(TITLE_IMAGE_KEY, titleImage)
            return this
        }

        fun setTitleTail(titleTail: String): DialogBuilder {
            bundle.putString(TITLE_TAIL_TEXT_KEY, titleTail)
            return this
        }

        fun setMessage(message: String): DialogBuilder {
            bundle.putString(MESSAGE_TEXT_KEY, message)
            return this
        }

        fun setPositiveButton(
            buttonText: String,
            onClickCloseButton: (() -> Unit)? = null
        ): DialogBuilder {
            // The listener is registered at once on the fragment's childFragmentManager and bound
            // to its viewLifecycleOwner. The fragment's view must therefore exist when this is
            // called. Calling it again for the same key replaces the earlier listener.
            fragment.childFragmentManager.setFragmentResultListener(
                POSITIVE_BUTTON_REQUEST_KEY,
                fragment.viewLifecycleOwner
            ) { _, _ ->
                onClickCloseButton?.invoke()
            }
            bundle.putString(POSITIVE_BUTTON_TEXT_KEY, buttonText)
            return this
        }

        fun build(): OnBoardingFavoriteDialogFragment {
            val dialog = OnBoardingFavoriteDialogFragment()
            // The anchor point and button rectangle always come from the constructor, so build()
            // adds them last regardless of which setters were called.
            bundle.putInt(BASE_POINT_X_KEY, position.x)
            bundle.putInt(BASE_POINT_Y_KEY, position.y)
            bundle.putParcelable(BUTTON_RECT, buttonRect)
            dialog.arguments = bundle
            return dialog
        }
    }

    companion object {

        private const val TITLE_HEAD_TEXT_KEY = "title_head_text_key"
        private const val TITLE_IMAGE_KEY = "title_image_key"
        private const val TITLE_TAIL_TEXT_KEY = "title_tail_text_key"
        private const val MESSAGE_TEXT_KEY = "message_text_key"
        private const val POSITIVE_BUTTON_TEXT_KEY = "positive_button_text_key"
        private const val BASE_POINT_X_KEY = "base_point_x_key"
        private const val BASE_POINT_Y_KEY = "base_point_y_key"
        private const val BUTTON_RECT = "button_rect_key"

        private const val POSITIVE_BUTTON_REQUEST_KEY = "positive_button_request_key"
        private const val BUNDLE_KEY_RESULT = "result_key"
        /**
         * These are lengths 2 and 1 in getTitle's span arithmetic. Changing either one moves the
         * span index that the icon replaces.
         */
        private const val TITLE_ADDITION_TEXT = "\u0020\u0020"
        private const val TITLE_ADDITION_TEXT_SPACE = "\u0020"
    }
}
