/*
 * Shows the migration guidance screen and drives it from MigrationGuidanceViewModel. When the view
 * is created, it asks the view model for the message. It then renders each emitted state and
 * reacts to one-off events, all in coroutines tied to the view lifecycle. The next button sends
 * the start-migration action. Failures, or a request to open a URL, come back through the event
 * flow and become an error text or a browser call.
 */
package jp.jalmebex.migration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.migration.databinding.FragmentMigrationGuidanceBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MigrationGuidanceFragment : Hilt_MigrationGuidanceFragment(R.layout.fragment_migration_guidance) {

    private val viewModel: MigrationGuidanceViewModel by viewModels()
    private val binding: FragmentMigrationGuidanceBinding by dataBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // send is called inside a coroutine, and the view lifecycle scope cancels it if the view
        // is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(MigrationGuidanceViewModel.Action.GetMessage)
        }
        viewModel.state.mapLatest { state ->
            if (state.title.isNotEmpty()) {
                binding.migrationTitle.text = state.title
            }
            if (state.text.isNotEmpty()) {
                binding.migrationTexts.text = state.text
            }
            binding.isLoading = state.isLoading
            // The button is disabled while loading, so clickNextButton cannot send another action
            // until loading ends.
            binding.migrationNextButton.isEnabled = !state.isLoading
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event.mapLatest { event ->
            handleEvent(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.migrationNextButton.setOnClickListener {
            clickNextButton()
        }
    }

    private fun handleEvent(
        event: MigrationGuidanceViewModel.Event
    ) = when (event) {

        is MigrationGuidanceViewModel.Event.GetTextError -> {
            binding.migrationNextButton.visibility = View.GONE
            binding.migrationErrorText.visibility = View.VISIBLE
            binding.migrationErrorText.text = context?.getString(R.string.migration_failed_get_text)
        }

        is MigrationGuidanceViewModel.Event.MigrationError -> {
            binding.migrationNextButton.visibility = View.GONE
            binding.migrationErrorText.visibility = View.VISIBLE
            // An empty error code selects the message without a code; otherwise the code is
            // formatted into migration_failed_by_access.
            if (event.error.isNotEmpty()) {
                binding.migrationErrorText.text =
                    context?.getString(R.string.migration_failed_by_access, event.error)
            } else {
                binding.migrationErrorText.text =
                    context?.getString(R.string.migration_failed_by_access_no_code)
            }
        }

        is MigrationGuidanceViewModel.Event.ChildrenProfileError -> {
            binding.migrationNextButton.visibility = View.GONE
            binding.migrationErrorText.visibility = View.VISIBLE
            binding.migrationErrorText.text = context?.getString(R.string.migration_failed_by_child)
        }

        is MigrationGuidanceViewModel.Event.OpenChrome -> {
            activity?.callBrowser(event.url)
        }

        else -> {
        }
    }

    private fun clickNextButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(MigrationGuidanceViewModel.Action.StartMigration)
        }
    }
}
