/*
 * Holds a scenario writer's id, name and notice, all of them nullable.
 */
package jp.jalmebex.model.userfavorite

data class ScenarioWriter(
    val id: Int?,
    val name: String?,
    val notice: String?
)
