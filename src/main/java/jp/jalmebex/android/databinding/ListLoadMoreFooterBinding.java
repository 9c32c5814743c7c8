package jp.jalmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for layout files related to binding so developers can bind to these views.
 *
 */
public abstract class ListLoadMoreFooterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The view to which to bind.
     * @param attachToParent Whether to attach the inflated hierarchy to the {@code root}
     * @return The bound view.
     */
    @NonNull
    public static ListLoadMoreFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
        // Delegates with the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The view to which to bind.
     * @param attachToParent Whether to attach the inflated hierarchy to the {@code root}
     * @param bindingComponent The bindingComponent used to construct the ListLoadMoreFooterBinding.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListLoadMoreFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        // When attachToParent is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return (ListLoadMoreFooterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.jalmebex.android.R.layout.list_load_more_footer, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The bound view.
     */
    @NonNull
    public static ListLoadMoreFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component, and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The bindingComponent used to construct the ListLoadMoreFooterBinding.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListLoadMoreFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return (ListLoadMoreFooterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.jalmebex.android.R.layout.list_load_more_footer, null, false, bindingComponent);
    }

    /**
     * Binds the incoming view and returns the bound view. Note that the root view in your binding
     * layout must match the view passed in.
     * @param view The view to which to bind.
     * @return The bound view.
     */
    @NonNull
    public static ListLoadMoreFooterBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component. The view passed in must be the root of
        // list_load_more_footer.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the incoming view and returns the bound view. Note that the root view in your binding
     * layout must match the view passed in.
     * @param view The view to which to bind.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListLoadMoreFooterBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The bindingComponent is typed as Object and passed straight to ViewDataBinding.bind.
        return (ListLoadMoreFooterBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.jalmebex.android.R.layout.list_load_more_footer);
    }

    // base constructor
    protected ListLoadMoreFooterBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        // There are no holder fields and no variables; only the root of list_load_more_footer is
        // bound.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
