/*
 * Names how a link is opened; null or unknown strings resolve to WEBVIEW.
 */
package jp.jalmebex.java.enums

enum class LinkOpenType(val value: String) {
    WEBVIEW("webview"),
    BROWSER("browser")
    ;

    companion object {
        fun getTypeOf(value: String?) : LinkOpenType
        =
            values().firstOrNull { it.value == value } ?: WEBVIEW
    }
}
