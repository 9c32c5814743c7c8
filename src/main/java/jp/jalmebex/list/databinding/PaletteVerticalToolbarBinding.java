/*
 * Binds the palette_vertical_toolbar layout, which has a back button, a MediaRouteButton and a
 * title text view. It carries a PaletteVerticalToolbarController and a title string as bindable
 * variables. The subclass writes the title into the text view and sends back-button clicks to the
 * controller. The static helpers inflate or wrap the layout through ViewDataBinding.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.list.PaletteVerticalToolbarController;
import jp.jalmebex.list.R;

public abstract class PaletteVerticalToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBack;

    /**
     * No binding expression touches this button; it is exposed only so outside code can reach it.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;

    /**
     * Read at click time by the subclass, so it can change without the click listener being
     * attached again.
     */
    @Bindable
    protected PaletteVerticalToolbarController mController;

    /**
     * Null until set; a null title is written to the text view as is.
     */
    @Bindable
    protected String mTitle;

    /**
     * The two exposed views arrive already resolved; the title view and the toolbar root are kept
     * privately by the subclass.
     */
    protected PaletteVerticalToolbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView buttonBack, MediaRouteButton mediaRouteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.mediaRouteButton = mediaRouteButton;
    }

    /**
     * Implementations store the controller and mark it changed; no view is rewritten because of it
     * alone.
     */
    public abstract void setController(@Nullable PaletteVerticalToolbarController controller);

    @Nullable
    public PaletteVerticalToolbarController getController() {
        return mController;
    }

    /**
     * Implementations mark the title changed so the next pass rewrites the title text.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static PaletteVerticalToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaletteVerticalToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When this layout is included by the fragment layout, its binding is built while that
        // layout is mapped, not through this helper.
        return ViewDataBinding.<PaletteVerticalToolbarBinding>inflateInternal(inflater, R.layout.palette_vertical_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static PaletteVerticalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaletteVerticalToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the toolbar view is returned detached.
        return ViewDataBinding.<PaletteVerticalToolbarBinding>inflateInternal(inflater, R.layout.palette_vertical_toolbar, null, false, component);
    }

    public static PaletteVerticalToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaletteVerticalToolbarBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must be the root of a palette_vertical_toolbar layout.
        return (PaletteVerticalToolbarBinding)bind(component, view, R.layout.palette_vertical_toolbar);
    }
}
