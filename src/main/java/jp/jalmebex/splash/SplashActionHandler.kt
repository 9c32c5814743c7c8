/*
 * Handles a loaded master and the previous dialog appearance on the splash screen. It asks the
 * view model for an event, emits it at once if there is one, and then waits for the config, link
 * sets and announce badges to load. When no badge is stored yet, it saves a first one. Each
 * combined result re-emits the success or error event, and errors from any step are reported as
 * EventFetchError.
 */
package jp.jalmebex.splash

import java.util.Date

import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

import timber.log.Timber

internal class SplashActionHandler(private val viewModel: SplashViewModel) {
    suspend operator fun invoke(pair: Pair<Master, PreviousDialogAppearance>) {
        val master = pair.first
        val appearance = pair.second
        val splashViewEvent = viewModel.handleEvent(master, appearance)
        if (splashViewEvent != null) viewModel._event.emit(splashViewEvent)
        // The combine block runs only after all four flows have emitted at least once, and again
        // whenever any of them emits. The single-emission Unit flow adds no data.
        combine(
            viewModel.useCase.fetchConfig(),
            viewModel.useCase.showBadgeIfNecessary(),
            viewModel.useCase.getAnnounceBadge(),
            flow { emit(Unit) }
        ) { _, _, announceBadge, _ ->
            if (announceBadge.isEmpty()) {
                // An empty list means no badge is stored, so one is saved using the current date
                // string for both dates and true for both flags. A save failure is logged and
                // reported here and does not end the combined flow.
                viewModel.useCase.saveAnnounceBadge(Date().toString(), Date().toString(), true, true)
                    .catch { er ->
                        Timber.e("Error occurred : $er")
                        viewModel._event.emit(SplashViewModel.Event.EventFetchError(er))
                    }
                    .collect()
            }
        }
            .catch { e ->
                viewModel._event.emit(SplashViewModel.Event.EventFetchError(e))
            }
            .collectLatest {
                // collectLatest cancels this block if a newer combined value arrives before it
                // finishes. For either success event, the master's version is stored as the DSID
                // before the event is re-emitted.
                splashViewEvent?.let { event ->
                    when (event) {
                        is SplashViewModel.Event.EventSuccessFoundCacheMaster -> {
                            viewModel.useCase.updateDsid(event.master.version)
                            viewModel._event.emit(event)
                        }
                        is SplashViewModel.Event.EventSuccessDownloadMaster -> {
                            viewModel.useCase.updateDsid(event.master.version)
                            viewModel._event.emit(event)
                        }
                        is SplashViewModel.Event.EventFetchError -> viewModel._event.emit(event)
                        else -> {}
                    }
                }
            }
    }
}
