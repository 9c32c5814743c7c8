/*
 * Wraps a single Error, which is nullable, so callers must handle its absence.
 */
package jp.jalmebex.model

data class ErrorResponse(val error: Error?)
