/*
 * Shows a palette's items in a vertically paged view and connects item taps to tracking,
 * navigation and favorite toggling. onViewCreated collects three view-model flows on the view
 * lifecycle scope. Palette values build a fresh adapter, state updates submit items to the current
 * adapter, and events drive login prompts and favorite toasts. User intents go back to the view
 * model as actions on its dispatch channel, keyed by the id argument. Favorite toasts are queued
 * in a shared list so only the head is on screen, and each dismissal shows the next one.
 */
package jp.jalmebex.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.android.dataBinding
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.cast.setup
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.list.databinding.PaletteVerticalFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaletteVerticalFragment: Hilt_PaletteVerticalFragment(R.layout.palette_vertical_fragment), PaletteVerticalToolbarController, NavigationClickListener {

    private val binding by dataBinding<PaletteVerticalFragmentBinding>()
    internal val viewModel: PaletteVerticalViewModel by viewModels()
    private lateinit var paletteVerticalAdapter: PaletteVerticalAdapter

    @Inject
    lateinit var router: PaletteVerticalRouter

    /**
     * Each argument is read lazily on first use, and a missing key falls back to the empty
     * default; requireArguments throws if the fragment was created without an arguments bundle.
     */
    private val idKey by lazy { requireArguments().getString("id_key", "") }
    internal val paletteId by lazy { requireArguments().getString("palette_id", "") }
    internal val title by lazy { requireArguments().getString("title", "") }

    /**
     * Queue of favorite toasts, created on the first stackToast call; index 0 is the toast
     * currently meant to be on screen.
     */
    private var toasts: ArrayList<FavoriteCustomToast>? = null

    @Inject
    lateinit var leanplumManager: LeanplumManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = title
        binding.toolbarController = this

        binding.listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        //viewModelのstateを引数に与え、受け取ったものを処理する本体
        viewModel.paletteValueState.mapLatest { palette ->

            if (!palette.title.isNullOrEmpty()) {
                binding.title = palette.title
            }

            // The first callback receives the tapped item and its zero-based position; the second
            // receives an item id and its current favorite flag.
            val adapter = PaletteVerticalAdapter(
                { item, position ->
                    //Leanplum:各タイトルごとにトラッキング
                    val params = LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = item.id,
                        parentMetaId = item.parentMetaId,
                        referrerCanvasId = paletteId,
                        referrerShelfName = title,
                        referrerGridX = position + 1,
                        idType = LeanplumParamsValue.IdType.ATTRIBUTE.name,
                        referrerPage = LeanplumParamsValue.ReferrerPage.SHELF.name,
                        enableDownload = item.isDownloadable,
                    )
                    // The open event is sent for every tapped item, even types that navigate
                    // ignores. referrerGridX is one-based, so position 0 is sent as 1.
                    leanplumManager.sendContentOpenEvent(
                        ContentOpenEvent.Track.PaletteStudioList(
                            contentOpenParams = params
                        )
                    )

                    navigate(item)
                },
                { id, isFavorite -> onFavoriteClick(id, isFavorite) }
            )

            binding.paletteVerticalViewPager.adapter = adapter
            paletteVerticalAdapter = adapter

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // adapter更新用
        viewModel.state.mapLatest { state ->
            try {
                // Until a palette value has set the lateinit adapter, this access throws; the
                // catch drops that state, so its items appear only after a later state emission.
                paletteVerticalAdapter.submitList(state.items)
            } catch (e: Exception) {
                // 無処理
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Sent from a coroutine because send on the channel can suspend; the objects for the
            // same idKey are requested separately by fetchObjects.
            viewModel.dispatchAction.send(PaletteVerticalViewModel.Action.GetHeaderAndVisibility(idKey))
        }

        viewModel.event.mapLatest { event ->
            handleEvent(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        fetchObjects(idKey)
    }

    private fun fetchObjects(idKey: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(PaletteVerticalViewModel.Action.GetObjects(idKey))
        }
    }

    /**
     * isFavorite is the item's current state, so the call toggles it: true sends DeleteFavorite
     * and false sends AddFavorite for the same metaId.
     */
    internal fun onFavoriteClick(metaId: Int, isFavorite: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (isFavorite) viewModel.dispatchAction.send(PaletteVerticalViewModel.Action.DeleteFavorite(metaId))
            else viewModel.dispatchAction.send(PaletteVerticalViewModel.Action.AddFavorite(metaId))
        }
    }

    internal fun navigate(item: PaletteVerticalItem) {
        // Only SeasonMeta items route to the program screen; taps on any other type do nothing
        // here.
        if (item.type == CommonListItemType.SeasonMeta) {
            router.toProgramFragment(item.id)
        }
    }

    private fun handleEvent(event: PaletteVerticalViewModel.Event) {
        when (event) {
            is PaletteVerticalViewModel.Event.ToLogin -> {
                // With a message resource, the user is asked first through a dialog; with a null
                // resource, the login screen opens directly.
                event.messageResId?.let { showToLoginDialog(it) }
                    ?: router.toLoginActivity()
            }
            is PaletteVerticalViewModel.Event.ShowFavoriteCustomToast -> {
                activity?.supportFragmentManager?.let { manager ->

                    val toast = FavoriteCustomToast.newInstance(event.message)

                    // The new toast joins the queue before the previous one is looked up.
                    stackToast(toast)

                    // When the previous toast's onDismiss listener runs, the queue advances to the
                    // next toast.
                    val prevToast = getPrevToast(manager)
                    prevToast?.dismiss()
                }
            }
        }
    }

    /**
     * Scans the activity's fragments in manager order and returns the last FavoriteCustomToast, or
     * null when there are no fragments or none of them is a toast.
     */
    private fun getPrevToast(manager: FragmentManager): FavoriteCustomToast? {

        if (manager.fragments.isEmpty()) {
            return null
        }

        val list = arrayListOf<FavoriteCustomToast>()

        for (fragment in manager.fragments) {
            if (fragment is FavoriteCustomToast) {
                val toast = fragment
                list.add(toast)
            }
        }

        return if (list.isNotEmpty()) {
            list[list.size - 1]
        } else {
            null
        }
    }

    private fun stackToast(toast: FavoriteCustomToast) {
        activity?.supportFragmentManager?.let { manager ->

            if (toasts == null) {
                toasts = arrayListOf()
            }

            toasts?.let { toasts ->
                toasts.add(toast)

                // Only a toast that lands in an empty queue is shown at once; later toasts wait
                // for the ones ahead of them to be dismissed.
                if (toasts.size == 1) {
                    toast.show(manager)
                }

                // Every listener captures the same queue list, so whichever toast is dismissed
                // advances the single shared queue.
                toast.setOnDismissListener(object :
                    FavoriteCustomToast.OnDismissListener {
                    override fun onDismiss() {
                        // An IndexOutOfBoundsException from the removal or the lookup means no toast
                        // is left to show, and it ends the chain quietly.
                        try {
                            // For example, with queue [A, B], removal leaves [B] and B is shown;
                            // with queue [A], removal leaves an empty list and the lookup throws.
                            toasts.removeAt(0)
                            val nextToast = toasts[0]
                            nextToast.show(manager)
                        } catch (e: IndexOutOfBoundsException) {
                            // no more nextToast
                        }
                    }
                })
            }
        }
    }

    private fun showToLoginDialog(messageResId: Int) {
        // The dialog lives in this fragment's child manager under the class's simple name as its
        // tag; the negative button has no handler beyond closing.
        DefaultDialog.Builder(this)
            .setMessage(getString(messageResId))
            .setPositiveButton(getString(R.string.ask_to_login_positive)) {
                router.toLoginActivity()
            }
            .setNegativeButton(getString(R.string.ask_cancel_default))
            .build()
            .show(childFragmentManager, DefaultDialog::class.simpleName)
    }

    /** ************************************************************************
     * PaletteVerticalToolbarController
     *************************************************************************/

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onHomeClicked() {
        // The range is fixed when the loop starts, so with three back stack entries onBackPressed
        // is called three times, one for each entry in the parent manager's stack.
        for(i in parentFragmentManager.backStackEntryCount downTo 1) {
            activity?.onBackPressed()
        }
    }
}
