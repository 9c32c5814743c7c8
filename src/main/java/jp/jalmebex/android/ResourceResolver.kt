/*
 * Wraps an injected Context so that callers can read string and color resources without holding
 * the Context themselves.
 */
package jp.jalmebex.android

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

class ResourceResolver @Inject constructor(private val context: Context) {

    /**
     * 引数に指定したリソースから文字列を取得します。
     */
    fun getString(@StringRes resourceId: Int): String {
        return context.getString(resourceId)
    }

    /**
     * 引数に指定したリソースから色を取得します。
     */
    fun getColor(@ColorRes resourceId: Int): Int {
        // ContextCompat uses the correct color lookup for the running API level and returns a
        // packed ARGB int.
        return ContextCompat.getColor(context, resourceId)
    }

}
