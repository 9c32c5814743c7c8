/*
 * Contract for fetching one canvas by id or key as a flow.
 */
package jp.jalmebex.canvases

import jp.jalmebex.model.canvases.Canvas
import kotlinx.coroutines.flow.Flow

interface CanvasesRepository {
    fun getCanvases(idOrKey: String, withObject: Boolean): Flow<Canvas>
}
