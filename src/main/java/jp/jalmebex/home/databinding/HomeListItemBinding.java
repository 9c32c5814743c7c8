/*
 * Declares the binding for the home list item layout: a ConstraintLayout root named homePalette
 * that holds an included horizontal scroll palette, exposed as its own nested binding. The inflate
 * overloads load R.layout.home_list_item, and bind wraps an existing view. Overloads without a
 * component use DataBindingUtil's default component.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;
import jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding;

public abstract class HomeListItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout homePalette;
    /**
     * Nested binding for the included palette layout; its views are reached through this object
     * rather than as direct fields here.
     */
    @NonNull
    public final HorizontalScrollPaletteBinding listPalette;


    protected HomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout homePalette
        , HorizontalScrollPaletteBinding listPalette
        ) {
        // Both references are final and set only here; the subclass passes the root first and the
        // nested binding second.
        super(_bindingComponent, _root, _localFieldCount);
        this.homePalette = homePalette;
        this.listPalette = listPalette;
    }

    @NonNull
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated list item comes back detached.
        return ViewDataBinding.<HomeListItemBinding>inflateInternal(inflater, R.layout.home_list_item, null, false, component);
    }
    public static HomeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view before the
        // cast.
        return (HomeListItemBinding)bind(component, view, R.layout.home_list_item);
    }

}
