/*
 * Open Serializable base whose fixed serialVersionUID pins this class's serialized form.
 */
package jp.jalmebex.model

import java.io.Serializable

open class BaseModel : Serializable {
    companion object {
        private const val serialVersionUID = -3984812213684706783L
    }
}
