/*
 * Builds playback tracking events and periodic beacons and sends them through BeaconRepository on
 * an IO coroutine scope. sendTrack merges default and event parameters, updates the play-time
 * counters for the event kind, then sends without waiting. Once a Dispose send completes or fails,
 * local tracking is stopped and its log is sent if needed. startBeaconTimer replaces any running
 * timer with one that asks the caller for an event every 30 seconds and sends it as a beacon. Play
 * time lives in startPlayingDate and playbackSeconds, which sendTrack and getPlaybackSeconds
 * share.
 */
package jp.jalmebex.beaconmanager

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.jalmebex.beacon.BeaconRepository
import jp.jalmebex.logtrackmanager.LogTrackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber

private const val BEACON_TIMER_DURATION_SEC = 30L
private const val BEACON_TIMER_OFFLINE_DURATION_SEC = 60L

class BeaconManagerImpl @Inject constructor(
    internal val beaconRepository: BeaconRepository,
    internal val beaconParamProvider: BeaconParamProvider,
    private val logTrackManager: LogTrackManager
) : BeaconManager {

    /**
     * A fresh Job with the IO dispatcher, so sends and timer work run off the caller's thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private var beaconTimer: Timer? = null
    private var startPlayingDate: Date? = null
    private var playbackSeconds: Long = 0

    private val beaconTimerDuration =
        TimeUnit.SECONDS.toMillis(BEACON_TIMER_DURATION_SEC)
    private val beaconTimerDurationOffline =
        TimeUnit.SECONDS.toMillis(BEACON_TIMER_OFFLINE_DURATION_SEC)

    override fun sendTrack(track: BeaconEvent.Track) {
        val builder = beaconParamProvider.BeaconParamBuilder()
            .defaultParams()
            .addEventParam(track.getParams())

        when (track) {
            is BeaconEvent.Track.Play -> {
                // The Elvis operator keeps the first start time if Play arrives twice without a
                // Pause in between.
                startPlayingDate = startPlayingDate ?: Date()
            }
            is BeaconEvent.Track.Pause -> {
                // Pause reports the running total but does not reset it, so a later Pause or Ended
                // also includes earlier segments.
                builder.addPlayingSeconds(getPlaybackSeconds())
            }
            is BeaconEvent.Track.Ended -> {
                builder.addPlayingSeconds(getPlaybackSeconds())
                // Reset after reporting, so the next playback session counts from zero.
                playbackSeconds = 0L
            }
            is BeaconEvent.Track.Dispose -> {
                builder.addPlayingSeconds(getPlaybackSeconds())
                playbackSeconds = 0L
            }
            else -> Unit
        }

        // The builder is captured and sent later, so this method returns before the request
        // finishes.
        scope.launch {
            val trackUrl = logTrackManager.getTrackUrl()
            Timber.v("sendTrack: $trackUrl")
            // onSendTrackFinished is called from both catch and collect, so Dispose cleanup runs
            // whether the send succeeds or fails, and once per emitted value.
            beaconRepository.sendTrack(trackUrl, builder.build())
                .catch {
                    Timber.e(it)
                    onSendTrackFinished(track)
                }
                .collect {
                    onSendTrackFinished(track)
                }
        }
    }

    internal fun onSendTrackFinished(track: BeaconEvent.Track) {
        // Only Dispose triggers cleanup; other events end here.
        if (track !is BeaconEvent.Track.Dispose) return

        logTrackManager.stopLocalTracking()
        logTrackManager.sendLocalTrackingLogIfNeeded()
    }

    // Adds the time since playback started to the total; returns 0 when playback isn't running
    private fun getPlaybackSeconds(): Long {
        return startPlayingDate?.let {
            startPlayingDate = null
            // Integer division truncates. Example: Play at 0 s, Pause at 12.6 s adds 12 and
            // returns 12; Play at 20 s, Ended at 30 s adds 10 and returns 22.
            playbackSeconds += (Date().time - it.time) / 1000
            playbackSeconds
        } ?: 0L
    }

    override fun startBeaconTimer(getBeaconEvent: () -> BeaconEvent) {
        // Stopping first means each manager runs at most one timer.
        stopBeaconTimer()
        beaconTimer = Timer().apply {
            val task = object : TimerTask() {
                override fun run() {
                    scope.launch {
                        // The lambda is called on every tick, so each beacon carries the caller's
                        // state at that moment.
                        val event = getBeaconEvent()
                        val params = beaconParamProvider.BeaconParamBuilder()
                            .defaultParams()
                            .addEventParam(event.getParams())
                            .build()
                        // Errors are discarded; collect() runs the flow and ignores its values.
                        beaconRepository.sendBeacon(params)
                            .catch { }
                            .collect()
                    }
                }
            }

            // The first run comes after one full 30-second delay rather than at once, then repeats
            // every 30 seconds at a fixed rate.
            scheduleAtFixedRate(
                task, beaconTimerDuration, beaconTimerDuration
            )
        }
    }

    override fun stopBeaconTimer() {
        beaconTimer?.run {
            // cancel stops future runs and purge removes the cancelled tasks from the queue; a
            // task already running still finishes.
            cancel()
            purge()
        }
        beaconTimer = null
    }
}
