/*
 * Shows the inbox messages streamed by LeanplumManager and lets the user open or delete them.
 * collectInbox feeds every emitted list through show. show is the one place that updates the
 * shared messages list, the adapter and the binding flags together. Click handlers build new lists
 * from messages and pass them back through show. Editing mode lives both in binding.isEditing for
 * the layout and in adapter.isEditing for the click logic, and setEditing keeps the two equal.
 */
package jp.jalmebex.announce.appinbox

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.dataBinding
import jp.jalmebex.announce.R
import jp.jalmebex.announce.TopAnnounceBadge
import jp.jalmebex.announce.databinding.AppInboxFragmentBinding
import jp.jalmebex.announcebadge.AnnounceBadgeRepository
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.toDate
import jp.jalmebex.leanplummanager.InboxMessage
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The app inbox: the marketing SDK's inbox messages, newest first. Opening a message reads it;
 * the delete bar first turns on choosing, then deletes the chosen messages.
 */
@AndroidEntryPoint
class AppInboxFragment : Hilt_AppInboxFragment(R.layout.app_inbox_fragment) {

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var announceBadgeRepository: AnnounceBadgeRepository

    private val binding by dataBinding<AppInboxFragmentBinding>()
    /**
     * Its isEditing flag decides, in onMessageClick and onDeleteClick, whether a tap chooses a
     * message or acts on it.
     */
    private val adapter = AppInboxAdapter(::onMessageClick)
    /**
     * The list last passed to show; toggling, deleting and carrying choices over to a new emission
     * all start from it.
     */
    private var messages: List<InboxMessage> = emptyList()
    /**
     * Kept so a refresh can cancel the running collection; otherwise each swipe would add another
     * collector, and show would run once per collector.
     */
    private var inboxJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appInboxRecyclerView.adapter = adapter
        binding.isEditing = false
        binding.appInboxDeleteContainer.setOnClickListener { onDeleteClick() }
        binding.appInboxDeleteCancel.setOnClickListener { setEditing(false) }
        // isRefreshing is cleared only in show, so the spinner stops when the restarted collection
        // emits its first list.
        binding.listSwipeRefresh.setOnRefreshListener { collectInbox() }
        collectInbox()
    }

    override fun onResume() {
        super.onResume()
        leanplumManager.trackScreen(LeanplumState.APPINBOX_LIST_SCREEN)
        updateAnnounceBadge()
    }

    /**
     * Collecting anew hands over the inbox's current content at once; a message chosen before
     * stays chosen while it is still there.
     */
    private fun collectInbox() {
        inboxJob?.cancel()
        inboxJob = leanplumManager.fetchInboxMessages().onEach { list ->
            show(list.map { message ->
                message.copy(isChecked = messages.any { it.messageId == message.messageId && it.isChecked })
            })
            updateAnnounceBadge()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun show(list: List<InboxMessage>) {
        messages = list
        adapter.submitList(list)
        binding.isNoContentMessageVisible = list.isEmpty()
        binding.isChecked = list.any { it.isChecked }
        binding.listSwipeRefresh.isRefreshing = false
    }

    private fun onMessageClick(message: InboxMessage) {
        if (adapter.isEditing) {
            // Only the tapped id flips. For example, with a and b both unchecked, tapping b leaves
            // a unchecked and checks b, and binding.isChecked becomes true.
            show(messages.map { if (it.messageId == message.messageId) it.copy(isChecked = !it.isChecked) else it })
        } else {
            // Reads the message; the inbox then hands over its content again with the message read.
            message.action()
            leanplumManager.trackScreen(LeanplumState.APPINBOX_DETAIL_SCREEN)
        }
    }

    private fun onDeleteClick() {
        if (!adapter.isEditing) {
            setEditing(true)
            return
        }
        val checkedIds = messages.filter { it.isChecked }.map { it.messageId }
        // With nothing chosen, the press does nothing and the screen stays in editing mode.
        if (checkedIds.isEmpty()) return
        leanplumManager.removeInboxMessages(checkedIds)
        // The shown list is not trimmed here; setEditing only clears the choices on the current
        // messages.
        setEditing(false)
    }

    private fun setEditing(isEditing: Boolean) {
        binding.isEditing = isEditing
        adapter.isEditing = isEditing
        if (!isEditing) show(messages.map { it.copy(isChecked = false) })
    }

    /**
     * The same rule as the service information page: unread messages, or news since the saved
     * date, show the announce badge.
     */
    private fun updateAnnounceBadge() {
        val activity = activity ?: return
        val unreadCount = leanplumManager.getUnreadInboxMessageCount()
        val profile = preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
        // With no saved profile, profile?.id is null and toString gives the text "null", which is
        // then the key passed to the badge repository.
        val userId = profile?.id.toString()
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes only the current badge list; an empty list gives a null badge.
            val badge = announceBadgeRepository.getAnnounceBadge(userId).first().lastOrNull()
            // A missing or blank date becomes 0. So with no old date and a set update date, 0 <
            // update time and the badge shows; with both missing, only unreadCount decides. The
            // host activity must implement TopAnnounceBadge.
            val oldDate = badge?.oldDateAt?.takeIf { it.isNotBlank() }?.toDate(DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
            val updateDateAt = badge?.updateAt?.takeIf { it.isNotBlank() }?.toDate(DateFormat.YYYYMMDDHHMMSS)?.time ?: 0
            (activity as TopAnnounceBadge).showBadge(unreadCount > 0 || oldDate < updateDateAt)
        }
    }
}
