/*
 * Builds the flows that feed the home screen: link sets, attribute sets, canvases, palettes, home
 * metas and master data, each fetched through an injected repository. The app config, user token
 * and active profile are read from preferenceRepository on every call, and several flows write
 * what they emit back into it. Special palettes are routed by their lowercased context to a
 * user-specific, rental, studio, recommend or search source. Both createHomePaletteWithPalette
 * overloads pass their items to palettesMetaToMetas, which turns models of several types into
 * HomePaletteObject cards and may add a show-all card. The flows are cold, so no fetching or
 * caching happens until a collector subscribes.
 */
package jp.jalmebex.homeusecase

import javax.inject.Inject

import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.query.HomeQuery
import jp.jalmebex.attributes.AttributesRepository
import jp.jalmebex.attributesets.AttributeSetsRepository
import jp.jalmebex.canvases.CanvasesRepository
import jp.jalmebex.java.enums.SchemeId
import jp.jalmebex.java.enums.SpecialPaletteContext
import jp.jalmebex.linksets.LinkSetsRepository
import jp.jalmebex.master.MasterRepository
import jp.jalmebex.metas.MetaDSearchRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.canvases.Canvas
import jp.jalmebex.model.canvases.Palette
import jp.jalmebex.model.canvases.ValuesX
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.meta.RentalMeta
import jp.jalmebex.model.palettes.Meta
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.model.userfavorite.UserFavorite
import jp.jalmebex.model.userviewingbookmark.ViewingBookmarkX
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.recommend.RecommendRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.users.UserFavoriteRepository
import jp.jalmebex.users.UserViewingBookmarkRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Nothing read from preferences is held in a field, so config or profile changes are seen on the
 * next call. The internal repositories and deviceService can be reached by other code in the
 * module, including code that receives this use case as useCase.
 */
class HomeUseCaseImpl @Inject constructor(
    private val attributeSetsRepository: AttributeSetsRepository,
    private val canvasesRepository: CanvasesRepository,
    internal val palettesRepository: PalettesRepository,
    private val userViewingBookmarkRepository: UserViewingBookmarkRepository,
    private val userFavoriteRepository: UserFavoriteRepository,
    private val metaDSearchRepository: MetaDSearchRepository,
    private val masterRepository: MasterRepository,
    private val metaRepository: MetaRepository,
    private val attributesRepository: AttributesRepository,
    internal val recommendRepository: RecommendRepository,
    private val linkSetsRepository: LinkSetsRepository,
    internal val deviceService: DeviceService,
    private val preferenceRepository: PreferenceRepository,
    private val userPreferenceRepository: UserPreferenceRepository
) : HomeUseCase {
    /**
     * Paging settings for the special palettes: favorites, rentals, studios and recommends all ask
     * for page 1 with up to 12 items.
     */
    companion object {
        private const val PAGE_DEFAULT = 1
        private const val MAX_PAGE_LIMIT = 12
    }

    /**
     * If the config, its home section or its linkSet id is missing, no request is made and a
     * single empty LinkSets with an empty string is emitted instead.
     */
    override fun fetchLinkSets(): Flow<LinkSets> {
        return preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)?.home?.linkSet?.let { id ->
            linkSetsRepository.getLinkSets(id)
        } ?: flowOf(LinkSets(listOf(), ""))
    }

    /**
     * Falls back to the "app-global-menu" set key when the config has no home attributesSet, and
     * passes the stored user token even when it is null.
     */
    override fun fetchAttributes(): Flow<Attributes> {
        val appsConfig = preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
        val uToken = preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
        // Each emitted Attributes value replaces the one stored under ATTRIBUTE_SETS, so the
        // stored copy is the last one collected.
        return attributeSetsRepository.getAttributes(uToken, appsConfig?.home?.attributesSet ?: "app-global-menu")
            .onEach { att ->
                preferenceRepository.putObject(
                    PreferenceKey.ATTRIBUTE_SETS,
                    att
                )
            }
    }

    override fun fetchAttribute(attributeId: Int): Flow<Attribute> {
        return attributesRepository.getAttribute(attributeId = attributeId)
    }

    override fun fetchCanvas(canvasId: String): Flow<Canvas> {
        // Every emitted canvas overwrites the CANVASES preference entry before it reaches the
        // collector.
        return canvasesRepository.getCanvases(canvasId, true)
            .onEach { canvas ->
                preferenceRepository.putObject(PreferenceKey.CANVASES, canvas)
            }
    }

    // fetch data Palette
    override fun fetchPalette(userId: Int?, userToken: UserToken?, canvas: Canvas): Flow<HomePalette> = flow {
        // The helper is built fresh on each collection and invoked with this flow's collector, so
        // everything it emits goes straight to the caller of fetchPalette.
        HomeUseCaseImplFetchPalette(canvas, this@HomeUseCaseImpl, userId, userToken)(this)
    }


    override fun fetchMeta(metaId: Int): Flow<HomeMeta> {
        return metaRepository.getHomeMeta(metaId = metaId)
    }

    /**
     * Chosen in priority order. If personalize is on and the active profile has a canvasId, that
     * id is used. Otherwise a kids profile gets canvas.kidsHome, any other profile gets
     * canvas.home, and no profile gets canvas.anonymousHome. A missing config gives "".
     */
    override val canvasKey: String get() {
        val appsConfig = preferenceRepository.getObject(PreferenceKey.CONFIG, AppsConfig::class.java)
        val userProfile = preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
        val isPresonalize = appsConfig?.features?.personalize ?: false
        // For example, with personalize true, a profile whose canvasId is null and kidsFlag true,
        // this line does not return and the result is canvas.kidsHome.
        if (isPresonalize && null != userProfile) userProfile.userProfileValue?.canvasId?.let { return it }
        val isKidsHome = userProfile?.userProfileValue?.kidsFlag ?: false
        val canvasKey = when {
            null != userProfile && isKidsHome -> appsConfig?.canvas?.kidsHome ?: ""
            null != userProfile -> appsConfig?.canvas?.home ?: ""
            else -> appsConfig?.canvas?.anonymousHome ?: ""
        }
        return canvasKey
    }

    override val vuid: String get() {
        return userPreferenceRepository.getVuid()
    }

    /**
     * Null when there is no active profile or it has no profile value.
     */
    override val userAbTestGroup: String? get() {
        val userProfile = preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
        return userProfile?.userProfileValue?.abTestGroup
    }

    override fun fetchMaster(): Flow<Master> {
        // catch only sees failures from the fetch upstream. On failure the stored master is
        // emitted if there is one, otherwise the original error is rethrown.
        return masterRepository.fetch().catch { e ->
            val master =
                preferenceRepository.getObject(PreferenceKey.MASTER, Master::class.java) ?: throw e
            Timber.e("Error occurred : $e \n but it has master in preference : $master")
            // Because onEach sits after catch, the cached master emitted here is written back to
            // MASTER just like a freshly fetched one.
            emit(master)
        }.onEach { master ->
            preferenceRepository.putObject(PreferenceKey.MASTER, master)
        }
    }


    /**
     * Chooses a source from the palette's lowercased context. Signed-in branches need both uId and
     * uToken; without them a palette with an empty list is emitted, so it gets no show-all card.
     */
    internal fun getSpecialPaletteFlow(
        uId: Int?,
        uToken: UserToken?,
        index: Int,
        palette: Palette
    ): Flow<HomePalette> {
        Timber.d("--------getSpecialPaletteFlow")
        // A missing context becomes an empty string and is matched like any other value.
        val context = palette.values?.context?.lowercase() ?: ""

        return when (context) {
            SpecialPaletteContext.CONTINUE_WATCHING.value -> {
                Timber.d("--------CONTINUE_WATCHING")
                if (uId != null && uToken != null) {
                    // The configured scheme ids are joined with commas, for example [3, 7] gives
                    // "3,7"; without a config or list, "" is sent.
                    val schemeIds = preferenceRepository.getObject(
                        PreferenceKey.CONFIG, AppsConfig::class.java)?.continueWatchingMetaSchemaIds?.joinToString(",") ?: ""
                    userViewingBookmarkRepository.getViewingBookmark(
                        userId = uId,
                        userToken = uToken,
                        metaSchemaIds = schemeIds,
                    )
                        .mapViewingBookmarks(
                            useCase = this,
                            index = index,
                            palette = palette
                        )
                } else {
                    flowOf(createHomePaletteWithPalette(index, palette, listOf()))
                }
            }

            SpecialPaletteContext.MY_LIST.value -> {
                Timber.d("--------MY_LIST")
                if (uId != null && uToken != null) {
                    userFavoriteRepository.getFavorite(
                        userId = uId,
                        userToken = uToken,
                        page = PAGE_DEFAULT,
                        limit = MAX_PAGE_LIMIT,
                        withTotalCount = false
                    ).mapFavorites(
                        useCase = this,
                        index = index,
                        palette = palette
                    )
                } else {
                    flowOf(createHomePaletteWithPalette(index, palette, listOf()))
                }
            }

            SpecialPaletteContext.ON_RENTAL.value -> {
                if (uId != null && uToken != null) {
                    // Unlike the other sources, rentals ask for a total count, and the sort order
                    // defaults to "desc" when the palette has none.
                    metaDSearchRepository.fetchRentals(
                        userId = uId,
                        userToken = uToken,
                        page = PAGE_DEFAULT,
                        limit = MAX_PAGE_LIMIT,
                        order = palette.values?.sortOrder ?: "desc",
                        withTotalCount = true,
                    ).mapRentals(
                        useCase = this,
                        index = index,
                        palette = palette
                    )
                } else {
                    flowOf(createHomePaletteWithPalette(index, palette, listOf()))
                }
            }

            SpecialPaletteContext.STUDIO_LIST.value -> {
                Timber.d("--------STUDIO_LIST")
                // Studios need no signed-in user; an absent sortOrder is sent as an empty string.
                attributesRepository.getAttributes(
                    page = PAGE_DEFAULT,
                    limit = MAX_PAGE_LIMIT,
                    withTotalCount = false,
                    sortOrder = palette.values?.sortOrder ?: ""
                ).mapStudioList(
                    useCase = this,
                    index = index,
                    palette = palette
                )
            }

            SpecialPaletteContext.RECOMMEND.value -> {
                Timber.d("--------RECOMMEND")
                if (uId != null && uToken != null) {
                    recommendRepository.fetchMetas(
                        userId = uId,
                        userToken = uToken,
                        page = PAGE_DEFAULT,
                        limit = MAX_PAGE_LIMIT,
                        withTotalCount = false
                    ).mapRecommends(
                        useCase = this,
                        index = index,
                        palette = palette
                    )
                } else {
                    flowOf(createHomePaletteWithPalette(index, palette, listOf()))
                }
            }

            // These four contexts share one search call by context name. Only RECENTLY_ADDED
            // passes true for hideOnNewEpisodeAdded.
            SpecialPaletteContext.RECENTLY_ADDED.value,
            SpecialPaletteContext.POPULAR_TITLES.value,
            SpecialPaletteContext.TRENDING_NOW.value,
            SpecialPaletteContext.NEW_EPISODE_ADDED.value -> {
                getHomePaletteFlow(
                    index,
                    palette,
                    context,
                    context == SpecialPaletteContext.RECENTLY_ADDED.value
                )
            }

            else -> {
                flow {
                    // An unknown context makes one palette with null items, which
                    // palettesMetaToMetas turns into an empty list.
                    return@flow emit(createHomePaletteWithPalette(index, palette, null))
                }
            }
        }
    }

    /**
     * Query-driven variant of the search palette, reachable from the module; the context-driven
     * overload below is private to this class.
     */
    internal fun getHomePaletteFlow(
        index: Int,
        palette: Palette,
        query: HomeQuery
    ): Flow<HomePalette> {
        return metaDSearchRepository.getCanvasPallet(
            query = query
        ).mapHomesByQuery(
            useCase = this,
            index = index,
            palette = palette
        )
    }

    private fun getHomePaletteFlow(
        index: Int,
        palette: Palette,
        context: String,
        hideOnNewEpisodeAdded: Boolean
    ): Flow<HomePalette> {
        return metaDSearchRepository.getCanvasPallet(
            paletteContext = context,
            hideOnNewEpisodeAdded = hideOnNewEpisodeAdded,
        ).mapHomesByContext(
            useCase = this,
            index = index,
            palette = palette
        )
    }

    /**
     * Values from the per-item ValuesX override the palette's own values field by field, and the
     * palette's fields fill in whatever values leaves null.
     */
    internal fun createHomePaletteWithPalette(
        index: Int,
        values: ValuesX?,
        palette: jp.jalmebex.model.palettes.Palette
    ): HomePalette {
        var artType = values?.artType ?: palette.values?.artType
        val mbListLayout = values?.mbListLayout ?: palette.values?.mbListLayout

        // Any artTypeOnList other than "same_with_canvas", null included, replaces the chosen art
        // type. For example, artTypeOnList null sets artType to null here.
        if (palette.values?.artTypeOnList != "same_with_canvas") {
            artType = palette.values?.artTypeOnList
        }

        val linkCanvas =
            values?.linkCanvas?.canvasId?.toString() ?: palette.values?.linkCanvas
        // hideAll may arrive as a String or a Boolean: "true" in any letter case gives true, any
        // other string gives false, and any other type falls back to the palette's hideAll.
        val hideAll: Boolean? = when (val value = values?.hideAll) {
            is String -> value.toBoolean()
            is Boolean -> value
            else -> null
        } ?: palette.values?.hideAll

        // The continue-watching check drives isPlayIconVisible on each card.
        val isContinueWatching =
            palette.values?.context?.lowercase() == SpecialPaletteContext.CONTINUE_WATCHING.value
        // poster art outside a grid layout is shown as a slider
        if (artType == "poster" && mbListLayout != "grid") {
            artType = "slider"
        }
        // These resolved values go into HomePalette, while the card list below works out art type
        // and settings again from values and palette, so the poster-to-slider change does not
        // reach the cards.
        val textArea = values?.textArea ?: palette.values?.textArea
        val tips = values?.tips ?: palette.values?.tips
        val titleType = values?.titleType ?: palette.values?.titleType
        val metas = palettesMetaToMetas(
            palette.objects, values?.artType ?: palette.values?.artType,
            values?.artKind ?: palette.values?.artKind,
            palette.values?.badgeOnCanvas,
            values?.titleType ?: palette.values?.titleType,
            values?.cardTitleDisplaySetting ?: palette.values?.cardTitleDisplaySetting,
            (values?.tips ?: palette.values?.tips) == "all",
            values?.textArea ?: palette.values?.textArea,
            hideAll,
            palette.schemaId,
            palette.values?.recommendKey,
            isContinueWatching,
        )
        // The header falls back to the palette name when blank. genreId adds genre, person and
        // studio with 0 for null, e.g. genre 5, person null, studio 2 gives 7. Context and
        // recommendKey are always empty strings in this overload.
        return HomePalette(
            id = palette.idKey ?: "",
            schemaId = palette.schemaId ?: 0,
            order = index,
            header = if (palette.header.isNullOrBlank()) palette.name else palette.header,
            description = palette.description,
            artTypeOnList = artType,
            textArea = textArea,
            tips = tips,
            titleType = titleType,
            badgeOnList = palette.values?.badgeOnList,
            objects = metas,
            genreId = (palette.values?.genre ?: 0) + (palette.values?.person
                ?: 0) + (palette.values?.studio ?: 0),

            context = "",
            sortOrder = palette.values?.sortOrder,
            period = palette.values?.period,
            mbListLayout = mbListLayout,
            paletteId = palette.paletteId,

            recommendKey = "",
            linkCanvas = linkCanvas,
            hideAll = hideAll,
        )
    }

    /**
     * Builds a palette from an already fetched item list, using only the palette's own values.
     * Unlike the overload above, it passes on the lowercased context, recommendKey, linkCanvas and
     * hideAll unchanged.
     */
    internal fun createHomePaletteWithPalette(
        index: Int,
        palette: Palette,
        metas: List<Any?>?
    ): HomePalette {

        return HomePalette(
            id = palette.idKey ?: "",
            schemaId = palette.schemaId ?: 0,
            order = index,
            header = if (palette.header.isNullOrBlank()) palette.name else palette.header,
            description = palette.description,
            artTypeOnList = palette.values?.artTypeOnList,
            textArea = palette.values?.textArea,
            tips = palette.values?.tips,
            titleType = palette.values?.titleType,
            badgeOnList = palette.values?.badgeOnList,
            objects = palettesMetaToMetas(
                metas, palette.values?.artType,
                palette.values?.artKind,
                palette.values?.badgeOnCanvas,
                palette.values?.titleType,
                palette.values?.cardTitleDisplaySetting,
                palette.values?.tips == "all",
                palette.values?.textArea,
                palette.values?.hideAll,
                palette.schemaId,
                palette.values?.recommendKey,
                palette.values?.context?.lowercase() == SpecialPaletteContext.CONTINUE_WATCHING.value,
            ),
            genreId = (palette.values?.genre ?: 0) + (palette.values?.person
                ?: 0) + (palette.values?.studio ?: 0),

            context = palette.values?.context?.lowercase() ?: "",
            sortOrder = palette.values?.sortOrder,
            period = palette.values?.period,
            mbListLayout = palette.values?.mbListLayout,
            paletteId = palette.paletteId,

            recommendKey = palette.values?.recommendKey,
            linkCanvas = palette.values?.linkCanvas,
            hideAll = palette.values?.hideAll,

            )
    }

    /**
     * Maps each item by its runtime type to a card. The card's shouldShowBadge comes from
     * badgeOnCanvas, with false for null, while isPlayIconVisible comes from the caller's
     * continue-watching flag. A null list gives an empty list.
     */
    private fun palettesMetaToMetas(
        values: List<Any?>?, artType: String?, artKind: String?,
        badgeOnCanvas: Boolean?, titleTypeSetting: String?, cardTitleDisplaySetting: String?,
        isTipsVisible: Boolean, textArea: String?, hideAll: Boolean?,
        schemeId: Int?, recommendKey: String?, isPlayIconVisible: Boolean,
    ): List<HomePaletteObject> {
        // Items of an unhandled type, and objects or favorites with no usable content, become
        // blank HomePaletteObject entries, so the output always has one card per input item.
        var metas = values?.map { it ->
            val visiblePlayIcon = badgeOnCanvas ?: false
            when (it) {
                is jp.jalmebex.model.palettes.Object -> {
                    val meta = it.meta
                    val advert = it.advertising
                    if (meta !== null) {
                        HomePaletteObject(
                            meta = meta,
                            artType = artType,
                            artKind = artKind,
                            shouldShowBadge = visiblePlayIcon,
                            titleTypeSetting = titleTypeSetting,
                            cardTitleDisplaySetting = cardTitleDisplaySetting,
                            isTipsVisible = isTipsVisible,
                            textArea = textArea,
                            header = it.header,
                            description = it.description,
                            name = it.name,
                            isPlayIconVisible = isPlayIconVisible,
                        )
                    } else if (advert != null) {
                        // Advertising cards carry only the advert, title settings and art type,
                        // with no badge, tips or text area.
                        Timber.v("\u25ef advertising name=" + advert?.name)
                        // advertise
                        HomePaletteObject(
                            advertising = advert,
                            titleTypeSetting = titleTypeSetting,
                            cardTitleDisplaySetting = cardTitleDisplaySetting,
                            artType = artType
                        )
                    } else HomePaletteObject()
                }

                is Attribute -> {
                    // attribute
                    HomePaletteObject(
                        attribute = it,
                        cardTitleDisplaySetting = cardTitleDisplaySetting,
                        textArea = textArea
                    )
                }

                is Meta -> {
                    // search meta
                    HomePaletteObject(
                        meta = it,
                        artType = artType,
                        artKind = artKind,
                        shouldShowBadge = visiblePlayIcon,
                        titleTypeSetting = titleTypeSetting,
                        cardTitleDisplaySetting = cardTitleDisplaySetting,
                        isTipsVisible = isTipsVisible,
                        textArea = textArea,
                        header = it.header,
                        description = it.description,
                        name = it.name,
                        isPlayIconVisible = isPlayIconVisible,
                    )
                }

                is ViewingBookmarkX -> {
                    // viewing bookmark
                    HomePaletteObject(
                        bookmark = it,
                        artType = artType,
                        shouldShowBadge = visiblePlayIcon,
                        titleTypeSetting = titleTypeSetting,
                        cardTitleDisplaySetting = cardTitleDisplaySetting,
                        isTipsVisible = isTipsVisible,
                        textArea = textArea,
                        isPlayIconVisible = isPlayIconVisible,
                    )
                }

                is UserFavorite -> {
                    // user favorites
                    val meta = it.meta
                    // Only favorites that carry a meta become content cards; the others stay blank
                    // so list positions still match.
                    if (meta !== null) {
                        HomePaletteObject(
                            meta = meta,
                            artType = artType,
                            artKind = artKind,
                            shouldShowBadge = visiblePlayIcon,
                            titleTypeSetting = titleTypeSetting,
                            cardTitleDisplaySetting = cardTitleDisplaySetting,
                            isTipsVisible = isTipsVisible,
                            textArea = textArea,
                        )
                    } else HomePaletteObject()
                }

                is RentalMeta -> {
                    // rental with summary
                    HomePaletteObject(
                        meta = it,
                        artType = artType,
                        artKind = artKind,
                        shouldShowBadge = visiblePlayIcon,
                        titleTypeSetting = titleTypeSetting,
                        cardTitleDisplaySetting = cardTitleDisplaySetting,
                        isTipsVisible = isTipsVisible,
                        textArea = textArea
                    )
                }

                else -> HomePaletteObject()
            }
        } ?: listOf()

        // append a "show all" card unless the palette is a billboard, personalize_b or hide-all one
        if (schemeId != SchemeId.BILLBOARD_PALETTE.id
            && recommendKey != "personalize_b"
            && hideAll != true
            && metas.isNotEmpty()
        ) {
            // set for more card
            metas = metas.toMutableList()
            // Added when the palette is not a billboard, its recommendKey is not "personalize_b",
            // hideAll is not true (null counts as not true) and at least one card exists. For
            // example, three cards with hideAll null give four entries, the last with isShowAll
            // set.
            metas.add(HomePaletteObject().copy(isShowAll = true))
        }

        // The list is copied only when the show-all card is added; otherwise the mapped list is
        // returned as is.
        return metas
    }

}
