/*
 * Maps each modal-message setting to its dotted key string. The part before the dot groups the
 * keys into Contents (texts and actions), Modal (size and position) and Colors.
 */
package jp.jalmebex.java

/*
    Macros of Leanplum.
 */
enum class LeanplumArgs(val key: String) {

    /*
        突出アピールのArgs
     */
    TITLE("Contents.Title"),
    FIRST_TEXT("Contents.First line"),
    SECOND_TEXT("Contents.Second line"),
    FIRST_ACTION("Contents.First action"),
    SECOND_ACTION("Contents.Second action"),

    MODAL_WIDTH("Modal.Width"),
    MODAL_HEIGHT("Modal.Height"),
    MODAL_X_COORDINATE("Modal.X coordinate"),
    MODAL_Y_COORDINATE("Modal.Y coordinate"),

    TEXT_COLOR("Colors.Text"),
    ACTION_COLOR("Colors.Action"),
    BACKGROUND_COLOR("Colors.Background"),
    FRAME_COLOR("Colors.Frame"),
    CLOSE_BUTTON_COLOR("Colors.Close button")
}
