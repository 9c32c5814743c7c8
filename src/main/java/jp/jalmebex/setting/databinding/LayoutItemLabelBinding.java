/*
 * Holds one bindable title for the layout_item_label layout; an implementing subclass stores it
 * and writes it into the view. The static inflate and bind overloads all resolve to that layout
 * id. The shorter overloads use DataBindingUtil's default component, and the four-argument and
 * two-argument forms take an explicit component.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.setting.R;

/**
 * Binding for the layout_item_label layout: a section heading with one bindable title.
 */
public abstract class LayoutItemLabelBinding extends ViewDataBinding {

    /**
     * Protected so the implementing setTitle can store it; getTitle returns it directly and is
     * null until set.
     */
    @Bindable
    protected java.lang.String mTitle;

    /**
     * No views are kept as fields here; any view access is left to the subclass.
     */
    protected LayoutItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract: storing the value and scheduling the view update is left to the subclass.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LayoutItemLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, possibly null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<LayoutItemLabelBinding>inflateInternal(inflater, R.layout.layout_item_label, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemLabelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view has no container layout parameters until it is
        // added to one.
        return ViewDataBinding.<LayoutItemLabelBinding>inflateInternal(inflater, R.layout.layout_item_label, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutItemLabelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a view inflated from layout_item_label; bind finds the binding by that
        // layout id before the cast.
        return (LayoutItemLabelBinding) bind(bindingComponent, view, R.layout.layout_item_label);
    }
}
