/*
 * Fetches a canvas by building a query map from the id-or-key, the object flag, the app id and the
 * device code. It then calls the API once and emits that single result.
 */
package jp.jalmebex.canvases

import javax.inject.Inject
import jp.jalmebex.api.CanvasesApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.model.canvases.Canvas
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CanvasesRepositoryImpl @Inject constructor(
    private val canvasesApi: CanvasesApi,
    private val queryStringProvider: QueryStringProvider,
) : CanvasesRepository {
    /**
     * Cold flow: nothing is requested until it is collected, and each collection repeats the call.
     * API exceptions propagate to the collector.
     */
    override fun getCanvases(idOrKey: String, withObject: Boolean): Flow<Canvas> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.ID_OR_KEY, idOrKey)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_OBJECTS, withObject)
            .addAppId()
            .addDeviceCode()
            .build()
        val response = canvasesApi.getCanvases(query)
        emit(response)
    }
}
