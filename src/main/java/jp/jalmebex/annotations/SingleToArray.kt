/*
 * Moshi qualifier annotation, kept at runtime so that an adapter registered for it can match the
 * properties it marks.
 */
package jp.jalmebex.annotations

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleToArray
