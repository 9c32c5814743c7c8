/*
 * Contract for sending a nullable impression object, tagged with a Type for billboard or slider
 * display, scroll or resume.
 */
package jp.jalmebex.home

interface FAImpressionSendable {
    val isSend: Boolean
    fun send(faImpressionObject: FAImpressionObject?, type: Type)

    enum class Type(val label: String) {
        BILLBOARD("ビルボード表示"),
        BILLBOARD_SCROLL("ビルボードスクロール表示"),
        BILLBOARD_RESUME("ビルボードレジューム時表示"),
        SLIDER("スライダー表示"),
        SLIDER_SCROLL("スライダースクロール表示"),
        SLIDER_RESUME("スライダーレジューム時表示")
    }
}
