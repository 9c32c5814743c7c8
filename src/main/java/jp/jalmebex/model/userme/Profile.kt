/*
 * Holds a user profile decoded from JSON, where the @Json annotations map snake_case keys onto
 * camelCase properties and the nested "values" object becomes a UserProfileValue. Java
 * serialization of a Profile also needs UserProfileValue to be Serializable.
 */
package jp.jalmebex.model.userme

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only id is non-null, so every other key may be absent or null.
 */
data class Profile(
    val id: Int,
    @Json(name = "avatar_file_url")
    val avatarFileUrl: String?,
    val birthday: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "display_name")
    val displayName: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "first_name_ruby")
    val firstNameRuby: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "last_name_ruby")
    val lastNameRuby: String?,
    @Json(name = "mail_address")
    val mailAddress: String?,
    @Json(name = "mail_address_verified_flag")
    val mailAddressVerifiedFlag: Boolean?,
    @Json(name = "membership_type")
    val membershipType: Int?,
    @Json(name = "parent_id")
    val parentId: Int?,
    @Json(name = "prefecture_code")
    val prefectureCode: String?,
    @Json(name = "ref_id")
    val refId: Int?,
    @Json(name = "rights_free_flag")
    val rightsFreeFlag: Boolean?,
    val sex: Int?,
    val status: Int?,
    val type: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    val uuid: String?,
    @Json(name = "values")
    val userProfileValue: UserProfileValue?
) : Serializable {

    /**
     * Computed on each read, with no stored field; a null type or any other string, including
     * other letter case, gives false.
     */
    val isAccount: Boolean
        get() = type == "account"
}
