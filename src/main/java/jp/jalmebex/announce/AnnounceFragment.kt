package jp.jalmebex.announce

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.dataBinding
import jp.jalmebex.announce.appinbox.AppInboxFragment
import jp.jalmebex.announce.databinding.AnnounceFragmentBinding
import jp.jalmebex.announce.serviceInformation.ServiceInformationFragment
import jp.jalmebex.deeplinkmanager.DeepLinkManager
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The announce tab: the service information list and the app inbox as two tabs. The
 * information page decides the badge on its tab; links handed to the announce tab open here.
 */
@AndroidEntryPoint
class AnnounceFragment : Hilt_AnnounceFragment(R.layout.announce_fragment) {

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var resourceResolver: ResourceResolver

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var announceRouter: AnnounceRouter

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    private val binding by dataBinding<AnnounceFragmentBinding>()
    private val viewModel by viewModels<AnnounceViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = listOf(
            AnnounceViewPagerItem(R.drawable.announce_icon_information, ServiceInformationFragment()),
            AnnounceViewPagerItem(R.drawable.announce_icon_inbox, AppInboxFragment()),
        )
        val tabTexts = listOf(R.string.announce_tab_information, R.string.announce_tab_inbox)
        binding.announceViewpager.adapter =
            AnnounceViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, items)
        TabLayoutMediator(binding.announceTabLayout, binding.announceViewpager) { tab, position ->
            tab.setIcon(items[position].iconRes)
            tab.setText(tabTexts[position])
        }.attach()

        viewModel.event.onEach {
            when (it) {
                is AnnounceViewModel.Event.AdvertiseUrl -> announceRouter.toWebViewFragment(it.url)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Leaving the tab ends the visit: the newest notice's start, as the information page read it, is
     * saved as the visit date, so the news badges clear until a newer notice starts.
     */
    override fun onPause() {
        super.onPause()
        val information = childFragmentManager.fragments.filterIsInstance<ServiceInformationFragment>()
            .firstOrNull()?.viewModel?.state?.value?.takeIf { it.isCalled } ?: return
        viewModel.saveAnnounceBadge(information.updateAt, information.updateAt, visibleBadge = false, initShow = false)
    }

    /**
     * Shows or hides the badge on the service information tab.
     */
    fun shouldShowAnnounceBadge(isShow: Boolean) {
        binding.announceTabLayout.getTabAt(0)?.orCreateBadge?.isVisible = isShow
    }

    /**
     * An advertisement link opens the advertising's page; any other link goes to the destination of
     * the announce graph that declares it.
     */
    fun handleDeeplink(uri: Uri) {
        if (deepLinkManager.isValidAdvertisementDeepLink(uri)) {
            val advertiseId = uri.lastPathSegment?.toIntOrNull() ?: return
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(AnnounceViewModel.Action.GetAdvertiseUrl(advertiseId))
            }
        } else {
            findNavController().handleDeepLink(Intent().setData(uri))
        }
    }
}
