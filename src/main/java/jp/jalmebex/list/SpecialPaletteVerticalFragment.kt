/*
 * Shows a vertical list of palette items whose data source is picked from the fragment's
 * arguments, and sends taps on those items to other screens. onViewCreated binds the title and
 * starts collecting three view model flows: palette value state builds the adapter, list state
 * fills it, and events drive the login prompts and the favorite toasts. It then requests the
 * header and sends one load action. Item taps send an analytics event and then navigate, while
 * favorite taps add or delete through the view model. Favorite toasts wait in a list on this
 * fragment and are shown one at a time.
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
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.enums.SpecialPaletteContext
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.list.databinding.PaletteVerticalFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Every argument is read lazily on first access, so the arguments bundle must be set before the
 * view is created or requireArguments throws; a missing key yields an empty string or false.
 */
@AndroidEntryPoint
internal class SpecialPaletteVerticalFragment :
    Hilt_SpecialPaletteVerticalFragment(R.layout.palette_vertical_fragment),
    PaletteVerticalToolbarController, NavigationClickListener {

    private val paletteId: String by lazy { requireArguments().getString("palette_id", "") }

    private val idKey: String by lazy { requireArguments().getString("id_key", "") }

    private val title: String by lazy { requireArguments().getString("title", "") }

    private val paletteContext: String by lazy {
        requireArguments().getString("palette_context", "")
    }

    private val isBadgeVisible: Boolean by lazy {
        requireArguments().getBoolean("is_badge_visible", false)
    }

    private val sortOrder: String by lazy {
        requireArguments().getString("sort_order", "")
    }

    private val recommendKey: String by lazy {
        // getString without a default returns null for a missing key, so the elvis gives the same
        // empty-string fallback as the other arguments.
        requireArguments().getString("recommend_key") ?: ""
    }

    private val binding by dataBinding<PaletteVerticalFragmentBinding>()

    private val viewModel: SpecialPaletteVerticalViewModel by viewModels()

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: PaletteVerticalRouter

    private lateinit var specialPaletteVerticalAdapter: SpecialPaletteVerticalAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument title is shown first. The palette value collector below replaces it only
        // when this argument is blank and the loaded title is non-empty.
        binding.title = title
        binding.toolbarController = this

        binding.listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        // Each emission builds a new adapter and attaches it to the pager, so the adapter exists
        // only after the first palette value arrives.
        viewModel.paletteValueState.mapLatest {
            if (title.isBlank() && !it.title.isNullOrEmpty()) {
                binding.title = it.title
            }
            setupViewPager()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // If list state arrives before any adapter exists, reading the lateinit property throws
        // UninitializedPropertyAccessException. The catch swallows it and that list is dropped.
        viewModel.state.mapLatest {
            try {
                specialPaletteVerticalAdapter.submitList(it.items)
            } catch (e: Exception) {
                //no op
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The header request is keyed by idKey and is sent in its own coroutine, so a suspending
        // send does not hold up the collectors set up after it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                SpecialPaletteVerticalViewModel.Action.GetHeaderAndVisibility(
                    idKey
                )
            )
        }

        viewModel.event.mapLatest {
            handleEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        // This is the initial load, so isRefresh keeps its default of false.
        dispatchActionWith()
    }

    private fun setupViewPager() {
        // referrerGridX is 1-based: the item at adapter position 0 is sent as 1. The open
        // event is sent before navigating.
        specialPaletteVerticalAdapter = SpecialPaletteVerticalAdapter({ item, position ->
            val params = LeanplumParamsProvider.ContentOpenParams(
                item.id,
                parentMetaId = item.parentMetaId,
                referrerCanvasId = paletteId,
                referrerShelfName = title,
                referrerGridX = position + 1,
                idType = LeanplumParamsValue.IdType.ATTRIBUTE.name,
                referrerPage = LeanplumParamsValue.ReferrerPage.SHELF.name,
                enableDownload = item.isDownloadable
            )
            leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.PaletteStudioList(params))
            navigate(item)
        }, ::onFavoriteClick)

        binding.paletteVerticalViewPager.adapter = specialPaletteVerticalAdapter
    }

    /**
     * The first branch whose SpecialPaletteContext value equals the argument wins. For example, a
     * context equal to MY_LIST's value sends GetFavorite. The actions do not share a parameter
     * order: GetStudioList and GetRental take isRefresh before isBadgeVisible, while the others
     * take isBadgeVisible first.
     */
    private fun dispatchActionWith(isRefresh: Boolean = false) {
        viewLifecycleOwner.lifecycleScope.launch {
            when {
                paletteContext == SpecialPaletteContext.CONTINUE_WATCHING.value -> {
                    viewModel.dispatchAction.send(
                        SpecialPaletteVerticalViewModel.Action.GetViewingBookmark(
                            isBadgeVisible,
                            isRefresh
                        )
                    )
                }

                paletteContext == SpecialPaletteContext.MY_LIST.value -> {
                    viewModel.dispatchAction.send(
                        SpecialPaletteVerticalViewModel.Action.GetFavorite(
                            isBadgeVisible,
                            isRefresh
                        )
                    )
                }

                paletteContext == SpecialPaletteContext.STUDIO_LIST.value -> {
                    // This cast throws ClassCastException if the current state is not a State. A
                    // sort order already held in the view model takes precedence, and the
                    // sort_order argument is used only when that value is null. For example, a
                    // held value of "asc" is sent even if the argument says "desc".
                    val sortParam =
                        (viewModel.state.value as SpecialPaletteVerticalViewModel.State).sortOrder
                            ?: sortOrder
                    viewModel.dispatchAction.send(
                        SpecialPaletteVerticalViewModel.Action.GetStudioList(
                            sortParam, isRefresh, isBadgeVisible
                        )
                    )
                }

                paletteContext == SpecialPaletteContext.RECOMMEND.value -> {
                    viewModel.dispatchAction.send(
                        SpecialPaletteVerticalViewModel.Action.GetRecommend(
                            isBadgeVisible, isRefresh
                        )
                    )
                }

                paletteContext == SpecialPaletteContext.RELATED_WITH_LAST_WATCH.value -> {
                    viewModel.dispatchAction.send(
                        SpecialPaletteVerticalViewModel.Action.GetRelatedWithLastWatchMetas(
                            isBadgeVisible, isRefresh, recommendKey
                        )
                    )
                }
                paletteContext == SpecialPaletteContext.ON_RENTAL.value -> {
                    // Rental items are always requested with the fixed sort "desc", whatever the
                    // sort_order argument holds.
                    viewModel.dispatchAction.send(
                        SpecialPaletteVerticalViewModel.Action.GetRental(
                            "desc", isRefresh, isBadgeVisible
                        )
                    )
                }
                else -> {
                    // Contexts that match no known value still use the related-with-last-watch
                    // action when a recommend key was passed. Otherwise the raw context string is
                    // sent in GetMetas.
                    if (recommendKey.isNotEmpty()) {
                        viewModel.dispatchAction.send(
                            SpecialPaletteVerticalViewModel.Action.GetRelatedWithLastWatchMetas(
                                isBadgeVisible, isRefresh, recommendKey
                            )
                        )
                    } else {
                        viewModel.dispatchAction.send(
                            SpecialPaletteVerticalViewModel.Action.GetMetas(
                                paletteContext,
                                isBadgeVisible,
                                isRefresh
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * isFavorite is the item's current state, so a tap toggles it: true sends DeleteFavorite and
     * false sends AddFavorite.
     */
    fun onFavoriteClick(metaId: Int, isFavorite: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (isFavorite) {
                viewModel.dispatchAction.send(SpecialPaletteVerticalViewModel.Action.DeleteFavorite(metaId))
            } else {
                viewModel.dispatchAction.send(SpecialPaletteVerticalViewModel.Action.AddFavorite(metaId))
            }
        }
    }

    private fun navigate(item: SpecialPaletteVerticalItem) {
        // Series and season open the program screen, and episodes open the episode activity.
        // Genre, person and studio all share the genre screen, and any other type does nothing on
        // tap.
        when (item.type) {
            CommonListItemType.SeriesMeta, CommonListItemType.SeasonMeta -> {
                router.toProgramFragment(item.id)
            }
            CommonListItemType.EpisodeMeta -> {
                router.toEpisodeActivity(item.id)
            }
            CommonListItemType.Genre, CommonListItemType.Person, CommonListItemType.Studio -> {
                router.toGenreFragment(item.id)
            }
            else -> Unit
        }
    }

    private fun handleEvent(event: SpecialPaletteVerticalViewModel.Event) {
        when (event) {
            is SpecialPaletteVerticalViewModel.Event.ToLogin -> {
                // When the event carries a message, a dialog is shown and login opens only from
                // its positive button. Without a message, login opens directly.
                event.messageResId?.let { showToLoginDialog(it) } ?: router.toLoginActivity()
            }
            is SpecialPaletteVerticalViewModel.Event.ShowFavoriteCustomToast -> {

                activity?.apply {
                    val fragmentManager = supportFragmentManager
                    // The new toast is queued first, and is shown only if the queue was empty.
                    // Then the last FavoriteCustomToast found in the activity's fragment manager
                    // is dismissed. That dismissal runs the toast's listener, which moves the
                    // queue forward.
                    stackToast(FavoriteCustomToast.newInstance(event.message))
                    getPrevToast(fragmentManager)?.apply {
                        dismiss()
                    }
                }
            }
            else -> {
                //no op
            }
        }
    }

    /**
     * Returns the last FavoriteCustomToast in the manager's fragment order, or null when the
     * manager has no fragments or none of them is such a toast. The map is used only for its side
     * effect of filling the list.
     */
    private fun getPrevToast(fragmentManager: FragmentManager): FavoriteCustomToast? {
        if (fragmentManager.fragments.isEmpty()) {
            return null
        }

        val toastList = mutableListOf<FavoriteCustomToast>()
        fragmentManager.fragments.map {
            if (it is FavoriteCustomToast) {
                toastList.add(it)
            }
        }

        return if (toastList.isNotEmpty()) {
            toastList.last()
        } else {
            null
        }
    }

    /**
     * The queue's head is the toast on screen. A toast is shown right away only when the add makes
     * the size 1. For example, while A is showing, B is queued as size 2; when A is dismissed, A
     * is removed and B is shown.
     */
    private fun stackToast(toast: FavoriteCustomToast) {
        activity?.apply {
            val fragmentManager = supportFragmentManager
            if (toasts == null) {
                toasts = arrayListOf()
            }
            toasts?.apply {
                // stack toast
                add(toast)

                // if first show
                if (size == 1) {
                    toast.show(fragmentManager)
                }

                // setup dismiss listener
                toast.setOnDismissListener(object : FavoriteCustomToast.OnDismissListener {
                    override fun onDismiss() {
                        try {
                            // Drops the dismissed toast, then shows the next queued toast, which
                            // stays at the head while visible. With nothing queued the lookup
                            // throws, and the handler below just returns.
                            removeAt(0)
                            val nextToast = get(0)
                            // call next show
                            nextToast.show(fragmentManager)
                        } catch (e: IndexOutOfBoundsException) {
                            return
                        }
                    }
                })
            }
        }
    }

    private fun showToLoginDialog(messageResId: Int) {
        DefaultDialog.Builder(this)
            .setMessage(getString(messageResId))
            .setPositiveButton(getString(R.string.ask_to_login_positive)) {
                router.toLoginActivity()
            }
            .setNegativeButton(getString(R.string.ask_cancel_default))
            .build()
            .show(childFragmentManager, DefaultDialog::class.simpleName)
    }

    /**
     * Back navigation is delegated entirely to the hosting activity.
     */
    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onHomeClicked() {
        // The count is read once before the loop, and the loop then sends one back press per
        // entry. A count of 3 sends three presses, and a count of 0 sends none.
        val count: Int = parentFragmentManager.backStackEntryCount
        for (i in count downTo 1) {
            activity?.onBackPressed()
        }
    }

    /**
     * This stays null until the first toast is queued. It belongs to this fragment instance, so
     * each fragment keeps its own queue.
     */
    private var toasts: ArrayList<FavoriteCustomToast>? = null
}
