/*
 * Binds the list_viewholder layout to a single CommonListItem. Its eight child views are held as
 * final fields that the constructor fills from views a subclass has already located. The static
 * inflate and bind helpers either inflate R.layout.list_viewholder or wrap a view inflated from
 * it. Both paths go through ViewDataBinding, so the data binding library chooses the concrete
 * class. Callers then hand over an item through setItem, and the subclass pushes its values into
 * the views.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.CommonListItem;
import jp.jalmebex.list.R;

public abstract class ListViewholderBinding extends ViewDataBinding {
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar episodePlayProgress;

    @NonNull
    public final TextView tag;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    /**
     * Written only through the abstract setItem. getItem returns it as is, so it stays null until
     * an item has been set.
     */
    @Bindable
    protected CommonListItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches and goes straight
     * to ViewDataBinding. The view arguments must already be the matching widgets from the
     * inflated layout.
     */
    protected ListViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier bottomBarrier, TextView descriptionText, View divider,
            ProgressBar episodePlayProgress, TextView tag, ImageView thumbnail, TextView tipsText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.episodePlayProgress = episodePlayProgress;
        this.tag = tag;
        this.thumbnail = thumbnail;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the item, mark it changed and schedule a rebind rather than updating
     * views immediately. A null item is accepted and leaves every read value at its default.
     */
    public abstract void setItem(@Nullable CommonListItem item);

    @Nullable
    public CommonListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ListViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using whatever component DataBindingUtil currently
        // has as default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, LayoutInflater uses root only to build
        // layout params for the new view, which is the usual case for list rows.
        return ViewDataBinding.<ListViewholderBinding>inflateInternal(inflater, R.layout.list_viewholder, root, attachToRoot, component);
    }

    @NonNull
    public static ListViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row gets no layout params from a container until it is added
        // to one.
        return ViewDataBinding.<ListViewholderBinding>inflateInternal(inflater, R.layout.list_viewholder, null, false, component);
    }

    public static ListViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a list_viewholder layout, since the layout id passed here tells
        // the library which binding class to build for it.
        return (ListViewholderBinding)bind(component, view, R.layout.list_viewholder);
    }
}
