/*
 * Immutable search filter choices with an enabled flag fixed at construction.
 */
package jp.jalmebex.search

data class SearchFilterValue(
  val id: Int = 1,
  val attributeId: Int? = null,
  val genreName: String? = null,
  val productionFrom: Int? = null,
  val productionTo: Int? = null,
  val duration: String? = null,
  val durationText: String? = null,
) {
  /**
   * Only IDs, years and duration count; genreName and durationText never do.
   */
  val isSearchEnabled: Boolean = (
    attributeId != null ||
      productionFrom != null ||
      productionTo != null ||
      duration != null
    )
}
