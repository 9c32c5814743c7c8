/*
 * Typed handle to the favorite-button layout. It exposes the root ConstraintLayout and the icon,
 * holds a nullable isFavorite value, and offers static factories that inflate or bind
 * R.layout.list_button_favorite. Overloads without a component pass DataBindingUtil's default
 * component to the overloads that take it as Object, and those end in
 * ViewDataBinding.inflateInternal or bind. Subclasses implement setIsFavorite, which must also
 * schedule the view update, while the getter only returns the stored field.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.R;

public abstract class ListButtonFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout favoriteButton;
    /**
     * The value is a boxed Boolean, so null is allowed. The implementation unboxes it with
     * safeUnbox, which turns null into false.
     */
    @Bindable
    protected Boolean mIsFavorite;
    @NonNull
    public final ImageView icon;

    /**
     * _localFieldCount goes to ViewDataBinding for tracking observable fields. The views arrive
     * already resolved by the subclass from mapBindings.
     */
    protected ListButtonFavoriteBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, ConstraintLayout favoriteButton, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.icon = icon;
    }

    public
    @Nullable
    Boolean getIsFavorite() {
        return mIsFavorite;
    }

    public abstract void setIsFavorite(@Nullable Boolean isFavorite);

    @NonNull
    public static ListButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListButtonFavoriteBinding>inflateInternal(inflater, R.layout.list_button_favorite, root, attachToRoot, component);
    }


    @NonNull
    public static ListButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListButtonFavoriteBinding>inflateInternal(inflater, R.layout.list_button_favorite, null, false, component);
    }


    /**
     * The view must be the root of an inflated list_button_favorite layout. The cast assumes the
     * binding found for it has this type.
     */
    public static ListButtonFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListButtonFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The Object component is passed through unchanged to ViewDataBinding.bind together with
        // the layout id.
        return (ListButtonFavoriteBinding) bind(component, view, R.layout.list_button_favorite);
    }
}
