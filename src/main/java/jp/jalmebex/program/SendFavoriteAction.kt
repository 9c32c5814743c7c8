/*
 * Toggles the favorite state. When isFavorite is true, it tracks a my-list removal and sends
 * DeleteFavorite; otherwise it tracks a my-list addition and sends AddFavorite. In both branches,
 * the tracking event carries the fragment's metaId and parentMetaId and is sent before the view
 * model action.
 */
package jp.jalmebex.program

import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider

private suspend fun ProgramFragment.sendFavoriteAction(isFavorite: Boolean) {
    if (isFavorite) {
        leanplumManager.trackEvent(
            LeanplumEvent.MYLIST_REMOVE,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.META_ID, metaId)
                .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                .build()
        )
        viewModel.dispatchAction.send(ProgramViewModel.Action.DeleteFavorite)
    } else {
        leanplumManager.trackEvent(
            LeanplumEvent.MYLIST_ADD,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.META_ID, metaId)
                .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                .build()
        )
        viewModel.dispatchAction.send(ProgramViewModel.Action.AddFavorite)
    }
}
