/*
 * Serializable analytics parameters. Every field defaults to null, so callers pass only the fields
 * they need.
 */
package jp.jalmebex.model.analytics

import java.io.Serializable

data class EventParam(
    val meta_id: String? = null,
    val x: String? = null,
    val y: String? = null,
    val palette_id: String? = null,
    val ab_test_group: String? = null
) : Serializable
