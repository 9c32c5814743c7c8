/*
 * Replaces the standard route controller dialog with a plain dialog that shows the connected
 * device and episode names from ChromeCastManager and a single disconnect button. Hilt injects the
 * manager before the view is built. Tapping the button unselects the current route and then closes
 * the dialog.
 */
package jp.jalmebex.cast

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.media.MediaRouter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.cast.databinding.DialogFragmentMediaRouteControllerBinding
import jp.jalmebex.chromecastmanager.ChromeCastManager

@AndroidEntryPoint
class CustomMediaRouteControllerDialogFragment : Hilt_CustomMediaRouteControllerDialogFragment() {

    @Inject
    lateinit var chromeCastManager: ChromeCastManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain cancelable Dialog in place of the library's controller dialog, so the layout
        // from onCreateView fills it.
        return Dialog(requireContext()).apply {
            setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogFragmentMediaRouteControllerBinding.inflate(requireActivity().layoutInflater)
            .apply {
                this.castReceiverName.text = chromeCastManager.connectedDeviceName
                this.castEpisodeName.text = chromeCastManager.connectedEpisodeName
                this.castDisconnectButton.setOnClickListener {
                    disconnect()
                    dismiss()
                }
            }.root
    }

    private fun disconnect() {
        MediaRouter.getInstance(requireContext()).run {
            // Unselects only when the selected route is actually selected, passing the
            // disconnected reason to the router.
            if (selectedRoute.isSelected) {
                unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED)
            }
        }
    }
}
