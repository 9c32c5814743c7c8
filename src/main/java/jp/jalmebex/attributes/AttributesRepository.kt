/*
 * Contract for loading studio attribute lists, keyword person searches and single attributes, each
 * returned as a Flow of the response.
 */
package jp.jalmebex.attributes

import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.attributes.Attributes
import kotlinx.coroutines.flow.Flow

interface AttributesRepository {
    fun getAttributes(page: Int, limit: Int?, withTotalCount: Boolean, sortOrder: String): Flow<Attributes>
    fun getPersons(keyword: String, page: Int, limit: Int, withTotalCount: Boolean): Flow<Attributes>
    fun getAttribute(attributeId: Int): Flow<Attribute>
}
