/*
 * Exposes the view model's clickLinkText as an (Int, GenreType) function by delegation.
 */
package jp.jalmebex.episode

import jp.jalmebex.java.enums.GenreType

private class ClickLinkTextFunction(private val receiver: EpisodeViewModel) : (Int, GenreType) -> Unit by receiver::clickLinkText
