/*
 * Wraps a nullable map of string keys to string values as one immutable value.
 */
package jp.jalmebex.model.download

data class LogParams(val value: Map<String, String>?)
