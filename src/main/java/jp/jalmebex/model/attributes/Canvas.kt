/*
 * The canvas object nested in an Attribute, holding one required integer id.
 */
package jp.jalmebex.model.attributes

data class Canvas(
    val id: Int
)
