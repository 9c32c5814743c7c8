/*
 * Pairs a URI string with a Leanplum ActionContext, which may be null.
 */
package jp.jalmebex.leanplummanager

import com.leanplum.ActionContext

data class OpenUriMessage(val uri: String, val actionContext: ActionContext?)
