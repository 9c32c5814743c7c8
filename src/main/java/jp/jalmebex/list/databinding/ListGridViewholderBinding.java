/*
 * Typed handle to the grid item layout. It exposes the thumbnail, a playback progress bar and four
 * text views for title, description, tips and badge, and it holds the bound CommonListItem. Static
 * factories inflate or bind R.layout.list_grid_viewholder, and overloads without a component pass
 * DataBindingUtil's default component. setItem is abstract so the implementation can store the
 * item and schedule the refresh of every view.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.CommonListItem;
import jp.jalmebex.list.R;

public abstract class ListGridViewholderBinding extends ViewDataBinding {
    /**
     * Shows the item's badge text, and is hidden when that text is null or empty.
     */
    @NonNull
    public final TextView badgeTextview;
    /**
     * Shows the item's description, and is hidden when it is null or empty.
     */
    @NonNull
    public final TextView descriptionTextview;
    /**
     * Its max comes from the item's durationMs and its progress from resumePercent. It is visible
     * only when resumePercent is non-null.
     */
    @NonNull
    public final ProgressBar episodePlayProgress;
    /**
     * Null is allowed. Every optional view is then hidden and the text views receive null.
     */
    @Bindable
    protected CommonListItem mItem;
    /**
     * Gets the item's art type and its small thumbnail URL.
     */
    @NonNull
    public final AppCompatImageView thumbnail;
    /**
     * Shows the item's tips, and is hidden when they are null or empty.
     */
    @NonNull
    public final TextView tipsTextview;
    /**
     * Shows the title. Unlike the other text views, it has no visibility toggle.
     */
    @NonNull
    public final TextView titleTextview;

    /**
     * Each view parameter is stored in the field of the same name. The implementation supplies
     * them from bindings slots 6, 5, 2, 1, 4 and 3 in this order.
     */
    protected ListGridViewholderBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, TextView badgeTextview, TextView descriptionTextview, ProgressBar episodePlayProgress, AppCompatImageView thumbnail, TextView tipsTextview, TextView titleTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextview = badgeTextview;
        this.descriptionTextview = descriptionTextview;
        this.episodePlayProgress = episodePlayProgress;
        this.thumbnail = thumbnail;
        this.tipsTextview = tipsTextview;
        this.titleTextview = titleTextview;
    }

    public
    @Nullable
    CommonListItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CommonListItem item);

    @NonNull
    public static ListGridViewholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListGridViewholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListGridViewholderBinding>inflateInternal(inflater, R.layout.list_grid_viewholder, root, attachToRoot, component);
    }


    @NonNull
    public static ListGridViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListGridViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListGridViewholderBinding>inflateInternal(inflater, R.layout.list_grid_viewholder, null, false, component);
    }


    /**
     * The view must be the root of an inflated list_grid_viewholder layout. The cast assumes the
     * binding found for it has this type.
     */
    public static ListGridViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ListGridViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListGridViewholderBinding) bind(component, view, R.layout.list_grid_viewholder);
    }
}
