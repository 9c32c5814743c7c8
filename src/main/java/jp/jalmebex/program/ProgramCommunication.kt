/*
 * Holds a single communication text as a value with data-class equality.
 */
package jp.jalmebex.program

data class ProgramCommunication(
    val communication: String
)
