/*
 * Error body variant without a numeric code: a message, a result flag and an optional type.
 */
package jp.jalmebex.model

data class ErrorResponseWithoutCode(
    val message: String,
    val result: Boolean,
    val type: String?
)
