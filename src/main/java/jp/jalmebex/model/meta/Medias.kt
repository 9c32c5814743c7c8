/*
 * Wrapper matching a JSON object whose medias array holds Media entries.
 */
package jp.jalmebex.model.meta

data class Medias(
    val medias: List<Media>
)
