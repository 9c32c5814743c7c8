/*
 * Loads the content of every palette on a canvas and pushes each result, as a HomePalette, into
 * one downstream collector. invoke walks the canvas structure in order and picks a fetch path by
 * the palette's schemaId: a repository lookup by idKey, the special-palette flow, home-palette
 * queries with SVOD/TVOD flags, or the last-watched recommendation. Each inner flow is fully
 * collected before the next structure entry starts, so emissions arrive grouped in structure
 * order. Each path catches its own flow's errors and hands them to a per-path handler together
 * with the palette's index.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.api.query.HomeQuery
import jp.jalmebex.java.VODType
import jp.jalmebex.java.enums.SchemeId
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.canvases.Canvas
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * userId and userToken may be null; only the last-watched recommendation path checks them itself,
 * while the special path passes them on as they are.
 */
internal class HomeUseCaseImplFetchPalette(
    private val canvas: Canvas,
    private val impl:HomeUseCaseImpl,
    private val userId: Int?,
    private val userToken: UserToken?
){
    /**
     * Suspends until every palette fetch has finished, and a null or empty structure list emits
     * nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<HomePalette>) {
        canvas.structure?.forEachIndexed { index, structure ->
            with(structure) {
                palette?.also {
                    // Branches are tried top to bottom and only the first match runs; a palette
                    // whose schemaId matches none, or a structure without a palette, is skipped
                    // with no emission.
                    when {
                        it.schemaId in listOf(
                            SchemeId.BILLBOARD_PALETTE.id,
                            SchemeId.MANUAL_PALETTE.id,
                            SchemeId.RECOMMEND_PALETTE_SCHEME_ID.id
                        ) -> {
                            Timber.i("${it.schemaId}")
                            // A palette with a null idKey is skipped silently. FetchPaletteFirst
                            // receives the repository results for this index and structure, and a
                            // failure goes to FetchPaletteErrorFlow with the catch block's
                            // collector and the exception.
                            it.idKey?.also { idKey ->
                                impl.palettesRepository.getPalettesForHome(idKey)
                                    .catch { e -> FetchPaletteErrorFlow(collector, impl, index, it)(this, e) }
                                    .collect(FetchPaletteFirst(collector, impl, index, structure))
                            }
                        }
                        it.schemaId == SchemeId.SPECIAL_PALETTE.id -> {
                            Timber.d("--------SPECIAL_PALETTE $index")
                            // Its errors go to FetchPaletteEmptyError with this index and palette,
                            // and each successful result is forwarded unchanged.
                            impl.getSpecialPaletteFlow(
                                uId = userId,
                                uToken = userToken,
                                index = index,
                                palette = it
                            ).catch {
                                    e -> FetchPaletteEmptyError(impl, index, it)(this, e)
                            }.collect {homePalette ->
                                    Timber.d("--------SPECIAL_PALETTE ${homePalette.objects?.size}")
                                    FetchPaletteForwarder(collector).emit(homePalette)
                            }
                        }
                        // Covers the genre, person and studio schemes and the generic ranking
                        // scheme. The SVOD and TVOD flags in the query come from the schemaId
                        // through VODType, unlike the two ranking branches below, which set them
                        // by hand.
                        it.schemaId in listOf(
                            SchemeId.GENRE_PALETTE.id,
                            SchemeId.PERSON_PALETTE.id,
                            SchemeId.STUDIO_PALETTE.id,
                            SchemeId.GENRE_PALETTE_SVOD.id,
                            SchemeId.GENRE_PALETTE_TVOD.id,
                            SchemeId.PERSON_PALETTE_SVOD_SCHEME_ID.id,
                            SchemeId.PERSON_PALETTE_TVOD_SCHEME_ID.id,
                            SchemeId.STUDIO_PALETTE_SVOD_SCHEME_ID.id,
                            SchemeId.STUDIO_PALETTE_TVOD_SCHEME_ID.id,
                            SchemeId.RANKING_PALETTE_SCHEME_ID.id
                        ) -> {
                            Timber.d("--------GENRE_PERSON_STUDIO_PALETTE")
                            impl.getHomePaletteFlow(
                                index = index,
                                palette = it,
                                query = HomeQuery(impl.deviceService.deviceCode,
                                    it,
                                    svodFlag = VODType.isSvod(schemaId = it.schemaId),
                                    tvodFlag = VODType.isTvod(schemaId = it.schemaId))
                            ).catch { e ->
                                GenrePersonStudioPaletteEmptyError(impl, index, it)(this, e)
                            }.collect {homePalette ->
                                fun getResultList(){
                                    Timber.d("--------GENRE_PERSON_STUDIO_PALETTE ${homePalette.objects?.size}")
                                }
                                // The log call runs inside runCatching, so a failure while logging
                                // is swallowed and the palette is still forwarded.
                                runCatching {
                                    getResultList()
                                }
                                GenrePersonStudioPaletteForwarder(collector).emit(homePalette)
                            }

                        }
                        // The TVOD ranking query passes svodFlag as null and tvodFlag as true,
                        // whereas the SVOD branch below sets both flags explicitly.
                        it.schemaId == SchemeId.RANKING_PALETTE_TVOD_SCHEME_ID.id -> {
                            impl.getHomePaletteFlow(
                                index = index,
                                palette = it,
                                query = HomeQuery(
                                    impl.deviceService.deviceCode,
                                    palette = it,
                                    svodFlag = null,
                                    tvodFlag = true
                                )
                            ).catch { e ->
                                TvodRankingPaletteEmptyError(impl, index, it)(this, e)
                            }.collect(TvodRankingPaletteForwarder(collector))

                        }
                        // This branch has the same shape as the TVOD ranking branch, with its own
                        // error handler and forwarder.
                        it.schemaId == SchemeId.RANKING_PALETTE_SVOD_SCHEME_ID.id -> {
                            impl.getHomePaletteFlow(
                                index = index,
                                palette = it,
                                query = HomeQuery(
                                    impl.deviceService.deviceCode,
                                    palette = it,
                                    svodFlag = true,
                                    tvodFlag = false
                                )
                            ).catch { e ->
                                SvodRankingPaletteEmptyError(impl, index, it)(this, e)
                            }.collect(SvodRankingPaletteForwarder(collector))
                        }

                        it.schemaId == SchemeId.RECOMMEND_TO_LAST_WATCHED_SCHEME_ID.id -> {
                            // values may be null, which leaves recommendKey null, and the check
                            // below treats that as missing.
                            val recommendKey = it.values?.recommendKey
                            // A query needs all three of userId, userToken and a non-blank
                            // recommendKey. If any is missing, an empty palette is still emitted
                            // for this index.
                            if (userId != null && userToken != null && !recommendKey.isNullOrBlank()) {
                                // Fetches the first page of 12 items. A failure emits an
                                // empty palette for the same index, so later palettes
                                // still load.
                                impl.recommendRepository.fetchRelatedWithLastWatchMetas(
                                    userId = userId, userToken = userToken,
                                    page = 1, limit = 12, withTotalCount = false,
                                    recommendKey = recommendKey ?: ""
                                ).catch { e ->
                                    Timber.e(e)
                                    collector.emit(
                                        impl.createHomePaletteWithPalette(index, it, emptyList())
                                    )
                                }.collect(FetchPaletteRecommend(it, collector, impl, index))
                            } else {
                                //feed back data rỗng cho home
                                collector.emit(
                                    impl.createHomePaletteWithPalette(index, it, emptyList())
                                )
                            }
                        }
                    }
                }
            }

        } ?: Unit
    }
}
