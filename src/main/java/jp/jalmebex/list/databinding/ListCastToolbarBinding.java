/*
 * Typed handle to the cast toolbar layout. It exposes the back button and the MediaRouteButton,
 * stores a title and a CommonListToolbarController, and offers static inflate and bind factories
 * for R.layout.list_cast_toolbar. The setters are abstract so the implementation can both store
 * the value and schedule the view refresh, while the getters only read the fields. Overloads
 * without a component delegate using DataBindingUtil's default component.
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

import jp.jalmebex.list.CommonListToolbarController;
import jp.jalmebex.list.R;

public abstract class ListCastToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBack;
    /**
     * Receives the back-button click. Null is allowed, and the click then does nothing.
     */
    @Bindable
    protected CommonListToolbarController mController;
    /**
     * Text for the toolbar's title view. A null value is passed on to the text setter as it is.
     */
    @Bindable
    protected String mTitle;
    /**
     * No binding expression touches this view, so callers configure it themselves.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;

    /**
     * Only the two named views arrive here. The implementation keeps the root toolbar and the
     * title text view in its own private fields.
     */
    protected ListCastToolbarBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView buttonBack, MediaRouteButton mediaRouteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.mediaRouteButton = mediaRouteButton;
    }

    public
    @Nullable
    String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    public
    @Nullable
    CommonListToolbarController getController() {
        return mController;
    }

    public abstract void setController(@Nullable CommonListToolbarController controller);

    @NonNull
    public static ListCastToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListCastToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCastToolbarBinding>inflateInternal(inflater, R.layout.list_cast_toolbar, root, attachToRoot, component);
    }


    @NonNull
    public static ListCastToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListCastToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListCastToolbarBinding>inflateInternal(inflater, R.layout.list_cast_toolbar, null, false, component);
    }


    /**
     * The view must be the root of an inflated list_cast_toolbar layout. The cast assumes the
     * binding found for it has this type.
     */
    public static ListCastToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListCastToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The Object component is passed through unchanged together with the layout id.
        return (ListCastToolbarBinding) bind(component, view, R.layout.list_cast_toolbar);
    }
}
