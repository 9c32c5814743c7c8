/*
 * Shows the player settings as a titleless dialog whose only content is a container holding
 * PlayerSettingFragment, and sizes the window when the dialog starts. Three visibility flags are
 * read from this fragment's arguments and passed to the inner fragment, which then swaps setting
 * screens inside that same container.
 */
package jp.jalmebex.setting.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import jp.jalmebex.setting.R
import jp.jalmebex.setting.databinding.PlayerSettingDialogFragmentBinding
import kotlin.math.min

/**
 * 映像再生設定シート画面
 */
class PlayerSettingDialogFragment : DialogFragment() {

    /**
     * 再生速度表示可否
     */
    private val enabledPlaybackRate: Boolean by lazy {
        // Falls back to true both when arguments are null and when the key is absent; the two
        // sibling flags follow the same pattern, with closed caption defaulting to false.
        arguments?.getBoolean("enabledPlaybackRate", true) ?: true
    }

    /**
     * クローズドキャプション表示可否
     */
    private val enabledClosedCaption: Boolean by lazy {
        arguments?.getBoolean("enabledClosedCaption", false) ?: false
    }

    /**
     * レンディション設定表示可否
     */
    private val enabledRendition: Boolean by lazy {
        arguments?.getBoolean("enabledRendition", true) ?: true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = PlayerSettingDialogFragmentBinding.inflate(requireActivity().layoutInflater)
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        val fragment = childFragmentManager.beginTransaction()
        fragment.replace(
            R.id.player_setting_parent_container_view,
            PlayerSettingFragment.newInstance(
                enabledPlaybackRate = enabledPlaybackRate,
                enabledClosedCaption = enabledClosedCaption,
                enabledRendition = enabledRendition,
            ),
        )
        // On recreation the child fragment manager restores the previous inner screen, so
        // committing again would reset it to the top menu.
        if (savedInstanceState == null) fragment.commit()
        return dialog
    }

    override fun onStart() {
        super.onStart()

        /* Screen Widthの9割に収まる最大のWidth */
        val width = min(
            resources.getDimensionPixelSize(R.dimen.player_setting_dialog_width),
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
        )

        /* Screen Heightの9割に収まる最大のHeight */
        val height = min(
            resources.getDimensionPixelSize(R.dimen.player_setting_dialog_height),
            (resources.displayMetrics.heightPixels * 0.9).toInt(),
        )
        // Each side is the smaller of the dimension resource and 90% of the screen, e.g. a 600px
        // width stays 600 on a 1080px-wide screen but becomes 450 on a 500px one.
        dialog?.window?.setLayout(width, height)
    }
}
