/*
 * Declares the binding for the key-art list item layout, with nine views exposed as final fields
 * plus a bindable HomePaletteObject content. Callers set the content through the abstract
 * setContent and read it back with getContent, which returns whatever is stored, possibly null.
 * The static inflate overloads load R.layout.home_list_keyart_item, and bind wraps an existing
 * view. Overloads without a component fall back to DataBindingUtil's default component.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout;

import jp.jalmebex.android.ArrangedImageView;
import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePaletteObject;

public abstract class HomeListKeyartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar episodePlayProgress;
    @NonNull
    public final android.widget.TextView homeListKeyartBadge;
    /**
     * A ConstraintLayout variant from the foregroundviews library, used as the item's content
     * container.
     */
    @NonNull
    public final ForegroundConstraintLayout homeListKeyartContent;
    @NonNull
    public final ConstraintLayout homeListKeyartImageArea;
    @NonNull
    public final android.widget.TextView homeMetaDescriptionTextview;
    @NonNull
    public final ArrangedImageView homeMetaImageview;
    @NonNull
    public final android.widget.TextView homeMetaTipsTextview;
    @NonNull
    public final android.widget.TextView homeMetaTitleTextview;
    @NonNull
    public final android.widget.TextView homeOnThumbnailTitleTextview;
    /**
     * Marked bindable so change notifications for content can be raised; it stays null until a
     * subclass assigns it.
     */
    @Bindable
    protected HomePaletteObject mContent;

    protected HomeListKeyartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar episodePlayProgress
        , android.widget.TextView homeListKeyartBadge
        , ForegroundConstraintLayout homeListKeyartContent
        , ConstraintLayout homeListKeyartImageArea
        , android.widget.TextView homeMetaDescriptionTextview
        , ArrangedImageView homeMetaImageview
        , android.widget.TextView homeMetaTipsTextview
        , android.widget.TextView homeMetaTitleTextview
        , android.widget.TextView homeOnThumbnailTitleTextview
        ) {
        // The views arrive in the order the fields are declared, and each reference is fixed for
        // the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.episodePlayProgress = episodePlayProgress;
        this.homeListKeyartBadge = homeListKeyartBadge;
        this.homeListKeyartContent = homeListKeyartContent;
        this.homeListKeyartImageArea = homeListKeyartImageArea;
        this.homeMetaDescriptionTextview = homeMetaDescriptionTextview;
        this.homeMetaImageview = homeMetaImageview;
        this.homeMetaTipsTextview = homeMetaTipsTextview;
        this.homeMetaTitleTextview = homeMetaTitleTextview;
        this.homeOnThumbnailTitleTextview = homeOnThumbnailTitleTextview;
    }
    /**
     * Left to the subclass, which decides how a new content object is stored and bound; the
     * parameter accepts null.
     */
    public abstract void setContent(@Nullable HomePaletteObject Content);
    @Nullable
    public HomePaletteObject getContent() {
        // Returns the field as stored, which is null before any content is set.
        return mContent;
    }

    @NonNull
    public static HomeListKeyartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListKeyartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeListKeyartItemBinding>inflateInternal(inflater, R.layout.home_list_keyart_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeListKeyartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeListKeyartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated view unattached.
        return ViewDataBinding.<HomeListKeyartItemBinding>inflateInternal(inflater, R.layout.home_list_keyart_item, null, false, component);
    }
    public static HomeListKeyartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeListKeyartItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class built for the view, and the result is then cast
        // to this type.
        return (HomeListKeyartItemBinding)bind(component, view, R.layout.home_list_keyart_item);
    }

}
