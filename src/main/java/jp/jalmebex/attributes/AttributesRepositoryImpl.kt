/*
 * Builds query maps for the attributes API and wraps each request in a cold flow that emits one
 * response per collection. Each method starts a fresh QueryMapBuilder from the injected
 * QueryStringProvider and adds its own parameters. It then appends the app ID and device code
 * before calling build(). Filter conditions are serialized to JSON with JsonConverter and sent
 * under the Q key.
 */
package jp.jalmebex.attributes

import javax.inject.Inject
import jp.jalmebex.api.AttributesApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.QueryStringProvider.QueryStringKey
import jp.jalmebex.api.query.AttributeQuery
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.attributes.Attributes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AttributesRepositoryImpl @Inject constructor(
    private val attributesApi: AttributesApi,
    private val queryStringProvider: QueryStringProvider,
    private val jsonConverter: JsonConverter
) : AttributesRepository {

    /**
     * 属性（スタジオ）の一覧を取得します.
     *
     * @param page
     * @param limit
     * @param withTotalCount
     * @param sortOrder
     *
     * @return [Attributes]
     */
    override fun getAttributes(page: Int, limit: Int?, withTotalCount: Boolean, sortOrder: String) = flow {
        // The studio query takes its sort from AttributeQuery.Sort.get(sortOrder), and limit may
        // be null here. Both an explicit LIMIT parameter and addLimit() are applied; how they
        // combine is decided by QueryMapBuilder.
        emit(attributesApi.getAttributes(
            queryStringProvider.QueryMapBuilder()
                .addParameter(QueryStringKey.Q, jsonConverter.toJson(
                    AttributeQuery(
                        condition = AttributeQuery.Condition(type = "studio"),
                        sort = AttributeQuery.Sort.get(sortOrder)
                    ),
                    AttributeQuery::class.java
                ))
                .addParameter(QueryStringKey.PAGE, page)
                .addParameter(QueryStringKey.LIMIT, limit)
                .addParameter(QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
                .addAppId()
                .addDeviceCode()
                .addLimit()
                .build()
        ))
    }

    override fun getPersons(keyword: String, page: Int, limit: Int, withTotalCount: Boolean) = flow {
        // Person search calls the separate getAttributesDSearch endpoint, filtering by type person
        // with nameNoKana set and passing the keyword as its own parameter. Unlike the studio
        // list, it sets no sort and does not call addLimit().
        emit(attributesApi.getAttributesDSearch(
            queryStringProvider.QueryMapBuilder()
                .addParameter(QueryStringKey.Q, jsonConverter.toJson(
                    AttributeQuery(
                        condition = AttributeQuery.Condition(type = "person", nameNoKana = true)
                    ),
                    AttributeQuery::class.java
                ))
                .addParameter(QueryStringKey.KEYWORD, keyword)
                .addParameter(QueryStringKey.PAGE, page)
                .addParameter(QueryStringKey.LIMIT, limit)
                .addParameter(QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
                .addAppId()
                .addDeviceCode()
                .build()
        ))
    }

    override fun getAttribute(attributeId: Int): Flow<Attribute> {
        return flow {
            // Fetches one attribute by ID with EXPAND_OBJECT_FLAG fixed at 0; it is the only
            // method here that also calls addDataSource().
            emit(attributesApi.getAttribute(attributeId, queryStringProvider.QueryMapBuilder()
                .addParameter(QueryStringKey.EXPAND_OBJECT_FLAG, 0)
                .addAppId()
                .addDeviceCode()
                .addDataSource()
                .build()
                ))
        }
    }
}
