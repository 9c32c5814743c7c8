/*
 * With no @Json annotations, Moshi matches JSON keys to these three property names.
 */
package jp.jalmebex.model.apps_config

data class MenuAttributeSetsKey(
    val anonymous: String?,
    val general: String?,
    val kids: String?
)
