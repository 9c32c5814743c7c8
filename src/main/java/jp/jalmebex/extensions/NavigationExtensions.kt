/*
 * Navigates only when the current destination defines the requested action, so a repeated or stale
 * call is logged instead of throwing. Each overload looks up the action id on currentDestination
 * and navigates inside a try that logs any exception. When no action matches, it logs at debug
 * level. The controller-first functions just forward to these overloads.
 */
package jp.jalmebex.extensions

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import timber.log.Timber

internal fun NavController.navigateSafe(@IdRes actionId: Int) {
    // A null current destination also counts as having no action.
    val action = currentDestination?.getAction(actionId)

    if (action != null) {
        try {
            navigate(actionId)
        } catch (e: Exception) {
            Timber.e(e, "NavigationExtensions#navigateSafe")
        }
    } else {
        Timber.d("No action for actionId: $actionId")
    }
}

internal fun NavController.navigateSafe(directions: NavDirections) {
    // Only the directions' action id is checked; the directions themselves are passed to navigate.
    val action = currentDestination?.getAction(directions.actionId)

    if (action != null) {
        try {
            navigate(directions)
        } catch (e: Exception) {
            Timber.e(e, "NavigationExtensions#navigateSafe")
        }
    } else {
        Timber.d("No action for directions: $directions")
    }
}

internal fun NavController.navigateSafe(directions: NavDirections, navigatorExtras: Navigator.Extras) {
    // The extras reach navigate only after the same action check.
    val action = currentDestination?.getAction(directions.actionId)

    if (action != null) {
        try {
            navigate(directions, navigatorExtras)
        } catch (e: Exception) {
            Timber.e(e, "NavigationExtensions#navigateSafe")
        }
    } else {
        Timber.d("No action for directions: $directions")
    }
}

/**
 * The same calls with the controller as first argument, the form the routers call them in.
 */
@JvmName("navigateSafeWith")
internal fun navigateSafe(navController: NavController, @IdRes actionId: Int) = navController.navigateSafe(actionId)

@JvmName("navigateSafeWith")
internal fun navigateSafe(navController: NavController, directions: NavDirections) = navController.navigateSafe(directions)

@JvmName("navigateSafeWith")
internal fun navigateSafe(navController: NavController, directions: NavDirections, navigatorExtras: Navigator.Extras) =
    navController.navigateSafe(directions, navigatorExtras)
