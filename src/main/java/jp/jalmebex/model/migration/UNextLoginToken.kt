/*
 * Moshi model of a login token response: an error code alongside access, refresh, user and
 * security tokens, all nullable and keyed by their own camelCase names.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class UNextLoginToken(
    /**
     * errorCode
     */
    @Json(name = "errorCode") val errorCode: String?,

    /**
     * accessToken
     */
    @Json(name = "accessToken") val accessToken: String?,

    /**
     * refreshToken
     */
    @Json(name = "refreshToken") val refreshToken: String?,

    /**
     * userToken
     */
    @Json(name = "userToken") val userToken: String?,

    /**
     * securityToken
     */
    @Json(name = "securityToken") val securityToken: String?
)
