/*
 * Hosts a web navigation graph: the activity inflates its data-binding layout, finds the
 * NavHostFragment inside it, and starts nav_webview with the launching intent's extras as start
 * arguments.
 */
package jp.jalmebex.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment

import dagger.hilt.android.AndroidEntryPoint

import jp.jalmebex.R

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this, R.layout.activity_webview
        )

        // This lookup must follow setContentView, since the container exists only after inflation;
        // the unchecked cast throws if it holds no NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.web_view_fragment_container_view) as NavHostFragment
        val navHostController = navHostFragment.navController
        navHostController.setGraph(
            R.navigation.nav_webview,
            intent.extras
        )
    }
}
