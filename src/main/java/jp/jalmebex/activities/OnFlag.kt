/*
 * The body is empty, so calling it has no effect for either flag value.
 */
package jp.jalmebex.activities

internal suspend fun TopActivity.onFlag(needsForceLogout: Boolean) {
}
