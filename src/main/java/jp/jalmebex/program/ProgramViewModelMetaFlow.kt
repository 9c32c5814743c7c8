/*
 * Builds the program screen's combined data stream for a GetMeta action and a given user. For each
 * emission of the program's metadata it switches to a new combination of several streams: favorite
 * status, series, episodes, recommendations, viewing bookmark, and the user id and token. The
 * latest values of all of these are packed into a CombineResult.
 */
package jp.jalmebex.program

import jp.jalmebex.java.MetaType
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.program.ProgramViewModel.Action
import jp.jalmebex.program.ProgramViewModel.CombineResult
import jp.jalmebex.programusecase.SavedEpisode
import jp.jalmebex.programusecase.SavedRecommend
import jp.jalmebex.programusecase.SavedSeries
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class ProgramViewModelMetaFlow(
    private val viewModel: ProgramViewModel,
    private val action: Action,
) : Lambda<Flow<CombineResult>>(2),
    Function2<Int?, UserToken?, Flow<CombineResult>> {

    override fun invoke(userId: Int?, userToken: UserToken?): Flow<CombineResult> {
        // The action must be GetMeta; any other Action fails this cast.
        val metaId = (action as Action.GetMeta).metaId
        val programMetaData = viewModel.programUseCase.getProgramMetaData(metaId)
        // flatMapLatest cancels the previous combination when new metadata arrives, so a result
        // never pairs an old meta with newer child data.
        return programMetaData
            .flatMapLatest { meta ->
                val seriesId = when (MetaType.get(meta.schemaId)) {
                    MetaType.Series -> meta.metaId
                    else -> meta.parentMetaId
                }
                val flows = arrayOf(
                    viewModel.programUseCase.isFavorite(
                        userId,
                        userToken,
                        meta.metaId,
                    ),
                    viewModel.programUseCase.getSeries(seriesId),
                    viewModel.programUseCase
                        .getEpisodes(
                            metaId,
                            meta.defaultSort,
                            *meta.hierarchyTypes.orEmpty().toTypedArray(),
                        ),
                    viewModel.programUseCase.getRecommendMetas(meta.recommendPaletteId?.toString()),
                    // No bookmark lookup when the program itself is the series
                    if (seriesId == null || metaId != seriesId) {
                        // Runs when the series is unknown or is a different meta, e.g. metaId 5
                        // whose parent series is 3.
                        viewModel.programUseCase.getViewingBookmark(
                            userId,
                            userToken,
                            listOf(metaId)
                        )
                    } else {
                        flowOf(null)
                    },
                    flowOf(userId),
                    flowOf(userToken),
                )
                combine(*flows) {
                    // The indices follow the order of the array above, so reordering the flows
                    // means updating these casts too. The bookmarks, user id and token may be
                    // null.
                    CombineResult(
                        meta = meta,
                        isFavorite = it[0] as Boolean,
                        seriesData = it[1] as SavedSeries,
                        episodesData = it[2] as SavedEpisode,
                        recommendsData = it[3] as SavedRecommend,
                        viewingBookMarks = it[4] as ViewingBookMarks?,
                        viewingUserId = it[5] as? Int,
                        viewingUserToken = it[6] as? UserToken
                    )
                }
            }
    }
}
