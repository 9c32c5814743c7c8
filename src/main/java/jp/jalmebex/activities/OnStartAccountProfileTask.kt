/*
 * Reads the first emitted account profile and swaps the stored last profile id for the new one. If
 * there is no profile, it returns before reading the stored id. When the stored id is positive and
 * differs from the new one, the old profile's downloads are removed first.
 */
package jp.jalmebex.activities

import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.flow.firstOrNull

internal class OnStartAccountProfileTask(private val activity: TopActivity) {
    suspend fun run() {
        val userProfile = activity.preferenceRepository.getAccountProfile().firstOrNull()
        // A null or empty profile flow stops the task before the stored id is read or removed.
        userProfile ?: return
        val newUserProfileId = userProfile.id
        val currentUserProfileId =
                activity.preferenceRepository.getValue<Int>(PreferenceKey.LAST_ACCOUNT_USER_PROFILE_ID)
                        .also {
                            // The stored id is removed on every read and written back in both
                            // branches below.
                            activity.preferenceRepository.removeValue(PreferenceKey.LAST_ACCOUNT_USER_PROFILE_ID)
                        }
        // Example: stored 3 and new 5 removes downloads for 3, then stores 5. Stored 0, or stored
        // 5 and new 5, only stores 5.
        if (currentUserProfileId > 0 && newUserProfileId != currentUserProfileId) {
            // 切り替わるプロファイルのダウンロード情報削除
            // 前回が0の場合は初起動または未ログイン状態だと思われるので削除しないで保存だけ更新する
            activity.downloadServiceClient.removeAll(currentUserProfileId)
            activity.preferenceRepository.putValue(PreferenceKey.LAST_ACCOUNT_USER_PROFILE_ID, newUserProfileId)
        } else {
            activity.preferenceRepository.putValue(PreferenceKey.LAST_ACCOUNT_USER_PROFILE_ID, newUserProfileId)
        }
    }
}
