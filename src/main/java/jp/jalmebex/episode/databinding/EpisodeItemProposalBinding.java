/*
 * Binds the proposal item layout, R.layout.episode_item_proposal, exposing its thumbnail ImageView
 * and one bound SeriesItem. The inflate and bind factories create the concrete binding. Callers
 * then pass the item through setContent and read it back through getContent.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.SeriesItem;
import jp.jalmebex.episode.R;

/**
 * Only the thumbnail image is public; the concrete subclass keeps the layout's other views
 * private.
 */
public abstract class EpisodeItemProposalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView episodeThumbnailImage;
    /**
     * Null until setContent stores an item. The getter returns whatever was stored, including
     * null.
     */
    @Bindable
    protected SeriesItem mContent;

    protected EpisodeItemProposalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView episodeThumbnailImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeThumbnailImage = episodeThumbnailImage;
    }

    @Nullable
    public SeriesItem getContent() {
        return mContent;
    }

    public abstract void setContent(@Nullable SeriesItem content);

    /**
     * With a root given and attachToRoot false, root still supplies layout parameters without the
     * view being added. That is the usual way to create a list item view.
     */
    @NonNull
    public static EpisodeItemProposalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeItemProposalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeItemProposalBinding>inflateInternal(inflater, R.layout.episode_item_proposal, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeItemProposalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeItemProposalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EpisodeItemProposalBinding>inflateInternal(inflater, R.layout.episode_item_proposal, null, false, component);
    }

    @NonNull
    public static EpisodeItemProposalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an episode_item_proposal layout, because the returned binding
     * is cast to this type.
     */
    @NonNull
    @Deprecated
    public static EpisodeItemProposalBinding bind(@NonNull View view, @Nullable Object component) {
        return (EpisodeItemProposalBinding) bind(component, view, R.layout.episode_item_proposal);
    }
}
