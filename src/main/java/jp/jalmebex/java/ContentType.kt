/*
 * Kinds of content item: series, season, episode or movie.
 */
package jp.jalmebex.java

enum class ContentType {
    SERIES, SEASON, EPISODE, MOVIE
}
