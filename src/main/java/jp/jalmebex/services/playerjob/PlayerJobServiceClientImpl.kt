/*
 * Implements PlayerJobServiceClient by delegating to PlayerJobServiceImpl: start launches that
 * service and enqueue passes each PlayerWork item to its enqueueWork.
 */
package jp.jalmebex.services.playerjob

import android.app.Activity
import android.content.Intent
import jp.jalmebex.episode.player.PlayerJobServiceClient
import jp.jalmebex.episode.player.PlayerWork
import javax.inject.Inject

/**
 * プレイヤー制御キュー用ジョブを実行するためのサービスクライアント
 */
class PlayerJobServiceClientImpl @Inject constructor() : PlayerJobServiceClient {
    override fun start(activity: Activity) {
        // The explicit intent names the service class, so no intent filter is involved.
        val intent = Intent(activity, PlayerJobServiceImpl::class.java)
        activity.startService(intent)
    }

    override fun enqueue(activity: Activity, workData: PlayerWork) {
        PlayerJobServiceImpl.enqueueWork(activity, workData)
    }
}
