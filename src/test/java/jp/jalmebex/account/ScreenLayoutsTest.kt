/*
 * Inflates single layouts through DataBindingUtil and sets their binding variables by hand, with
 * no fragment or activity involved. It then checks what the bound views show. Each test sets its
 * variables and calls executePendingBindings before asserting, because the generated bindings
 * apply changes only then. Without that call the views would still show their earlier state.
 */
package jp.jalmebex.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.account.databinding.FragmentAccountBinding
import jp.jalmebex.login.databinding.LoginFragmentBinding
import jp.jalmebex.migration.databinding.FragmentMigrationGuidanceBinding
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.passcode.databinding.PasscodeFragmentBinding
import jp.jalmebex.passcode.toolbar.PasscodeToolbarController
import jp.jalmebex.profile.ProfileViewHolder
import jp.jalmebex.profile.databinding.GridItemBinding
import jp.jalmebex.testing.json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens' layouts through the app's data-binding mapper into the first commit's binding classes. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutsTest {
    /**
     * The app theme is wrapped around the application context so that theme attributes used by the
     * layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), jp.jalmebex.R.style.Theme_Jalmebex)
    /**
     * The parent only supplies layout params; inflate passes false, so nothing is attached to it.
     */
    private val parent: ViewGroup = FrameLayout(context)

    /**
     * The binding type comes from the call's type argument. A layout that does not match T fails
     * with a ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false)

    @Test
    fun theLoginFormShowsItsEmptyFieldErrorAndHidesTheGuestButtonInCloseMode() {
        val login = inflate<LoginFragmentBinding>(jp.jalmebex.R.layout.login_fragment)
        // Invalid email, valid password and close mode should give: email error VISIBLE, password
        // error INVISIBLE (it keeps its space), guest button GONE.
        login.isValidEmail = false
        login.isValidPassword = true
        login.isCloseMode = true
        login.executePendingBindings()
        assertEquals(View.VISIBLE, login.errorEmailTextview.visibility)
        assertEquals(View.INVISIBLE, login.errorPasswordTextview.visibility)
        assertEquals(View.GONE, login.withoutLoginButton.visibility)
    }

    @Test
    fun thePasscodeScreenShowsARefusalAndItsToolbarBackReachesTheController() {
        val passcode = inflate<PasscodeFragmentBinding>(jp.jalmebex.R.layout.passcode_fragment)
        var backs = 0
        // The controller counts back clicks, so backs == 1 proves the toolbar icon calls
        // clickBackIcon exactly once.
        passcode.controller = object : PasscodeToolbarController {
            override fun clickBackIcon() { backs++ }
        }
        // Only id and display_name are set; the name must reach passcodeUserName.
        passcode.profile = json(Profile::class.java, """{"id": 41, "display_name": "Kids"}""")
        passcode.isInvalidPasscode = true
        passcode.executePendingBindings()
        assertEquals("Kids", passcode.passcodeUserName.text.toString())
        assertEquals(View.VISIBLE, passcode.passcodeErrorTextview.visibility)
        passcode.passcodeToolbar.passcodeToolbarBackIcon.performClick()
        assertEquals(1, backs)
    }

    @Test
    fun aProfileCellShowsTheNameFallsBackToTheDefaultAvatarAndReportsTheClick() {
        val clicked = mutableListOf<Int>()
        // The holder's click callback receives the bound Profile; its id is recorded.
        val holder = ProfileViewHolder(inflate<GridItemBinding>(jp.jalmebex.R.layout.grid_item)) { clicked += it.id }
        // avatar_file_url is a blank " ", so the cell should fall back to the default_avatar_url
        // string.
        holder.bind(json(Profile::class.java, """{"id": 41, "display_name": "Kids", "avatar_file_url": " "}"""))
        // Recovers the binding from itemView; !! holds because the holder was built from a data
        // binding.
        val cell = DataBindingUtil.getBinding<GridItemBinding>(holder.itemView)!!
        assertEquals("Kids", cell.nameText.text.toString())
        assertEquals(context.getString(jp.jalmebex.R.string.default_avatar_url), cell.avatarFileUrl)
        holder.itemView.performClick()
        assertEquals(listOf(41), clicked)
    }

    @Test
    fun theAccountScreenShowsTheSignedInPartOnlyWhenSignedIn() {
        val account = inflate<FragmentAccountBinding>(jp.jalmebex.R.layout.fragment_account)
        account.executePendingBindings()
        // The signed-in block is found as the grandparent of the profile image, so this depends on
        // that nesting depth in fragment_account.
        val signedInPart = account.accountProfileImageView.parent.parent as View
        // With isLoggedIn left unset the block is GONE; after setting it to true and rebinding it
        // is VISIBLE.
        assertEquals(View.GONE, signedInPart.visibility)
        account.isLoggedIn = true
        account.executePendingBindings()
        assertEquals(View.VISIBLE, signedInPart.visibility)
    }

    @Test
    fun theMigrationGuidanceShowsItsProgressOnlyWhileLoading() {
        val guidance = inflate<FragmentMigrationGuidanceBinding>(jp.jalmebex.R.layout.fragment_migration_guidance)
        guidance.executePendingBindings()
        // The progress bar is the single ProgressBar among the root's direct children; single()
        // fails if there are none or several.
        val bar = (guidance.root as ViewGroup).children.filterIsInstance<ProgressBar>().single()
        assertEquals(View.GONE, bar.visibility)
        guidance.isLoading = true
        guidance.executePendingBindings()
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
