package jp.jalmebex.activities

private suspend fun TopActivity.onFlag(needsForceLogout: Boolean) {
}
