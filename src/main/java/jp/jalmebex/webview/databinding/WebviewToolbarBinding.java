/*
 * Abstract data binding for the web view toolbar layout. It holds the cast button and back icon
 * views, plus the bindable controller and title that a subclass writes in its setters. Its static
 * inflate and bind overloads all resolve through ViewDataBinding with R.layout.webview_toolbar,
 * and those without a component argument pass DataBindingUtil's default component.
 */
package jp.jalmebex.webview.databinding;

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

import jp.jalmebex.webview.R;
import jp.jalmebex.webview.toolbar.WebViewToolbarController;

/**
 * Binding for R.layout.webview_toolbar: back icon, title and cast button of the web view screen.
 */
public abstract class WebviewToolbarBinding extends ViewDataBinding {
    @NonNull
    public final MediaRouteButton mediaRouteButton;

    @NonNull
    public final ImageView toolbarBackIcon;

    /**
     * Null until setController runs; the getters below only return the last value set.
     */
    @Bindable
    protected WebViewToolbarController mController;

    @Bindable
    protected String mTitle;

    /**
     * The subclass finds both views before calling this; the fields are final and assigned once
     * here.
     */
    protected WebviewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MediaRouteButton mediaRouteButton, ImageView toolbarBackIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaRouteButton = mediaRouteButton;
        this.toolbarBackIcon = toolbarBackIcon;
    }

    public abstract void setController(@Nullable WebViewToolbarController controller);

    @Nullable
    public WebViewToolbarController getController() {
        return mController;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static WebviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebviewToolbarBinding>inflateInternal(inflater, R.layout.webview_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static WebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the new root gets no layout parameters from a container until it is
        // added to one.
        return ViewDataBinding.<WebviewToolbarBinding>inflateInternal(inflater, R.layout.webview_toolbar, null, false, component);
    }

    @NonNull
    public static WebviewToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding built for this layout id being a WebviewToolbarBinding.
        return (WebviewToolbarBinding) bind(component, view, R.layout.webview_toolbar);
    }
}
