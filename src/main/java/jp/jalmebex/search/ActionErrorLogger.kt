/*
 * Logs the whole throwable through Timber, stack trace included, and emits nothing to the given
 * collector.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attribute_sets.Attribute
import jp.jalmebex.model.palettes.Palette

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class ActionErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Pair<List<Attribute>, Palette?>>, throwable: Throwable) {
        Timber.e(throwable)
    }
}
