package jp.jalmebex.home

import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.homeusecase.HomeUseCase
import jp.jalmebex.java.isBetween
import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the home tab list and the close-mode flag. The tab list stays null until a fetch succeeds,
 * so the fragment asks again on its next state.
 */
class HomeViewModel @Inject constructor(
    private val homeUserCase: HomeUseCase,
    private val buildConfigResolver: BuildConfigResolver,
    private val preferenceRepository: PreferenceRepository
) : ViewModel(), LifecycleObserver {

    data class State(
        val tabItems: List<TabContent>? = null,
        val isCloseMode: Boolean = false
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The stored flags record that a step was finished (both default to false), so a fresh install
     * shows each onboarding step once.
     */
    var isShowOnBoardingHomeGlobalNavigation: Boolean
        get() = !preferenceRepository.getValue<Boolean>(PreferenceKey.SHOW_ON_BOARDING_HOME_GLOBAL_NAVIGATION)
        set(value) = preferenceRepository.putValue(PreferenceKey.SHOW_ON_BOARDING_HOME_GLOBAL_NAVIGATION, !value)

    var isShowOnBoardingHomeMyList: Boolean
        get() = !preferenceRepository.getValue<Boolean>(PreferenceKey.SHOW_ON_BOARDING_HOME_MY_LIST)
        set(value) = preferenceRepository.putValue(PreferenceKey.SHOW_ON_BOARDING_HOME_MY_LIST, !value)

    val isLoggedIn: Boolean
        get() = preferenceRepository.isLoggedIn()

    /**
     * Tabs: the home canvas first (selected), then one genre tab per attribute of the home attribute
     * set, then one tab per link of the home link set, typed by its URL. A failed fetch is logged
     * and leaves the tab list as it was.
     */
    fun fetchAttributes() {
        viewModelScope.launch {
            homeUserCase.fetchAttributes()
                .combine(homeUserCase.fetchLinkSets()) { attributes, linkSets ->
                    createTabItems(attributes, linkSets)
                }
                .catch { Timber.e(it) }
                .collectLatest { tabItems -> _state.emit(_state.value.copy(tabItems = tabItems)) }
        }
    }

    /**
     * A failed fetch is logged and keeps the previous close-mode flag.
     */
    fun fetchMaster() {
        viewModelScope.launch {
            homeUserCase.fetchMaster()
                .catch { Timber.e(it) }
                .collectLatest { master -> _state.emit(_state.value.copy(isCloseMode = isCloseMode(master))) }
        }
    }

    private fun createTabItems(attributes: Attributes, linkSets: LinkSets): List<TabContent> {
        val homeTab = TabContent(
            id = homeUserCase.canvasKey,
            name = HOME_TAB_NAME,
            attributeId = null,
            type = TabType.Canvas,
            isSelected = true,
            isHome = true
        )
        val genreTabs = attributes.attributes.orEmpty().map {
            TabContent(
                id = it.attributeId.toString(),
                name = it.name ?: "",
                attributeId = it.attributeId,
                type = TabType.Genre(it.attributeId, null)
            )
        }
        val linkTabs = linkSets.links.orEmpty().map {
            val url = it.url ?: ""
            // A canvas link opens the canvas named by its last path segment.
            TabContent(
                id = Uri.parse(url).lastPathSegment ?: url,
                name = it.title ?: "",
                attributeId = null,
                type = TabType(url, buildConfigResolver.webUrl)
            )
        }
        return listOf(homeTab) + genreTabs + linkTabs
    }

    // True when the current time lies within the master's close-mode viewing period.
    private fun isCloseMode(master: Master): Boolean {
        val start = master.closeMode?.viewStartDate
        val end = master.closeMode?.viewEndDate
        if (start != null && end != null) {
            return Date().isBetween(start, end)
        }
        return false
    }

    companion object {
        private const val HOME_TAB_NAME = "ホーム"
    }
}
