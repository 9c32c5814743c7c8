/*
 * Turns a Recommend result into list state, with one item per meta and the title taken from
 * data.name. For each meta it runs a favorite lookup through tokenUseCase.tokenProcessor. It waits
 * for that flow to finish before mapping the next meta, so the lookups run one after another
 * inside this call.
 */
package jp.jalmebex.list

import jp.jalmebex.model.recommend.Recommend
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class SpecialPaletteVerticalViewModelRecommendAction (
    val model: SpecialPaletteVerticalViewModel
): suspend (Recommend) -> Unit {
    override suspend fun invoke(data:Recommend) {
        Timber.d(data.toString())
        val state = model._state.value.copy(
            items = model._state.value.items.toMutableList()
                .apply {
                    clear()
                    addAll(
                        (data.metas ?: listOf()).map { meta ->
                            // Starts as an empty item; the collector may replace it
                            val item = Ref.ObjectRef<SpecialPaletteVerticalItem>()
                            item.element = SpecialPaletteVerticalItem.invoke()
                            model.tokenUseCase.tokenProcessor(
                                VerticalFavoriteFetcher(
                                    viewModel = model,
                                    meta = meta,
                                )::invoke
                            ).catch {
                                // A failed lookup keeps the meta as not favorite.
                                model.favoriteItemCollector(item, meta)(false)
                                // After the fallback value is set, the error goes to
                                // IsFavoriteErrorHandler together with this flow's collector.
                                IsFavoriteErrorHandler(model)(this, it)
                            }
                                .collectLatest(model.favoriteItemCollector(item, meta))
                            item.element
                        }
                    )
                },
            hasCalledApi = true,
            willAppend = !model._state.value.isFirst,
            totalCount = data.totalCount ?: model._state.value.totalCount,
            nextPage = model._state.value.nextPage,
            isRefreshing = false,
            title = data.name,
        )
        model._state.emit(state)
    }
}
