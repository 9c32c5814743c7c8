/*
 * Turns playback state into the flat string key/value map sent as beacon parameters. Every event
 * carries an EventBaseParam, and the base getParams builds the shared entries from it. Each Track
 * subclass copies that map once at construction, adds its own event name (Milestone and
 * ChangeSubtitle add one more key) and then returns the stored copy. Beacon keeps the base
 * behaviour and rebuilds its map on every call. Both BeaconEvent and Track are sealed and
 * BeaconEvent's constructor is private, so the event kinds are limited to the types declared here.
 */
package jp.jalmebex.beaconmanager

import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.DELIVERY_TYPE
import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.EVENT
import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.PERCENTAGE
import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.RESOLUTION
import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.S
import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.SCREEN_MODE
import jp.jalmebex.beaconmanager.BeaconParamProvider.BeaconParamKey.SUBT

/**
 * Only the nested classes below can extend BeaconEvent. baseParam is set before any subclass
 * initializer runs, so subclasses can safely call super.getParams() while they are being built.
 */
sealed class BeaconEvent private constructor(private val baseParam: EventBaseParam) {
    /**
     * Builds a fresh map on every call, so a subclass that copies and extends the result never
     * changes what a later call returns.
     */
    open fun getParams(): Map<String, String> {
        // Example: with isFullScreen false, currentPos 0 and an empty logParams, the result holds
        // exactly these three entries, with SCREEN_MODE set to "001". Setting isFullScreen to true
        // gives "002".
        val map = mutableMapOf<String, String>(
            RESOLUTION.value to baseParam.displaySize,
            SCREEN_MODE.value to if (baseParam.isFullScreen) "002" else "001",
            DELIVERY_TYPE.value to baseParam.deliveryType.value
        )

        // ビーコン送信時再生位置を入れる
        if (baseParam.currentPos != 0) {
            // A position of 0 leaves the S key out instead of sending "0". Any other value,
            // negative ones included, is sent as its decimal string, so 95 becomes "95".
            map[S.value] = baseParam.currentPos.toString()
        }

        // These entries are added last, so a logParams entry whose key matches one of the keys
        // above replaces that value in the result.
        map.putAll(baseParam.logParams)

        return map
    }

    // ビーコンイベント
    class Beacon(baseParam: EventBaseParam) : BeaconEvent(baseParam)

    // 再生ログタイミングイベント
    sealed class Track(baseParam: EventBaseParam) : BeaconEvent(baseParam) {
        // 初回の再生
        class FirstPlay(baseParam: EventBaseParam) : Track(baseParam) {
            /**
             * The map is built once, during construction. Later getParams calls return this same
             * map, so it shows baseParam as it stood when the event was created.
             */
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                // This is put after the base entries, so the value sent is "firstplay" even if
                // logParams supplied an EVENT key. The other Track classes follow the same pattern
                // with their own names.
                put(EVENT.value, "firstplay")
            }

            /**
             * Returns the stored map instead of rebuilding it, unlike Beacon, which inherits the
             * base getParams.
             */
            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 再生
        class Play(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "play")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 一時停止
        class Pause(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "pause")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 停止（終了）
        class Ended(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "ended")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 破棄
        class Dispose(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "dispose")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // エラー
        class Error(baseParam: EventBaseParam) : Track(baseParam) {
            /**
             * Inside Track, an unqualified Error refers to this class, not to kotlin.Error.
             */
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "error")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // Seek開始
        class SeekStart(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "seekStart")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // Seek完了
        class SeekEnd(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "seekEnd")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 早送り
        class SkipForward(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "skipForward")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 巻き戻し
        class SkipBack(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "skipBack")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // フルスクリーン
        class FullScreen(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "fullscreen")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // フルスクリーン終了
        class ExitFullScreen(baseParam: EventBaseParam) : Track(baseParam) {
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "exitFullscreen")
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // マイルストーン
        class Milestone(private val percentage: Percentage, baseParam: EventBaseParam) : Track(baseParam) {
            /**
             * percentage.value is read only here, at construction, so the sent value is fixed at
             * that point.
             */
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "milestone")
                // PERCENTAGE is also written after the base entries, so it wins over any entry
                // with the same key from logParams.
                put(PERCENTAGE.value, percentage.value)
            }

            override fun getParams(): Map<String, String> {
                return params
            }
        }

        // 字幕変更
        class ChangeSubtitle(baseParam: EventBaseParam, subt: String = "none") : Track(baseParam) {
            /**
             * subt defaults to "none", so a caller that omits it still sends a SUBT entry rather
             * than leaving the key out.
             */
            private val params: Map<String, String> = super.getParams().toMutableMap().apply {
                put(EVENT.value, "changeSubtitle")
                put(SUBT.value, subt)
            }

            /**
             * Returns the stored map like the other Track classes, written as an expression body.
             */
            override fun getParams(): Map<String, String> = params
        }
    }
}
