/*
 * Defines the closed set of player actions as a sealed class, so a `when` over Action can be
 * exhaustive without an else branch; each subclass is an immutable value holding only the data its
 * step needs, and ReAuth, which has no data, is one shared object.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.episode.NextEpisode
import jp.jalmebex.model.playback.VideoSkip

sealed class Action {

  data class Initialize(
    val metaId: Int,
    val playStartType: PlayStartType,
    val isAutoPlay: Boolean,
    val resumeTime: Long
  ) : Action()

  /**
   * Repeats the start type, auto-play flag and resume time from Initialize, so those settings
   * travel with the packed meta; ratingKey may be null.
   */
  data class Auth(
    val ratingKey: String?,
    val packedMeta: PackedEpisodeMeta,
    val isAddedPlaybackSessionId: Boolean,
    val playStartType: PlayStartType,
    val isAutoPlay: Boolean,
    val resumeTime: Long
  ) : Action()

  object ReAuth : Action()

  /**
   * When no value is given, resumeTmeSec is -1.
   */
  data class CheckSession(
    val resumeTmeSec: Long = -1L
  ) : Action()

  data class AddHistoryAndBookmark(val currentPosition: Int) : Action()

  data class FinishPlaying(
    val nextEpisode: NextEpisode?,
    val isPause: Boolean
  ) : Action()

  data class SaveResumePoint(
    val resumePoint: Int
  ) : Action()

  data class Seek(val pos: Long) : Action()

  data class PreparePlayer(
    val media: Media
  ) : Action()

  data class StartDvrLivePlay(
    val isLive: Boolean,
    val isAutoPlay: Boolean
  ) : Action()

  data class ReceivedCastMediaData(
    val castReceiverName: String,
    val enablePause: Boolean,
    val enableSeek: Boolean,
    val enableStartOver: Boolean,
    val endingStartPosition: Long,
    val videoSkips: List<VideoSkip>,
    val tileUrl: String,
    val enableRateChange: Boolean,
    val enableClosedCaption: Boolean,
    val isLiveStream: Boolean
  ) : Action()
}
