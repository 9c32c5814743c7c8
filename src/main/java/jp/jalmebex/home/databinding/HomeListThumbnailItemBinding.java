/*
 * Holds the thumbnail list item's views as public final fields and the HomePaletteObject being
 * shown in mContent, while a subclass supplies setContent. The static inflate and bind methods
 * create instances tied to the home_list_thumbnail_item layout. The overloads without a component
 * parameter forward DataBindingUtil's default component to the deprecated ones.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.ArrangedImageView;
import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePaletteObject;

public abstract class HomeListThumbnailItemBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar episodePlayProgress;
    @NonNull
    public final TextView homeListThumbnailBadge;
    @NonNull
    public final ConstraintLayout homeListThumbnailImageArea;
    @NonNull
    public final TextView homeMetaDescriptionTextview;
    @NonNull
    public final ArrangedImageView homeMetaImageview;
    @NonNull
    public final TextView homeMetaTipsTextview;
    @NonNull
    public final TextView homeMetaTitleTextview;
    @NonNull
    public final TextView homeOnThumbnailTitleTextview;
    @Bindable
    protected HomePaletteObject mContent;
    /**
     * Only assigns the views handed over by the subclass; the component, root view and count of
     * observed local fields go to the superclass.
     */
    protected HomeListThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar episodePlayProgress
        , TextView homeListThumbnailBadge
        , ConstraintLayout homeListThumbnailImageArea
        , TextView homeMetaDescriptionTextview
        , ArrangedImageView homeMetaImageview
        , TextView homeMetaTipsTextview
        , TextView homeMetaTitleTextview
        , TextView homeOnThumbnailTitleTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodePlayProgress = episodePlayProgress;
        this.homeListThumbnailBadge = homeListThumbnailBadge;
        this.homeListThumbnailImageArea = homeListThumbnailImageArea;
        this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
        this.homeMetaImageview = homeMetaImageview;
        this.homeMetaTipsTextview = homeMetaTipsTextview;
        this.homeMetaTitleTextview = homeMetaTitleTextview;
        this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
    }
    /**
     * Left abstract, so each implementation decides how storing the object leads to a rebind.
     */
    public abstract void setContent(@Nullable HomePaletteObject Content);
    @Nullable
    public HomePaletteObject getContent() {
        return mContent;
    }
    @NonNull
    public static HomeListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates home_list_thumbnail_item, adding it to root only if attachToRoot is true and
        // otherwise using root, when given, only for layout parameters.
        return ViewDataBinding.<HomeListThumbnailItemBinding>inflateInternal(inflater, R.layout.home_list_thumbnail_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view has no parent and no layout parameters
        // from one.
        return ViewDataBinding.<HomeListThumbnailItemBinding>inflateInternal(inflater, R.layout.home_list_thumbnail_item, null, false, component);
    }
    @NonNull
    public static HomeListThumbnailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListThumbnailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from
        // home_list_thumbnail_item and casts the result to this type.
        return (HomeListThumbnailItemBinding)bind(component, view, R.layout.home_list_thumbnail_item);
    }
}
