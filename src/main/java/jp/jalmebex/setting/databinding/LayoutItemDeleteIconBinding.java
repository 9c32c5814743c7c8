/*
 * Declares the binding type for the delete-icon item layout: it holds a bindable title, which
 * subclasses set through setTitle, and offers static factories that inflate or bind that layout.
 * The factories that take no binding component pass the library's default component to their
 * deprecated overloads, which cast the result of inflateInternal or bind to this type.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.setting.R;

public abstract class LayoutItemDeleteIconBinding extends ViewDataBinding {

    /**
     * Title shown by the item; it stays null until setTitle is called.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected LayoutItemDeleteIconBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by a subclass; FragmentSettingBindingImpl calls it with a fixed string during
     * its full refresh.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LayoutItemDeleteIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemDeleteIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates layout_item_delete_icon under the given parent and attaches it only when
        // attachToRoot is true.
        return (LayoutItemDeleteIconBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_delete_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemDeleteIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemDeleteIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned root view is never attached; the caller must
        // add it to a parent.
        return (LayoutItemDeleteIconBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_delete_icon, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutItemDeleteIconBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemDeleteIconBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from layout_item_delete_icon; the result is cast
        // to this type.
        return (LayoutItemDeleteIconBinding) bind(bindingComponent, view, R.layout.layout_item_delete_icon);
    }
}
