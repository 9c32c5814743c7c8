/*
 * Serializable error payload with a type, a message and a numeric code.
 */
package jp.jalmebex.model

import java.io.Serializable

data class Error(val type: String, val message: String, val code: Int) : Serializable
