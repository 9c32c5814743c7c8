/*
 * Abstract data binding for the web view screen's layout. It exposes the included toolbar and cast
 * button bindings and the two views found by id, and holds controller, title and isLoading as
 * bindable fields that a subclass assigns in its setters. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.webview_fragment, so callers get back whichever subclass is built
 * for that layout. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package jp.jalmebex.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jalmebex.android.databinding.LayoutCastButtonBinding;
import jp.jalmebex.webview.R;
import jp.jalmebex.webview.toolbar.WebViewToolbarController;

/**
 * Binding for R.layout.webview_fragment: the page, its pull-to-refresh, the included toolbar and
 * cast button; the loading spinner follows isLoading.
 */
public abstract class WebviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCastButtonBinding layoutCastButton;

    @NonNull
    public final WebView webView;

    @NonNull
    public final SwipeRefreshLayout webViewRefreshLayout;

    @NonNull
    public final WebviewToolbarBinding webViewToolbar;

    /**
     * Written only by the subclass setters; the getters below return the last value set, which is
     * null until a setter runs.
     */
    @Bindable
    protected WebViewToolbarController mController;

    @Bindable
    protected String mTitle;

    @Bindable
    protected Boolean mIsLoading;

    /**
     * The subclass finds the views before calling this and passes 0 for _localFieldCount; the view
     * fields are final and assigned once here.
     */
    protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutCastButtonBinding layoutCastButton, WebView webView,
            SwipeRefreshLayout webViewRefreshLayout, WebviewToolbarBinding webViewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCastButton = layoutCastButton;
        this.webView = webView;
        this.webViewRefreshLayout = webViewRefreshLayout;
        this.webViewToolbar = webViewToolbar;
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

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the new root gets no layout parameters from a container until it is
        // added to one.
        return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, null, false, component);
    }

    @NonNull
    public static WebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding built for this layout id being a WebviewFragmentBinding.
        return (WebviewFragmentBinding) bind(component, view, R.layout.webview_fragment);
    }
}
