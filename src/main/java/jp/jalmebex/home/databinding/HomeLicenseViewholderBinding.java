/*
 * Declares the binding for the license view holder layout, which exposes two image views as final
 * fields fixed once by the constructor. The static inflate overloads inflate
 * R.layout.home_license_viewholder, and bind attaches to an already inflated view. Overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overload that does the work.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;

public abstract class HomeLicenseViewholderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView accountJasracImageView;
    @NonNull
    public final android.widget.ImageView accountNextoneImageView;


    /**
     * The local field count goes to ViewDataBinding, and subclasses pass the views taken from the
     * layout in this order: first image view, then second.
     */
    protected HomeLicenseViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView accountJasracImageView
        , android.widget.ImageView accountNextoneImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountJasracImageView = accountJasracImageView;
        this.accountNextoneImageView = accountNextoneImageView;
    }

    @NonNull
    public static HomeLicenseViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeLicenseViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeLicenseViewholderBinding>inflateInternal(inflater, R.layout.home_license_viewholder, root, attachToRoot, component);
    }
    @NonNull
    public static HomeLicenseViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeLicenseViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns an unattached view, and no
        // parent's layout parameters are applied.
        return ViewDataBinding.<HomeLicenseViewholderBinding>inflateInternal(inflater, R.layout.home_license_viewholder, null, false, component);
    }
    public static HomeLicenseViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeLicenseViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is created for the view, and the result is
        // cast to this type.
        return (HomeLicenseViewholderBinding)bind(component, view, R.layout.home_license_viewholder);
    }

}
