/*
 * Enqueues player work and starts processing, each tied to an activity.
 */
package jp.jalmebex.episode.player

import android.app.Activity

interface PlayerJobServiceClient {
    fun enqueue(activity: Activity, workData: PlayerWork)
    fun start(activity: Activity)
}
