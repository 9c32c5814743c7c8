/*
 * Exposes the poster list item's views as public final fields and keeps the HomePaletteObject
 * being shown in mContent, while a subclass implements setContent. The static inflate and bind
 * methods build instances for the home_list_poster_item layout. The shorter overloads pass the
 * default component on to their deprecated counterparts.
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

public abstract class HomeListPosterItemBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar episodePlayProgress;
    @NonNull
    public final TextView homeListPosterBadge;
    @NonNull
    public final ConstraintLayout homeListPosterImageArea;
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
     * Receives views that the subclass has already cast out of its bindings array and only stores
     * them; the superclass gets the component, root and count of observed local fields.
     */
    protected HomeListPosterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar episodePlayProgress
        , TextView homeListPosterBadge
        , ConstraintLayout homeListPosterImageArea
        , TextView homeMetaDescriptionTextview
        , ArrangedImageView homeMetaImageview
        , TextView homeMetaTipsTextview
        , TextView homeMetaTitleTextview
        , TextView homeOnThumbnailTitleTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodePlayProgress = episodePlayProgress;
        this.homeListPosterBadge = homeListPosterBadge;
        this.homeListPosterImageArea = homeListPosterImageArea;
        this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
        this.homeMetaImageview = homeMetaImageview;
        this.homeMetaTipsTextview = homeMetaTipsTextview;
        this.homeMetaTitleTextview = homeMetaTitleTextview;
        this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
    }
    /**
     * In the implementation shown, this stores the object, marks it dirty and requests a rebind;
     * null is accepted.
     */
    public abstract void setContent(@Nullable HomePaletteObject Content);
    @Nullable
    public HomePaletteObject getContent() {
        return mContent;
    }
    @NonNull
    public static HomeListPosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListPosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates home_list_poster_item and attaches it to root only when attachToRoot is true;
        // otherwise root, if given, supplies only layout parameters.
        return ViewDataBinding.<HomeListPosterItemBinding>inflateInternal(inflater, R.layout.home_list_poster_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeListPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListPosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached and no parent layout
        // parameters are applied.
        return ViewDataBinding.<HomeListPosterItemBinding>inflateInternal(inflater, R.layout.home_list_poster_item, null, false, component);
    }
    @NonNull
    public static HomeListPosterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListPosterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an already inflated view of home_list_poster_item and casts it to
        // this type.
        return (HomeListPosterItemBinding)bind(component, view, R.layout.home_list_poster_item);
    }
}
