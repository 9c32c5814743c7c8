/*
 * Abstract binding type for one choice row: it holds the check mark ImageView plus the isSelected
 * and title values. A concrete subclass supplies the setters that write those values into the
 * views. Every inflate and bind method ends in ViewDataBinding with
 * R.layout.list_setting_selectable_viewholder. The overloads without a component use
 * DataBindingUtil's default one.
 */
package jp.jalmebex.setting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.setting.R;

/**
 * Binding for the list_setting_selectable_viewholder layout: one choice with its check mark and label.
 */
public abstract class ListSettingSelectableViewholderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectedCheckbox;

    @Bindable
    protected java.lang.Boolean mIsSelected;

    @Bindable
    protected java.lang.String mTitle;

    protected ListSettingSelectableViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectedCheckbox) {
        // _localFieldCount is handed on to ViewDataBinding unchanged; this class tracks no fields
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedCheckbox = selectedCheckbox;
    }

    public abstract void setIsSelected(@Nullable java.lang.Boolean IsSelected);

    @Nullable
    public java.lang.Boolean getIsSelected() {
        // Returns the last stored value, or null before the first setIsSelected.
        return mIsSelected;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        // Returns the stored title, which may be null; it does not read the view's text.
        return mTitle;
    }

    @NonNull
    public static ListSettingSelectableViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListSettingSelectableViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListSettingSelectableViewholderBinding>inflateInternal(inflater, R.layout.list_setting_selectable_viewholder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListSettingSelectableViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied to the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListSettingSelectableViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListSettingSelectableViewholderBinding>inflateInternal(inflater, R.layout.list_setting_selectable_viewholder, null, false, bindingComponent);
    }

    @NonNull
    public static ListSettingSelectableViewholderBinding bind(@NonNull View view) {
        // view must be the root of this layout, and the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListSettingSelectableViewholderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListSettingSelectableViewholderBinding) bind(bindingComponent, view, R.layout.list_setting_selectable_viewholder);
    }
}
