package jp.jalmebex.announce.serviceInformation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.dataBinding
import jp.jalmebex.announce.AnnounceFragment
import jp.jalmebex.announce.AnnounceRouter
import jp.jalmebex.announce.R
import jp.jalmebex.announce.TopAnnounceBadge
import jp.jalmebex.announce.databinding.ServiceInformationFragmentBinding
import jp.jalmebex.announcebadge.AnnounceBadgeRepository
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.toDate
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServiceInformationFragment :
    Hilt_ServiceInformationFragment(R.layout.service_information_fragment) {

    private val binding by dataBinding<ServiceInformationFragmentBinding>()
    internal val viewModel by viewModels<ServiceInformationViewModel>()

    @Inject
    lateinit var announceRouter: AnnounceRouter

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var announceBadgeRepository: AnnounceBadgeRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val serviceInformationAdapter = ServiceInformationAdapter(::onInformationClick)

        viewModel.state.mapLatest {
            if (!it.isCalled) {
                return@mapLatest
            }

            if (it.announceList.isEmpty()) {
                return@mapLatest
            }

            serviceInformationAdapter.submitList(it.announceList)

            binding.announceRecyclerView.adapter = serviceInformationAdapter

            if (!it.initShow) {
                val oldDate = it.oldDateAt.takeIf { oldDate ->
                    !oldDate.isNullOrBlank()
                }?.toDate(format = DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
                val updateDateAt = it.updateAt.takeIf { updateAt ->
                    !updateAt.isNullOrBlank()
                }?.toDate(format = DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
                viewModel.saveAnnounceBadge(
                    oldDate = it.oldDateAt,
                    updateAt = it.updateAt,
                    announceVisible = oldDate < updateDateAt,
                    announceVisited = it.initShow
                )
                (parentFragment as? AnnounceFragment)
                    ?.shouldShowAnnounceBadge(oldDate < updateDateAt)
            } else {
                viewModel.saveAnnounceBadge(
                    oldDate = it.oldDateAt,
                    updateAt = it.updateAt,
                    announceVisible = false,
                    announceVisited = false
                )
                (parentFragment as? AnnounceFragment)
                    ?.shouldShowAnnounceBadge(false)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ServiceInformationViewModel.Action.GetAnnounce)
        }

    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            val profile = preferenceRepository.getObject(
                preferenceKey = PreferenceKey.ACTIVE_USER_PROFILE,
                type = Profile::class.java
            )
            val userId = profile?.id.toString()
            lifecycleScope.launch {
                announceBadgeRepository.getAnnounceBadge(userId).collectLatest { badgeList ->
                    val unreadCount = leanplumManager.getUnreadInboxMessageCount()
                    val oldDate =
                        badgeList.lastOrNull()?.oldDateAt?.takeIf { oldDate -> oldDate.isNotBlank() }
                            ?.toDate(format = DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
                    val updateDateAt =
                        badgeList.lastOrNull()?.updateAt?.takeIf { updateAt -> updateAt.isNotBlank() }
                            ?.toDate(format = DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
                    (activity as TopAnnounceBadge).showBadge(unreadCount > 0 || oldDate < updateDateAt)
                }
            }
        }
        leanplumManager.trackScreen(LeanplumState.INFO_LIST_SCREEN)
    }

    private fun onInformationClick(serviceInformation: ServiceInformation) {
        val uri = Uri.parse(serviceInformation.url)
        val id = uri.lastPathSegment?.toIntOrNull()
        // The meta_id query parameter takes precedence over the last path segment
        val metaId = uri.getQueryParameter("meta_id")?.toIntOrNull() ?: id
        // For browse links the segment before the id names the list type
        val browseType = uri.pathSegments.getOrNull(uri.pathSegments.size - 2)
        when {
            uri.host == "title" && metaId != null -> {
                announceRouter.toProgramFragment(metaId)
            }
            uri.host == "watch" && metaId != null -> {
                announceRouter.toEpisodeActivity(
                    metaId
                )
            }
            uri.host == "browse" && id != null -> {
                when(browseType) {
                    "genre", "studio", "person" -> announceRouter.toGenreListFragment(id)
                    "editorial" -> announceRouter.toPaletteObjectListFragment(id.toString(), "", "", "", "")
                }
            }
            uri.host == "static" || uri.scheme == "http" || uri.scheme == "https" -> {
                announceRouter.toWebViewFragment(serviceInformation.url ?: "")
            }
        }
        leanplumManager.trackScreen(
            LeanplumState.INFO_DETAIL_SCREEN,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.INFO_ID, serviceInformation.linkId)
                .build()
        )
    }
}
