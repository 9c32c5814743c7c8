/*
 * Loads everything the episode screen needs for a GetMeta action, for the given user id and token.
 * It combines the episode's detail meta with its parent metas, where parent lookup errors go to
 * EpisodeViewModelEmptyListRecovery and errors of the pair go to EpisodeViewModelErrorHandler. For
 * each new pair it derives the series id, recommend palette and season presence, then switches to
 * a combined flow of ten dependent lookups. transformLatest cancels the previous lookups whenever
 * a newer pair arrives, so only the latest pair's data is emitted.
 */
package jp.jalmebex.episode

import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.episodeusecase.SavedRecommend
import jp.jalmebex.episodeusecase.SavedSeries
import jp.jalmebex.java.MetaType
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

internal class ActionGetMetaFlow(
    private val viewModel: EpisodeViewModel,
    private val action: EpisodeViewModel.Action,
) : (Int?, UserToken?) -> Flow<EpisodeViewModel.CombineData> {
    /**
     * The action must be Action.GetMeta, or the cast throws; later uses of action.metaId rely on
     * this smart cast.
     */
    override fun invoke(userId: Int?, userToken: UserToken?): Flow<EpisodeViewModel.CombineData> = combine(
        viewModel.episodeUseCase.getEpisodeDetailMeta(
            (action as EpisodeViewModel.Action.GetMeta).metaId
        ),
        viewModel
            .episodeUseCase
            .getParentMeta(
                action.metaId
            )
            .catch(
                EpisodeViewModelEmptyListRecovery(

                )
            ),
        EpisodeViewModelMetaPairMapper()
    ).catch(
        EpisodeViewModelErrorHandler(

            viewModel
        )
    ).transformLatest { (episodeDetailMeta, parentMetas) ->
        Timber.v("Action.GetMeta: EpisodeDetailMeta=$episodeDetailMeta")
        Timber.v("Action.GetMeta: ParentMetas=$parentMetas")
        // Series id: the parent itself when it is a series, otherwise its parent
        val parentMeta = parentMetas.getOrNull(0).takeIf {
            // With an empty parent list, takeIf receives null and returns null, and the fallback
            // is null too, so the series id is null.
            it?.schemaId.let { type ->
                MetaType.get(
                    type
                )
            } == MetaType.Series
        }?.id ?: parentMetas.getOrNull(
            0
        )?.parentMetaId
        // The first parent's palette wins over the episode's; the result is null only when both
        // are null.
        val recommendPaletteId =
            parentMetas.getOrNull(
                0
            )?.recommendPaletteId ?: episodeDetailMeta.recommendPaletteId
        // Joins season_ids across all hierarchy types of the first parent, and a null list counts
        // as empty: types holding [1, 2] and null give [1, 2].
        val episodeIds = ( parentMetas.getOrNull(
            0
        )?.hierarchyTypes?.flatMap {
            it.season_ids ?: listOf()
        } ?: listOf() )
        // Seasons count as present if any season id was found or the first parent lists seasons;
        // only then is getSeries queried.
        val hasSeasons = episodeIds.isNotEmpty()
                || ( parentMetas.getOrNull(
                0
            )?.seasons?.isNotEmpty() ?: false )

        // The order of entries is fixed, and flowOf(null) keeps a slot filled when series or
        // entitlement is not fetched, so the array always has ten entries. Favorite state is
        // checked on the parent meta when the episode has one, otherwise on the episode itself.
        // Entitlement is checked only when isTvod is true.
        val flows:Array<Flow<*>> = arrayOf(
            viewModel.episodeUseCase.isFavorite(
                userId = userId,
                userToken = userToken,
                metaId = episodeDetailMeta.parentMetaId ?: episodeDetailMeta.metaId
            ),
            viewModel.episodeUseCase.getScore(
                userId = userId,
                userToken = userToken,
                episodeDetailMeta.metaId

            ),
            viewModel.episodeUseCase.getEpisodes(
                episodeDetailMeta.parentMetaId,
                parentMetas.getOrNull(
                    0
                )?.defaultSort,
                *((parentMetas.getOrNull(
                    0
                )?.hierarchyTypes ?: listOf()).toTypedArray())
            ),

            if (hasSeasons) viewModel.episodeUseCase.getSeries(parentMeta)
            else flowOf(null),
            viewModel.episodeUseCase.getRecommendMetas(
                recommendPaletteId?.toString()
            ),
            viewModel.episodeUseCase.getNextEpisode(
                episodeDetailMeta.metaId
            ),
            viewModel.episodeUseCase.getMediasIfMulti(
                episodeDetailMeta.metaId,
                episodeDetailMeta.isMulti ?: false
            ),
            if (episodeDetailMeta.isTvod == true) viewModel.episodeUseCase.checkEntitled(
                userId = userId,
                userToken = userToken,
                episodeDetailMeta.metaId
            )
            else flowOf(null),
            flowOf(userId),
            flowOf(userToken)
        )

        // Keeps emitting combined results until transformLatest cancels this block for a newer
        // meta pair.
        emitAll(
            EpisodeViewModelCombinedFlow(
                flows,
                episodeDetailMeta,
                recommendPaletteId,
                parentMetas.getOrNull(0),
                parentMeta
            )
                .catch {
                Timber.e(it.toString())
                // After a failure the screen still gets the detail meta, with favorite false,
                // score 0, empty saved objects and lists, and null for every remaining field.
                emit(
                    EpisodeViewModel.CombineData(
                        episodeDetailMeta,
                        false,
                        0,
                        SavedEpisode(),
                        SavedSeries(),
                        SavedRecommend(),
                        listOf(),
                        listOf(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            })
    }
}
