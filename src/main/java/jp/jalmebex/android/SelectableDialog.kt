/*
 * Shows a configurable dialog with an optional title, a message and up to three buttons, and
 * reports each button press and each dismissal to the caller as fragment results. DialogBuilder
 * writes texts and flags into an arguments Bundle and registers one result listener per request
 * key on a FragmentManager; onCreateDialog reads that Bundle back to fill the views, and each
 * click posts its fixed request key before dismissing. Results are posted to the manager hosting
 * the dialog, so it must be shown on the same FragmentManager the builder was given.
 */
package jp.jalmebex.android

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import jp.jalmebex.android.databinding.SelectableDialogBinding

class SelectableDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val dialogBinding = SelectableDialogBinding.inflate(requireActivity().layoutInflater)
        val bundle = requireArguments()

        val title = bundle.getString(TITLE_TEXT_KEY)

        // isTitleVisible is false for both a missing and an empty title, so passing an empty
        // string to setTitle hides the title area just as not calling it does.
        dialogBinding.isTitleVisible = title.isNullOrEmpty().not()

        title.let { titleValue ->
            if (titleValue.isNullOrEmpty()) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } else {
                dialogBinding.selectableDialogTitle.text = titleValue
            }
        }

        // The message falls back to an empty string when setMessage was never called.
        dialogBinding.selectableDialogMessage.text = bundle.getString(MESSAGE_TEXT_KEY, "")

        // Visible unless setPositiveButton(isNecessary = false) or unsetPositiveButton wrote
        // false; with neither called, the button shows with the default label "OK".
        dialogBinding.isPositiveButtonVisible = bundle.getBoolean(IS_POSITIVE_BUTTON_VISIBLE, true)
        dialogBinding.selectableDialogPositiveButton.text =
            bundle.getString(PRIMARY_POSITIVE_BUTTON_TEXT_KEY, "OK")
        // Each button posts its request key before calling dismiss, so the button result comes
        // before the dismissal result posted from onDismiss.
        dialogBinding.selectableDialogPositiveButton.setOnClickListener {
            setFragmentResult(PRIMARY_POSITIVE_BUTTON_REQUEST_KEY, bundleOf())
            dismiss()
        }

        val secondaryPositiveButtonText =
            bundle.getString(SECONDARY_POSITIVE_BUTTON_TEXT_KEY, "")
        // The secondary button has no visibility flag of its own: it shows only when its text is
        // non-empty, and it stays hidden by default because its default text is empty.
        dialogBinding.isSecondaryPositiveButtonVisible = secondaryPositiveButtonText.isNotEmpty()
        dialogBinding.selectableDialogSecondaryPositiveButton.text = secondaryPositiveButtonText
        dialogBinding.selectableDialogSecondaryPositiveButton.setOnClickListener {
            setFragmentResult(SECONDARY_POSITIVE_BUTTON_REQUEST_KEY, bundleOf())
            dismiss()
        }

        // Shown by default with its own default label; only unsetNegativeButton hides it, and
        // setNegativeButton does not write the visibility flag.
        dialogBinding.isNegativeButtonVisible = bundle.getBoolean(IS_NEGATIVE_BUTTON_VISIBLE, true)
        dialogBinding.selectableDialogNegativeButton.text =
            bundle.getString(NEGATIVE_BUTTON_TEXT_KEY, "閉じる")
        dialogBinding.selectableDialogNegativeButton.setOnClickListener {
            setFragmentResult(NEGATIVE_BUTTON_REQUEST_KEY, bundleOf())
            dismiss()
        }

        // Requested here whatever the title, and before setContentView, since window features must
        // be requested before content is set; the title text appears through the binding's own
        // view, not the window title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, which shows the dialog; MATCH_PARENT stretches it across the
        // window width while the height follows the content.
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        val bundle = requireArguments()
        // Cancelable unless disableCancel was called; when false, back presses and outside touches
        // do not close it, leaving only the buttons or a dismiss call.
        dialog?.setCancelable(bundle.getBoolean(IS_CANCELABLE, true))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted on every dismissal, whether from a button, a cancel or a direct dismiss call,
        // but not when the dialog is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(DISMISS_REQUEST_KEY, bundleOf())
        }

        super.onDismiss(dialog)
    }

    /**
     * Both argument keys and request keys are constants, so every SelectableDialog on one
     * FragmentManager shares the same result keys.
     */
    companion object {
        private const val TITLE_TEXT_KEY = "title_text_key"
        private const val MESSAGE_TEXT_KEY = "message_text_key"
        private const val PRIMARY_POSITIVE_BUTTON_TEXT_KEY = "primary_positive_button_text_key"
        private const val SECONDARY_POSITIVE_BUTTON_TEXT_KEY =
            "secondary_positive_button_text_key"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "negative_button_text_key"
        private const val PRIMARY_POSITIVE_BUTTON_REQUEST_KEY =
            "primary_positive_button_request_key"
        private const val IS_POSITIVE_BUTTON_VISIBLE = "is_positive_button_visible"
        private const val SECONDARY_POSITIVE_BUTTON_REQUEST_KEY =
            "secondary_positive_button_request_key"
        private const val NEGATIVE_BUTTON_REQUEST_KEY = "negative_button_request_key"
        private const val IS_NEGATIVE_BUTTON_VISIBLE = "is_negative_button_visible"
        private const val DISMISS_REQUEST_KEY = "dismiss_request_key"
        private const val IS_CANCELABLE = "is_cancelable"
    }

    /**
     * Each method taking a callback registers it on fragmentManager at once, before the dialog
     * exists, tied to lifecycleOwner. Registering again for the same key replaces the earlier
     * listener, and results are delivered only while lifecycleOwner is at least started.
     */
    class DialogBuilder(
        private val fragmentManager: FragmentManager,
        private val lifecycleOwner: LifecycleOwner
    ) {
        private val bundle: Bundle = Bundle()

        fun setTitle(title: String): DialogBuilder {
            bundle.putString(TITLE_TEXT_KEY, title)
            return this
        }

        fun setMessage(message: String): DialogBuilder {
            bundle.putString(MESSAGE_TEXT_KEY, message)
            return this
        }

        /**
         * isNecessary = false keeps the listener and label but hides the button; visibility is
         * written in call order, so a later unsetPositiveButton or setPositiveButton overrides an
         * earlier one.
         */
        fun setPositiveButton(
            buttonText: String,
            isNecessary: Boolean = true,
            onClickPositiveButton: () -> Unit
        ): DialogBuilder {
            fragmentManager.setFragmentResultListener(
                PRIMARY_POSITIVE_BUTTON_REQUEST_KEY,
                lifecycleOwner
            ) { _, _ ->
                onClickPositiveButton()
            }

            bundle.putString(PRIMARY_POSITIVE_BUTTON_TEXT_KEY, buttonText)
            bundle.putBoolean(IS_POSITIVE_BUTTON_VISIBLE, isNecessary)

            return this
        }

        fun setSecondaryPositiveButton(
            buttonText: String,
            onClickPositiveButton: () -> Unit
        ): DialogBuilder {
            fragmentManager.setFragmentResultListener(
                SECONDARY_POSITIVE_BUTTON_REQUEST_KEY,
                lifecycleOwner
            ) { _, _ ->
                onClickPositiveButton()
            }

            // An empty buttonText leaves the button hidden even though its listener is registered.
            bundle.putString(SECONDARY_POSITIVE_BUTTON_TEXT_KEY, buttonText)

            return this
        }

        fun setNegativeButton(
            buttonText: String,
            onClickNegativeButton: (() -> Unit)? = null
        ): DialogBuilder {
            // Registered even when onClickNegativeButton is null, so a press still delivers its
            // result without running anything.
            fragmentManager.setFragmentResultListener(
                NEGATIVE_BUTTON_REQUEST_KEY,
                lifecycleOwner
            ) { _, _ ->
                onClickNegativeButton?.invoke()
            }

            bundle.putString(NEGATIVE_BUTTON_TEXT_KEY, buttonText)

            return this
        }

        fun unsetPositiveButton(): DialogBuilder {
            bundle.putBoolean(IS_POSITIVE_BUTTON_VISIBLE, false)

            return this
        }

        fun unsetNegativeButton(): DialogBuilder {
            bundle.putBoolean(IS_NEGATIVE_BUTTON_VISIBLE, false)

            return this
        }

        /**
         * Runs after every dismissal, including those from button presses, so it follows any
         * button callback; it does not run when the dialog is only recreated for a configuration
         * change.
         */
        fun setOnDismissListener(
            onDismissListener: () -> Unit
        ): DialogBuilder {
            fragmentManager.setFragmentResultListener(
                DISMISS_REQUEST_KEY,
                lifecycleOwner
            ) { _, _ -> onDismissListener() }

            return this
        }

        fun disableCancel(): DialogBuilder {
            bundle.putBoolean(IS_CANCELABLE, false)

            return this
        }

        /**
         * Only attaches the arguments; the caller must show the returned dialog on the
         * fragmentManager given to this builder for the registered callbacks to receive its
         * results.
         */
        fun build(): SelectableDialog {
            val selectableDialog = SelectableDialog()
            selectableDialog.arguments = bundle

            return selectableDialog
        }

        companion object {
            /**
             * Uses the child fragment manager and the view lifecycle, so it must be called while
             * the fragment has a view, and its callbacks stop when that view is destroyed.
             */
            operator fun invoke(fragment: Fragment): DialogBuilder {
                return DialogBuilder(fragment.childFragmentManager, fragment.viewLifecycleOwner)
            }

            operator fun invoke(activity: FragmentActivity): DialogBuilder {
                // The activity itself is the lifecycle owner, so callbacks stay registered until
                // the activity is destroyed.
                return DialogBuilder(activity.supportFragmentManager, activity)
            }
        }
    }
}
