package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** [entitledBrId] を受け取り、そのまま [Flow] として返すフローを返す */
internal val VideoPlayerViewModel.debugErrorLogUserFlow
    get() = { entitledBrId: Int?, _: UserToken? ->
        flowOf(entitledBrId)
    }
