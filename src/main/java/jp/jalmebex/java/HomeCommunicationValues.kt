/*
 * Holds the texts, link URLs, colors, and modal size and position of a home-screen message. It
 * sorts each of its two link URLs by the host that Android's Uri.parse reads from it.
 */
package jp.jalmebex.java

import android.net.Uri

data class HomeCommunicationValues(
    val title: String,
    val firstText: String,
    val firstActionUrl: String,
    val secondText: String,
    val secondActionUrl: String,
    val textColor: Int,
    val actionColor: Int,
    val backgroundColor: Int,
    val frameColor: Int,
    val closeButtonColor: Int,
    val modalWidth: Int,
    val modalHeight: Int,
    val modalXCoordinate: Int,
    val modalYCoordinate: Int
) {
    /**
     * A link counts as meta only when its host equals one of these strings exactly. A URL without
     * a host gives null, which matches neither check.
     */
    private val hostOfMeta = listOf("title", "watch", "meta")

    private val hostOfAdvertise = "advertisement"

    fun isFirstLinkToMeta(): Boolean {
        return hostOfMeta.contains(Uri.parse(firstActionUrl).host)
    }

    fun isFirstLinkToAdvertise(): Boolean {
        return hostOfAdvertise == Uri.parse(firstActionUrl).host
    }

    fun isSecondLinkToMeta(): Boolean {
        return hostOfMeta.contains(Uri.parse(secondActionUrl).host)
    }

    fun isSecondLinkToAdvertise(): Boolean {
        return hostOfAdvertise == Uri.parse(secondActionUrl).host
    }
}
