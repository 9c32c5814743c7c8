/*
 * Wraps the single non-null boolean outcome of a check.
 */
package jp.jalmebex.model.userauthgoogle

data class CheckResult(
        val result: Boolean
)
