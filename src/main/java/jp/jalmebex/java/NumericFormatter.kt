package jp.jalmebex.java

/**
 * 再生位置(パーセンテージ)算出.
 * @param position 再生位置
 * @param duration 動画時間
 * @return 再生位置(パーセンテージ)
 */
fun Int.toPercentageOfPlaybackPosition(position: Int, duration: Int): Int {
    // Truncates toward zero, so position 599 of duration 1000 gives 59.
    return ((position.toFloat() / duration.toFloat()) * 100).toInt()
}
