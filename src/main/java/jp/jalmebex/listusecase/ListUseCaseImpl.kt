/*
 * Implements ListUseCase by handing almost every call to one of the injected repositories,
 * renaming arguments where the repository uses other names. Only three methods add logic of their
 * own. isFavorite and addFavorite first read the login state from preferenceRepository and only
 * then switch to the favorite repository. fetchViewingBookmark reads the stored app config to
 * build a schema-id filter. The class keeps no state besides the repository references.
 */
package jp.jalmebex.listusecase

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.attributes.AttributesRepository
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.metas.MetaDSearchRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.home.Homes
import jp.jalmebex.model.palettes.Objects
import jp.jalmebex.model.palettes.Palettes
import jp.jalmebex.model.recommend.Recommend
import jp.jalmebex.model.rental.Rental
import jp.jalmebex.model.userfavorite.Favorites
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.recommend.RecommendRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.users.UserFavoriteRepository
import jp.jalmebex.users.UserViewingBookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Built by dependency injection, so each repository arrives ready to use and is only read, never
 * replaced.
 */
internal class ListUseCaseImpl @Inject constructor(
    private val metaDSearchRepository: MetaDSearchRepository,
    private val palettesRepository: PalettesRepository,
    private val metaRepository: MetaRepository,
    private val attributesRepository: AttributesRepository,
    private val userViewingBookmarkRepository: UserViewingBookmarkRepository,
    private val userFavoriteRepository: UserFavoriteRepository,
    private val recommendRepository: RecommendRepository,
    private val preferenceRepository: PreferenceRepository,
) : ListUseCase {

    override fun fetchGenres(
        id: Int,
        type: String,
        serviceType: ServiceType,
        paletteSortOrder: String,
        productionFrom: Int,
        productionTo: Int,
        duration: String?,
        page: Int,
        limit: Int,
        withTotalCount: Boolean,
    ): Flow<Genre> {
        // Passes every argument through unchanged, so filtering and paging happen entirely in the
        // search repository.
        return metaDSearchRepository.fetchGenres(
            id = id,
            type = type,
            serviceType = serviceType,
            paletteSortOrder = paletteSortOrder,
            productionFrom = productionFrom,
            productionTo = productionTo,
            duration = duration,
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
        )
    }

    /**
     * Palette info for any idKey comes from the repository's home-palette query.
     */
    override fun fetchPalettesInfos(idKey: String): Flow<Palettes> {
        return palettesRepository.getPalettesForHome(idKey = idKey)
    }

    override fun fetchPaletteContents(
        idKey: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean,
    ): Flow<Objects> {
        return palettesRepository.getPaletteObjects(
            idKey = idKey,
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
        )
    }

    override fun fetchPaletteContentsVerticalList(
        idKey: String,
        page: Int,
        withTotalCount: Boolean,
    ): Flow<Objects> {
        // No limit is passed here, so the page size is whatever getPaletteObjectsForVerticalList
        // applies.
        return palettesRepository.getPaletteObjectsForVerticalList(
            idKey = idKey,
            page = page,
            withTotalCount = withTotalCount,
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> {
        // The flow builder defers isLoggedIn() until collection, and it runs again on each
        // collection. The upstream emits only once, so transformLatest never cancels an earlier
        // inner flow.
        return flow { emit(preferenceRepository.isLoggedIn()) }.transformLatest {
            val flow =
                if (it) {
                    userFavoriteRepository.isFavorite(
                        userId = userId,
                        userToken = userToken,
                        modelId = modelId,
                    )
                } else {
                    // A logged-out user gets a single false, and the repository is not queried.
                    flowOf(false)
                }
            emitAll(flow)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> {
        return flow { emit(preferenceRepository.isLoggedIn()) }.transformLatest {
            // The exception is thrown while the flow is collected, not when addFavorite is called,
            // so the collector receives it and no add request is made.
            if (!it) throw AnonymousException.AnonymousTryFavoriteException
            emitAll(
                userFavoriteRepository.add(
                    userId = userId,
                    userToken = userToken,
                    modelId = modelId,
                ),
            )
        }
    }

    override fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> {
        // Delegates directly, without the login check that addFavorite performs first.
        return userFavoriteRepository.delete(
            userId = userId,
            userToken = userToken,
            modelId = modelId,
        )
    }

    override fun getMetasByContext(
        paletteContext: String,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
    ): Flow<Homes> {
        // A pure pass-through, including a null limit.
        return metaDSearchRepository.getMetasByContext(
            paletteContext = paletteContext,
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
        )
    }

    override fun fetchStudioList(
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
        sortOrder: String,
    ): Flow<Attributes> {
        // The studio list is served by the generic attribute listing, with sortOrder forwarded as
        // is.
        return attributesRepository.getAttributes(
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
            sortOrder = sortOrder,
        )
    }

    /**
     * Looks up a single home meta by its id.
     */
    override fun fetchMeta(metaId: Int): Flow<HomeMeta> {
        return metaRepository.getHomeMeta(
            metaId = metaId,
        )
    }

    override fun fetchViewingBookmark(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
    ): Flow<ViewingBookMarks> {
        // The config is read synchronously when this method is called, not when the returned flow
        // is collected. It may be null if nothing is stored under CONFIG.
        val appsConfig = preferenceRepository.getObject(
            preferenceKey = PreferenceKey.CONFIG,
            type = AppsConfig::class.java,
        )
        // The schema ids are joined with commas. For example, ids [3, 7] become "3,7", and a
        // missing config or id list yields an empty string.
        return userViewingBookmarkRepository.getViewingBookmark(
            userId = userId,
            userToken = userToken,
            metaSchemaIds = appsConfig?.continueWatchingMetaSchemaIds?.joinToString(",") ?: "",
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
        )
    }

    override fun fetchFavorite(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
    ): Flow<Favorites> {
        // Favorites are listed straight from the repository, with no login check, unlike
        // isFavorite.
        return userFavoriteRepository.getFavorite(
            userId = userId,
            userToken = userToken,
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
        )
    }

    override fun fetchRecommends(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
    ): Flow<Recommend> {
        // General recommendations come from the repository's fetchMetas with paging forwarded.
        return recommendRepository.fetchMetas(
            userId = userId,
            userToken = userToken,
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
        )
    }

    override fun fetchRelatedWithLastWatchMetas(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
        key: String,
    ): Flow<Recommend> {
        // The interface's key argument is forwarded under the repository's name recommendKey.
        return recommendRepository.fetchRelatedWithLastWatchMetas(
            userId = userId,
            userToken = userToken,
            page = page,
            limit = limit,
            withTotalCount = withTotalCount,
            recommendKey = key,
        )
    }

    override fun fetchRentals(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        sortOrder: String,
        withTotalCount: Boolean,
    ): Flow<Rental> {
        // The search repository calls the sort parameter order, so sortOrder is renamed here.
        return metaDSearchRepository.fetchRentals(
            userId = userId,
            userToken = userToken,
            page = page,
            limit = limit,
            order = sortOrder,
            withTotalCount = withTotalCount,
        )
    }

    /**
     * Returns the single attribute identified by genreId.
     */
    override fun fetchAttribute(genreId: Int): Flow<Attribute> {
        return attributesRepository.getAttribute(genreId)
    }
}
