package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.favorite.Favorite
import jp.jalmebex.model.userfavorite.Favorites

import kotlinx.coroutines.flow.Flow

interface UserFavoriteRepository {
    fun getFavorite(userId: Int?, userToken: UserToken?, page: Int,
                    limit: Int?, withTotalCount: Boolean): Flow<Favorites>

    fun fetch(userId: Int?, userToken: UserToken?, page: Int,
              limit: Int, sortOrder: String, withTotalCount: Boolean,
              lastEvaluatedKey: String?): Flow<Favorite>

    fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>

    fun add(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>

    /**
     * Delete takes either a list of model ids or a single id; both emit a non-null Boolean, as add
     * does.
     */
    fun delete(userId: Int?, userToken: UserToken?, modelIds: List<Int>): Flow<Boolean>

    fun delete(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>
}
