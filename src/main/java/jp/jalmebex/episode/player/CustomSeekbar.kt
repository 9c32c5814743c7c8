/*
 * Makes the seek bar ignore touches until a drag is recognised, so taps and long presses on it do
 * nothing. Each touch first goes to a gesture detector with long press turned off. Once the
 * detector reports a scroll, later events go to normal seek bar handling until the finger lifts.
 */
package jp.jalmebex.episode.player

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import timber.log.Timber

/**
 * 映像上でのタッチ操作と重複
 * 確認の為、シークバーに関してはロングタップをの無効化、及び操作タイミングに関して差異を出す
 */
class CustomSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {
    //シークバー操作を確認
    private var isScrollDetected = false

    private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {
        //スクロールを検知したらtrueを返す
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Every scroll is reported as handled, which is the only signal onTouchEvent waits
            // for.
            return true
        }
    }
    private val gestureDetector = GestureDetector(context, gestureDetectorListener).apply {
        //ロングタップの無効化
        setIsLongpressEnabled(false)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isScrollDetected) {
            //スクロール操作中はACTION_UPで操作終了を判定し、イベントはシークバーへ送る
            if (event?.action == MotionEvent.ACTION_UP) {
                //操作終了したので取り消し
                Timber.v("シークバー操作終了")
                // Reset before the UP is passed on, so the next touch sequence goes through the
                // detector again.
                isScrollDetected = false
            }
            super.onTouchEvent(event)
        } else {
            //一度GestureDetectorに処理を渡してスクロール操作かどうかを判定する
            if (gestureDetector.onTouchEvent(event!!)) {
                //スクロールと認識されるとtrueを返却するので、以降の操作をシークバーへ送る
                Timber.v("シークバー上でのスクロール操作検知->シークバー操作開始")
                // The event on which the scroll was detected is still consumed here; only the
                // events after it reach the bar.
                isScrollDetected = true
            }
            //イベントは消費し、シークバーへは送らない
            true
        }
    }
}
