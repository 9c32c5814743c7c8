/*
 * Prepares a cast button: it registers the button with the Cast framework, swaps in the custom
 * dialog factory, and tints the route icon with the given color resource.
 */
package jp.jalmebex.cast

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

fun MediaRouteButton.setup(context: Context, iconTint: Int) {
    CastButtonFactory.setUpMediaRouteButton(context, this)

    onAttachedToWindow()
    dialogFactory = CustomMediaRouteDialogFactory()

    // Reads the button's external-route drawable from the MediaRouter theme, then recycles the
    // attributes. If no drawable is found, the icon keeps its default look.
    val wrapper = ContextThemeWrapper(context, androidx.mediarouter.R.style.Theme_MediaRouter)
    val styledAttributes = wrapper.obtainStyledAttributes(
        null,
        androidx.mediarouter.R.styleable.MediaRouteButton,
        androidx.mediarouter.R.attr.mediaRouteButtonStyle, 0
    )
    val drawable = styledAttributes?.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
    styledAttributes?.recycle()

    drawable?.let {
        val wrappedDrawable = DrawableCompat.wrap(it)
        // iconTint is a color resource id and is resolved here. Wrapping the drawable first lets
        // the tint apply on older drawables.
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, iconTint))
        setRemoteIndicatorDrawable(wrappedDrawable)
    }
}
