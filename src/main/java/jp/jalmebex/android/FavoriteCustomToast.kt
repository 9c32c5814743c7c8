/*
 * Shows a short message as a borderless dialog pinned to the top of the screen, and closes it on
 * its own about three seconds after show is called. The message goes from newInstance into the
 * arguments bundle, is read lazily, and is placed on the inflated layout. The timed close can fire
 * while the fragment is paused, so dismissDialog and onResume share isPendingDismiss to put the
 * close off until the next resume. Any listener set through setOnDismissListener is told when the
 * dialog goes away.
 */
package jp.jalmebex.android

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.jalmebex.android.databinding.FavoriteCustomToastLayoutBinding

class FavoriteCustomToast : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var _binding: FavoriteCustomToastLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is only
     * set between those two calls.
     */
    private val binding get() = _binding!!

    private val message: String by lazy {
        // Falls back to an empty string when the fragment was created without arguments, for
        // example without going through newInstance.
        arguments?.getString(ARGS_MESSAGE_KEY) ?: ""
    }

    private var isPendingDismiss = false

    private var dismissListener: OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FavoriteCustomToastLayoutBinding.inflate(inflater, container, false)
        binding.message.text = message
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val d = Dialog(context, R.style.TransparentDialogTheme)
        d.window?.let {
            // Lets touches outside the dialog's bounds reach the windows behind it, so the screen
            // stays usable while the message is shown.
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.TOP
            layoutParams.windowAnimations = R.style.CustomToast
            it.attributes = layoutParams
        }
        return d
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "favorite_custom_toast")
        // Posted to the main looper so the close runs on the UI thread; the delay of 3000 is in
        // milliseconds.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDialog()
        }, 3000)
    }

    private fun dismissDialog() {
        if (isResumed) {
            dismiss()
        } else {
            isPendingDismiss = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    override fun onResume() {
        super.onResume()
        if (isPendingDismiss) {
            dismiss()
        }
        // Cleared on every resume, so a deferred close runs at most once.
        isPendingDismiss = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARGS_MESSAGE_KEY = "args_message_key"

        fun newInstance(message: String): FavoriteCustomToast {
            return FavoriteCustomToast().apply {
                arguments = Bundle().apply {
                    putString(ARGS_MESSAGE_KEY, message)
                }
            }
        }
    }
}
