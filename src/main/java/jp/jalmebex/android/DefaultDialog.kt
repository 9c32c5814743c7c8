/*
 * Shows a shared alert dialog whose texts travel in the fragment arguments and whose button clicks
 * come back as fragment results. The nested Builder fills a Bundle and registers one result
 * listener per button on the FragmentManager it was given. build() attaches that Bundle to a new
 * DefaultDialog, and onCreateDialog later reads the same keys back. Each button posts an empty
 * result under its request key and dismisses the dialog. Callbacks only run if the dialog is shown
 * on the same FragmentManager the Builder was given.
 */
package jp.jalmebex.android

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner

/**
 * OS全画面で共通利用するダイアログ
 */
class DefaultDialog : DialogFragment() {

    /**
     * Text keys are written by the Builder and read in onCreateDialog. Request keys link each
     * button's result to the listener registered for it, so both sides must use the same constant.
     */
    companion object {
        private const val TITLE_TEXT_KEY = "title_text_key"
        private const val MESSAGE_TEXT_KEY = "message_text_key"
        private const val POSITIVE_BUTTON_TEXT_KEY = "positive_button_text_key"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "negative_button_text_key"
        private const val NEUTRAL_BUTTON_TEXT_KEY = "neutral_button_text_key"
        private const val POSITIVE_BUTTON_REQUEST_KEY = "positive_button_request_key"
        private const val NEGATIVE_BUTTON_REQUEST_KEY = "negative_button_request_key"
        private const val NEUTRAL_BUTTON_REQUEST_KEY = "neutral_button_request_key"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Arguments survive recreation, so the texts come back after a rotation. With no arguments
        // at all, the dialog gets no title, message or buttons.
        arguments?.run {
            // A title is set only when non-empty. It is installed as a custom bold black TextView
            // padded 20/20/20/8 (left, top, right, bottom) instead of the default title.
            getString(TITLE_TEXT_KEY)
                ?.takeIf { it.isNotEmpty() }
                ?.run {
                    TextView(requireContext()).apply {
                        textSize = 16f
                        setTextColor(Color.BLACK)
                        setTypeface(null, Typeface.BOLD)
                        setPadding(
                                resources.getDimensionPixelSize(R.dimen.dp_20),
                                resources.getDimensionPixelSize(R.dimen.dp_20),
                                resources.getDimensionPixelSize(R.dimen.dp_20),
                                resources.getDimensionPixelSize(R.dimen.dp_8)
                        )
                        text = getString(TITLE_TEXT_KEY)
                    }.also { builder.setCustomTitle(it) }
                }
            // A key the Builder never set yields null text here.
            builder.setMessage(getString(MESSAGE_TEXT_KEY))
            // Each button sends an empty Bundle under its own request key to the parent
            // FragmentManager, then closes the dialog. The registered callback runs once its
            // lifecycle owner is at least started.
            builder.setPositiveButton(getString(POSITIVE_BUTTON_TEXT_KEY)) { _, _ ->
                setFragmentResult(POSITIVE_BUTTON_REQUEST_KEY, bundleOf())
                dismiss()
            }
            builder.setNegativeButton(getString(NEGATIVE_BUTTON_TEXT_KEY)) { _, _ ->
                setFragmentResult(NEGATIVE_BUTTON_REQUEST_KEY, bundleOf())
                dismiss()
            }
            builder.setNeutralButton(getString(NEUTRAL_BUTTON_TEXT_KEY)) { _, _ ->
                setFragmentResult(NEUTRAL_BUTTON_REQUEST_KEY, bundleOf())
                dismiss()
            }
        }
        return builder.create()
    }

    /**
     * [DefaultDialog] を容易に生成するための Builder Pattern
     */
    class Builder(
        private val fragmentManager: FragmentManager,
        private val lifecycleOwner: LifecycleOwner
    ) {

        private val bundle = Bundle()

        /**
         * Builder を生成する Activity ごとのシグネチャ
         */
        companion object {
            // Binds results to the activity's support FragmentManager and to the activity's own
            // lifecycle.
            operator fun invoke(activity: FragmentActivity): Builder =
                Builder(activity.supportFragmentManager, activity)

            // Uses childFragmentManager, so the dialog must be shown there. viewLifecycleOwner
            // throws if the fragment's view does not exist, so call this only while the view is
            // alive.
            operator fun invoke(fragment: Fragment): Builder =
                Builder(fragment.childFragmentManager, fragment.viewLifecycleOwner)
        }

        fun setMessage(message: String) = apply {
            bundle.putString(MESSAGE_TEXT_KEY, message)
        }

        fun setTitle(title: String) = apply {
            bundle.putString(TITLE_TEXT_KEY, title)
        }

        fun setPositiveButton(
            buttonText: String?,
            onClickPositiveButton: () -> Unit
        ) = apply {
            // The listener is registered here, before the dialog is shown. A later registration
            // for the same key on the same manager replaces it, and it is removed when
            // lifecycleOwner is destroyed.
            fragmentManager.setFragmentResultListener(POSITIVE_BUTTON_REQUEST_KEY, lifecycleOwner) { _, _ ->
                onClickPositiveButton()
            }
            bundle.putString(POSITIVE_BUTTON_TEXT_KEY, buttonText)
        }

        fun setNegativeButton(
            buttonText: String?,
            onCLickNegativeButton: (() -> Unit)? = null
        ) = apply {
            // With no callback given, a click still dismisses the dialog and the listener does
            // nothing.
            fragmentManager.setFragmentResultListener(NEGATIVE_BUTTON_REQUEST_KEY, lifecycleOwner) { _, _ ->
                onCLickNegativeButton?.invoke()
            }
            bundle.putString(NEGATIVE_BUTTON_TEXT_KEY, buttonText)
        }

        fun setNeutralButton(
            buttonText: String?,
            onClickPositiveButton: (() -> Unit)? = null
        ) = apply {
            // Same pattern as the negative button, but keyed on the neutral request key.
            fragmentManager.setFragmentResultListener(NEUTRAL_BUTTON_REQUEST_KEY, lifecycleOwner) { _, _ ->
                onClickPositiveButton?.invoke()
            }
            bundle.putString(NEUTRAL_BUTTON_TEXT_KEY, buttonText)
        }

        /**
         * Only creates the dialog. The caller still has to show it on the FragmentManager passed
         * to the Builder.
         */
        fun build() = DefaultDialog().apply {
            arguments = bundle
        }
    }
}
