/*
 * Holds one user record that Moshi parses from JSON with snake_case keys, and copies it into a
 * Profile through toProfile. Every field except id is nullable, so keys that are missing or null
 * in the payload become null rather than failing to decode.
 */
package jp.jalmebex.model.userme

import com.squareup.moshi.Json

/**
 * id is the only non-nullable property, and the JSON key values is read into userProfileValue
 * instead of a field with the same name.
 */
data class User(
    val id: Int,
    @Json(name = "avatar_file_url") val avatarFileUrl: String?,
    val birthday: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "first_name_ruby") val firstNameRuby: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "last_name_ruby") val lastNameRuby: String?,
    @Json(name = "mail_address") val mailAddress: String?,
    @Json(name = "mail_address_verified_flag") val mailAddressVerifiedFlag: Boolean?,
    @Json(name = "membership_type") val membershipType: Int?,
    @Json(name = "parent_id") val parentId: Int?,
    @Json(name = "prefecture_code") val prefectureCode: String?,
    @Json(name = "ref_id") val refId: Int?,
    @Json(name = "rights_free_flag") val rightsFreeFlag: Boolean?,
    val sex: Int?,
    val status: Int?,
    val type: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    val uuid: String?,
    @Json(name = "values") val userProfileValue: UserProfileValue?
) {
    /**
     * Passes each property to the Profile constructor by name and leaves its value unchanged, so a
     * new User field reaches Profile only if it is added here too.
     */
    fun toProfile() = Profile(
        id = id,
        avatarFileUrl = avatarFileUrl,
        birthday = birthday,
        createdAt = createdAt,
        displayName = displayName,
        firstName = firstName,
        firstNameRuby = firstNameRuby,
        lastName = lastName,
        lastNameRuby = lastNameRuby,
        mailAddress = mailAddress,
        mailAddressVerifiedFlag = mailAddressVerifiedFlag,
        membershipType = membershipType,
        parentId = parentId,
        prefectureCode = prefectureCode,
        refId = refId,
        rightsFreeFlag = rightsFreeFlag,
        sex = sex,
        status = status,
        type = type,
        updatedAt = updatedAt,
        uuid = uuid,
        userProfileValue = userProfileValue
    )
}
