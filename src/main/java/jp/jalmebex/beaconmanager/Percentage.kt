/*
 * Progress marks paired with their sent percentage strings.
 */
package jp.jalmebex.beaconmanager

enum class Percentage(val value: String) {
    QUARTER("25"),
    HALF("50"),
    THREE_QUARTERS("75");

    /**
     * True only when target is a later mark: QUARTER with HALF gives true, HALF with HALF gives
     * false.
     */
    fun shouldSendTrack(target: Percentage) = when (this) {
        QUARTER -> target != QUARTER
        HALF -> target == THREE_QUARTERS
        THREE_QUARTERS -> false
    }
}
