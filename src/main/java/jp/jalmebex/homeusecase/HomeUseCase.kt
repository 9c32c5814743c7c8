/*
 * Declares the home screen's data access: identity and AB-test values, plus fetch methods that
 * each return a Flow of one model type. fetchPalette needs a Canvas, such as one from fetchCanvas.
 */
package jp.jalmebex.homeusecase

import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.canvases.Canvas
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import kotlinx.coroutines.flow.Flow

interface HomeUseCase {
    val vuid: String
    val canvasKey: String
    val userAbTestGroup: String?

    fun fetchMaster(): Flow<Master>

    fun fetchLinkSets(): Flow<LinkSets>

    fun fetchAttribute(attributeId: Int): Flow<Attribute>

    fun fetchAttributes(): Flow<Attributes>

    fun fetchCanvas(canvasId: String): Flow<Canvas>

    /**
     * userId and userToken are nullable, so palettes can be requested without a signed-in user.
     */
    fun fetchPalette(userId: Int?, userToken: UserToken?, canvas: Canvas): Flow<HomePalette>

    fun fetchMeta(metaId: Int): Flow<HomeMeta>
}
