/*
 * Contract for fetching link sets by set id as a Flow.
 */
package jp.jalmebex.linksets

import jp.jalmebex.model.linksets.LinkSets
import kotlinx.coroutines.flow.Flow

interface LinkSetsRepository {

    fun getLinkSets(setId: String): Flow<LinkSets>
}
