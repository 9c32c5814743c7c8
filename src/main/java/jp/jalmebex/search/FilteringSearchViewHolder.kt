/*
 * Fills one search-filter row: a genre spinner, two production-year spinners and a duration
 * spinner, each backed by a list headed by a placeholder entry that means no filter. bind applies
 * a SearchFilterContent by building every adapter, preselecting the entry that matches the stored
 * value, and installing listeners that report a modified SearchFilterValue through
 * onSearchValueChanged. Spinner position p maps to list index p - 1, so position 0 yields null for
 * that field. The search button only forwards to onSearchClick, and the clear button resets every
 * spinner and emits an empty SearchFilterValue.
 */
package jp.jalmebex.search

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.attribute_sets.Attribute
import jp.jalmebex.search.databinding.FilteringSearchViewholderBinding

class FilteringSearchViewHolder(
    val binding: FilteringSearchViewholderBinding,
    private val onSearchClick: (Unit) -> Unit,
    private val onSearchValueChanged: (SearchFilterValue) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each listener copies the SearchFilterValue given here, so an emitted value keeps the other
     * fields as they were when this bind ran, not as changed by later picks.
     */
    fun bind(content: SearchFilterContent) {
        setupGenreSpinner(content.attributes, content.value, onSearchValueChanged)
        setupProductionYearSpinner(content.value, onSearchValueChanged)
        setupTimeSpinner(content.value, onSearchValueChanged)

        binding.isSearchEnabled = content.value.isSearchEnabled

        binding.searchButton.setOnClickListener { onSearchClick(Unit) }
        // Position 0 is the placeholder on every spinner, so these calls show no filter, and the
        // emitted SearchFilterValue() then carries the default fields.
        binding.clearButton.setOnClickListener {
            binding.genreSpinner.setSelection(0)
            binding.productionYearFromSpinner.setSelection(0)
            binding.productionYearToSpinner.setSelection(0)
            binding.timeSpinner.setSelection(0)
            onSearchValueChanged(SearchFilterValue())
        }

        // Applies isSearchEnabled and any other pending binding changes at once, so a recycled row
        // does not briefly show the previous item's state.
        binding.executePendingBindings()
    }

    private fun setupGenreSpinner(
        attributes: List<Attribute>,
        searchValue: SearchFilterValue,
        onSearchValueChanged: (SearchFilterValue) -> Unit
    ) {
        val adapter = ArrayAdapter(
            binding.root.context,
            R.layout.spinner_filtering_search_item,
            listOf("指定なし") + attributes.map { it.name }
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.genreSpinner.adapter = adapter
        // indexOf returns -1 when the stored attributeId is null or not in attributes, which
        // becomes position 0; a match at index 1 selects position 2.
        binding.genreSpinner.setSelection(attributes.map { it.attributeId }.indexOf(searchValue.attributeId) + 1)
        binding.genreSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // getOrNull turns position 0, the placeholder, into index -1 and so null,
                    // which clears attributeId and genreName together.
                    val attributeId = attributes.map { it.attributeId }.getOrNull(position - 1)
                    val attributeName = attributes.map { it.name }.getOrNull(position - 1)
                    onSearchValueChanged(
                        searchValue.copy(
                            attributeId = attributeId,
                            genreName = attributeName,
                        )
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun setupProductionYearSpinner(
        searchValue: SearchFilterValue,
        onSearchValueChanged: (SearchFilterValue) -> Unit
    ) {
        // Years run newest first, so position 1 is 2022 and position 78 is 1945; a stored 2020
        // sits at index 2 and so at position 3.
        val productionYears = (2022 downTo 1945)
        val adapter =
            ArrayAdapter(
                binding.root.context,
                R.layout.spinner_filtering_search_item,
                listOf("指定なし") + productionYears.map { "$it" }
            )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        // Both year spinners share this one adapter, so they list the same entries, and each
        // listener changes only its own field.
        binding.productionYearFromSpinner.adapter = adapter
        binding.productionYearFromSpinner.setSelection(productionYears.toList().indexOf(searchValue.productionFrom) + 1)
        binding.productionYearFromSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val productionFrom = productionYears.toList().getOrNull(position - 1)
                    onSearchValueChanged(searchValue.copy(productionFrom = productionFrom))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.productionYearToSpinner.adapter = adapter
        binding.productionYearToSpinner.setSelection(productionYears.toList().indexOf(searchValue.productionTo) + 1)
        binding.productionYearToSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val productionTo = productionYears.toList().getOrNull(position - 1)
                    onSearchValueChanged(searchValue.copy(productionTo = productionTo))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun setupTimeSpinner(
        searchValue: SearchFilterValue,
        onSearchValueChanged: (SearchFilterValue) -> Unit
    ) {
        // Pairs of display label and duration code: the label goes to durationText and the code to
        // duration, matched by position.
        val times = listOf(
            "30分まで" to "_30",
            "60分まで" to "30_60",
            "90分まで" to "60_90",
            "90分以上" to "90_",
        )
        val adapter =
            ArrayAdapter(
                binding.root.context,
                R.layout.spinner_filtering_search_item,
                listOf("指定なし") + times.map { it.first }
            )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.timeSpinner.adapter = adapter
        // The stored duration is matched against codes, not labels: "30_60" is index 1, so
        // position 2 is selected, and a null or unknown code selects the placeholder.
        binding.timeSpinner.setSelection(times.map { it.second }.indexOf(searchValue.duration) + 1)
        binding.timeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 gives null for both code and label; position 4 gives "90_" with
                    // its label.
                    val duration = times.map { it.second }.getOrNull(position - 1)
                    val durationLabel = times.map { it.first }.getOrNull(position - 1)
                    onSearchValueChanged(
                        searchValue.copy(
                            duration = duration,
                            durationText = durationLabel,
                        )
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }
}
