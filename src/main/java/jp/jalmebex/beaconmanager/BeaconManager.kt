package jp.jalmebex.beaconmanager

/**
 * The timer takes a supplier rather than an event, so each periodic beacon gets a freshly built
 * event.
 */
interface BeaconManager {
    /**
     * Beaconタイマー開始
     * @param getBeaconEvent ビーコンイベント取得用Function(定期発火のメソッドを引数で注入する)
     */
    fun startBeaconTimer(getBeaconEvent: () -> BeaconEvent)

    /**
     * Beaconタイマー停止
     */
    fun stopBeaconTimer()

    /**
     * トラックイベント送信
     * @param track ビーコンイベント(Track)
     */
    fun sendTrack(track: BeaconEvent.Track)
}
