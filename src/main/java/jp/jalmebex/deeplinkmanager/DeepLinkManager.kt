/*
 * Declares the deep-link operations: Boolean checks that classify a nullable Uri or a path
 * segment, and lookups by meta or advertisement id that return Flows of nullable results, with tab
 * segment names kept in the companion.
 */
package jp.jalmebex.deeplinkmanager

import android.net.Uri

import androidx.fragment.app.FragmentManager

import jp.jalmebex.java.MetaType
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.palettes.Palette

import kotlinx.coroutines.flow.Flow

interface DeepLinkManager {
    fun isValidHomeDeepLink(uri: Uri?): Boolean
    fun isValidAddFavoriteDeepLink(uri: Uri?): Boolean
    fun addFavoriteIfValid(metaId: Int, fragmentManager: FragmentManager)
    fun isValidRankingDeepLink(uri: Uri?): Boolean
    fun isValidPaletteDeepLink(uri: Uri?): Boolean
    /**
     * Unlike the other isValid checks, this takes a string key and returns a Flow that may emit
     * null.
     */
    fun isValidSpecialPaletteDeepLink(idKey: String): Flow<Palette?>

    fun selectMyListTab(uri: Uri?): String?
    fun isValidMyListDeepLink(uri: Uri?): Boolean

    fun isValidWatchDeepLink(uri: Uri?): Boolean

    fun isValidTitleDeepLink(uri: Uri?): Boolean

    fun isValidPersonDeepLink(uri: Uri?): Boolean

    fun isValidAdvertisementDeepLink(uri: Uri?): Boolean

    fun isInAppDeeplink(uri: Uri?): Boolean

    fun getParentMeta(metaId: Int): Flow<Int?>
    fun getSchemaIdMetaType(metaId: Int): Flow<MetaType?>

    fun getHomeMeta(metaId: Int): Flow<HomeMeta?>
    fun isLoggedIn(): Boolean

    fun getMbListLayoutValue(): String?

    fun loginActivityToViewingHistory(segment: String): Boolean
    fun isContainToken(uri: Uri?): Boolean
    fun isIgnoreDeepLink(segment: String): Boolean
    fun isValidOsPermissionDeepLink(uri: Uri?): Boolean

    fun containsMyListSegment(segment: String): Boolean

    fun getAdvertisingUrl(advertiseId: Int): Flow<String?>

    /**
     * Path-segment names kept as compile-time constants so implementations and callers compare
     * against the same strings.
     */
    companion object {
        const val SEGMENT_ON_RENTAL = "on_rental"
        const val SEGMENT_FAVORITE = "favorite"
        const val SEGMENT_DOWNLOAD = "download"
        const val SEGMENT_VIEWING_HISTORY = "viewing_history"
        const val SEGMENT_CONTINUE_WATCHING = "continue_watching"
    }
}
