/*
 * Applies a combined attributes-and-palette value to the view model, loads the first genre page,
 * then signals that initialisation is done. The new state keeps the current filter value but
 * replaces the attributes and the palette. Genre results are appended to the palette state, and
 * genre errors are logged rather than rethrown.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attribute_sets.Attribute
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.search.SearchHomeViewModel.Event
import jp.jalmebex.search.SearchHomeViewModel.State

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ActionInitLoader(private val viewModel: SearchHomeViewModel) {
        suspend operator fun invoke(actionZip: Pair<List<Attribute>, Palette?>) {

            val (attributes, palette) = actionZip

            // This is emitted first because the fetch below reads the period from this new palette
            // in _state.
            viewModel._state.emit(
                State(
                    filterContent = SearchFilterContent(
                        attributes = attributes,
                        value = viewModel.state.value.filterContent.value
                    ),
                    palette = palette
                )
            )

            // Falls back to the palette state's sort order when the palette has no period.
            viewModel.useCase.fetchGenres(
                paletteSortOrder = viewModel._state.value.palette?.values?.period ?: viewModel._paletteState.value.sortOrder,
                page = 1,
                limit = 20,
                true
            )
                .catch { GenreErrorLogger().invoke(this, it) }
                .collectLatest { genre ->
                    GenrePaletteUpdater(viewModel).invoke(genre)
                }
            // This runs only after the genre flow ends, either normally or through the logged
            // error, so the genre update comes first.
            viewModel._event.emit(Event.InitComplete)
        }
    }
