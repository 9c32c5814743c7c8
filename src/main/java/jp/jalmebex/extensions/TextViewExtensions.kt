package jp.jalmebex.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the view's text after each change, for as long as the flow is collected; the watcher is
 * removed when collection ends.
 */
internal fun doAfterTextChangedAsFlow(view: TextView): Flow<Editable?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            trySend(s)
        }
    }
    view.addTextChangedListener(watcher)
    awaitClose { view.removeTextChangedListener(watcher) }
}
