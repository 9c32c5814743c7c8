/*
 * Contract for fetching one attribute set's attributes as a flow.
 */
package jp.jalmebex.attributesets

import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

interface AttributeSetsRepository {
    /**
     * The token may be null.
     */
    fun getAttributes(userToken: UserToken?, setId: String): Flow<Attributes>
}
