/*
 * Holds three bindable values, enabled, title and value, for the layout_item_selectable layout; an
 * implementing subclass stores them and updates the views. The static inflate and bind overloads
 * all resolve to that layout id. The shorter overloads use DataBindingUtil's default component.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.setting.R;

/**
 * Binding for the layout_item_selectable layout: a row with a title and the current value; enabled
 * decides whether the row takes clicks.
 */
public abstract class LayoutItemSelectableBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can be null (never set), which is distinct from false; readers must
     * allow for that.
     */
    @Bindable
    protected java.lang.Boolean mEnabled;

    /**
     * Protected fields let the implementing setters store values; each getter returns its field as
     * is, null until set.
     */
    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected java.lang.String mValue;

    protected LayoutItemSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, like the other two setters; each is implemented by a subclass.
     */
    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);

    @Nullable
    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setValue(@Nullable java.lang.String Value);

    @Nullable
    public java.lang.String getValue() {
        return mValue;
    }

    @NonNull
    public static LayoutItemSelectableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSelectableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<LayoutItemSelectableBinding>inflateInternal(inflater, R.layout.layout_item_selectable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemSelectableBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSelectableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the row's root view gets no layout parameters until a container adds it.
        return ViewDataBinding.<LayoutItemSelectableBinding>inflateInternal(inflater, R.layout.layout_item_selectable, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutItemSelectableBinding bind(@NonNull View view) {
        // Same as the two-argument form with the default component filled in.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSelectableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from layout_item_selectable, since bind resolves
        // the binding by that id.
        return (LayoutItemSelectableBinding) bind(bindingComponent, view, R.layout.layout_item_selectable);
    }
}
