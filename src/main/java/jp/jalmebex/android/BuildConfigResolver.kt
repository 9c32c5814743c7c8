/*
 * Groups app settings into one immutable value: application identity, version, service and web
 * URLs, build type, flavor, and identifiers for outside services.
 */
package jp.jalmebex.android

/**
 * No property has a default or a nullable type, so every value must be passed when constructing;
 * as a data class, instances compare by value and can be copied with changes.
 */
data class BuildConfigResolver(
    val applicationId: String,
    val isDebug: Boolean,
    val versionCode: Int,
    val versionName: String,
    val baseUrl: String,
    val masterUrl: String,
    val tokenUrl: String,
    val playerProxyUrl: String,
    val playbackProxyUrl: String,
    val buildType: String,
    val trackUrl: String,
    val localTrackUploadUrl: String,
    val flavor: String,
    val webUrl:String,
    val webDomain:String,
    val streaksOvpId:Int,
    val googleAuthClientId: String,
    val leanplumAppId: String,
    val leanplumAccessKey: String,
    val castReceiverName: String,
    val migrationMessages: String,
    val uNextLoginToken: String
)
