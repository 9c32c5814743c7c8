/*
 * Receives elapsed milliseconds from NextEpisodeCountTimer, then a final signal when the countdown
 * ends.
 */
package jp.jalmebex.episode

interface NextEpisodeCountTimerCallback {
    fun onProgress(progress: Int)
    fun onFinish()
}
