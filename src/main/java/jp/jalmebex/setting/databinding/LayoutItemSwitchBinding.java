/*
 * Abstract binding type for a switch row: it holds the switch view and the title and switchChecked
 * values. A concrete subclass supplies the setters that push those values into the views. Every
 * static inflate and bind method resolves to R.layout.layout_item_switch through ViewDataBinding,
 * so callers receive the subclass instance made for that layout. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.jalmebex.setting.R;

/**
 * Binding for the layout_item_switch layout: a row with a title and a switch that shows switchChecked.
 */
public abstract class LayoutItemSwitchBinding extends ViewDataBinding {

    @NonNull
    public final SwitchMaterial itemSwitch;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected java.lang.Boolean mSwitchChecked;

    protected LayoutItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial itemSwitch) {
        // _localFieldCount is passed through unchanged; this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSwitch = itemSwitch;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setSwitchChecked(@Nullable java.lang.Boolean SwitchChecked);

    @Nullable
    public java.lang.Boolean getSwitchChecked() {
        // Returns the stored value, which can still be null while the switch shows unchecked.
        return mSwitchChecked;
    }

    @NonNull
    public static LayoutItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutItemSwitchBinding>inflateInternal(inflater, R.layout.layout_item_switch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied to the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutItemSwitchBinding>inflateInternal(inflater, R.layout.layout_item_switch, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutItemSwitchBinding bind(@NonNull View view) {
        // view must be the root of a layout_item_switch layout; the result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutItemSwitchBinding) bind(bindingComponent, view, R.layout.layout_item_switch);
    }
}
