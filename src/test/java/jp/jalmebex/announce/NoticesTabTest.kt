/*
 * Drives the whole app through RunningApp to check the announce tab: the information list and its
 * link to a program, the inbox's empty state and arriving messages, and the bottom navigation
 * badge. Messages arrive as Firebase remote messages handed to Leanplum's service handler. The
 * Leanplum inbox is emptied before each test so no earlier message is counted. Each test opens the
 * app with the home deep link and signs in as a member before tapping anything.
 */
package jp.jalmebex.announce

import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.Leanplum
import com.leanplum.LeanplumFirebaseServiceHandler
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notices tab from the start: the top screen opened by its link, the member signed in, the tab tapped. */
@RunWith(RobolectricTestRunner::class)
class NoticesTabTest {
    @Before
    fun emptyTheInbox() = Leanplum.getInbox().allMessages().forEach { it.remove() }

    private fun RunningApp.openNotices() {
        start("jpparavi://home")
        signIn(profile = "Member")
        step("お知らせ")
    }

    /** The page of the notices tab at [position] (0 information, 1 inbox). */
    private fun RunningApp.page(position: Int) {
        // Finds the tab layout by id among all current views and selects the tab; idle() lets the
        // page switch settle before anything is read.
        views().filterIsInstance<TabLayout>().first { it.id == R.id.announce_tab_layout }.getTabAt(position)!!.select()
        idle()
    }

    /**
     * The message gets [id] as its id, with a title and body derived from it. For example, m1
     * gives "Title m1", which the tests then look for on screen.
     */
    private fun RunningApp.deliver(id: String) = LeanplumFirebaseServiceHandler().onMessageReceived(
        RemoteMessage.Builder("app").setMessageId(id).addData("title", "Title $id").addData("body", "Body $id").build(), context
    )

    /**
     * Reads the badge on the bottom navigation's announce item; a missing badge counts as not
     * shown.
     */
    private fun RunningApp.badgeShown() =
        (activity as TopActivity).binding.topNavView.getBadge(jp.jalmebex.R.id.navigation_announce)?.isVisible == true

    @Test
    fun theInformationListShowsTheNoticesAndATitleNoticeOpensItsProgram() = RunningApp().use { app ->
        app.openNotices()
        // waitFor returns whether the condition came true, so content that loads later still
        // passes; all three texts must be on screen together.
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Maintenance on Sunday", "The Last Lantern is here", "2024年04月01日")) })
        app.step("The Last Lantern is here")
        // Opening that notice is expected to bring up a fragment whose class is named
        // ProgramFragment.
        assertTrue(app.waitFor { app.fragments().any { it.javaClass.simpleName == "ProgramFragment" } })
    }

    @Test
    fun theInboxShowsItsEmptyStateThenTheMessagesThatArrive() = RunningApp().use { app ->
        app.openNotices()
        app.page(1)
        assertTrue(app.waitFor { "お知らせはありません" in app.texts() })
        app.deliver("m1")
        // Both conditions must hold at once: the message is listed and the empty-state text has
        // gone.
        assertTrue(app.waitFor { "Title m1" in app.texts() && "お知らせはありません" !in app.texts() })
    }

    @Test
    fun theBadgeCountsNewsAndUnreadMessagesAndClearsOnceTheyAreRead() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        assertTrue(app.waitFor { app.badgeShown() }) // notices started since no visit yet
        app.deliver("m1")

        app.step("お知らせ")
        app.step("ホーム") // the visit is over: the news no longer counts, the unread message does
        assertTrue(app.waitFor { app.badgeShown() })

        app.step("お知らせ")
        app.page(1)
        assertTrue(app.waitFor { "Title m1" in app.texts() })
        app.step("Title m1")
        // Opening the message from the list marks it read in the Leanplum inbox.
        assertTrue(app.waitFor { Leanplum.getInbox().messageForId("m1").isRead })
        app.step("ホーム")
        // With nothing unread and the visit over, the badge disappears and the inbox's unread
        // count is 0.
        assertTrue(app.waitFor { !app.badgeShown() })
        assertEquals(0, Leanplum.getInbox().unreadCount())
    }
}
