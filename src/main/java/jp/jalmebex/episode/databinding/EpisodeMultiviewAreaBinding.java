/*
 * Binds the multiview area layout, R.layout.episode_multiview_area, which holds a RecyclerView and
 * a title TextView. It has no bound variables and no setters. Callers create it through inflate or
 * through bind on an existing view, then use it only to reach those two views.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.episode.R;

/**
 * Has no abstract setters, only the two view fields and the factories; a concrete subclass is
 * still needed to construct it.
 */
public abstract class EpisodeMultiviewAreaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView episodeMultiviewRecyclerview;
    @NonNull
    public final TextView episodeMultiviewTitle;

    /**
     * Passes the local field count through unchanged and stores the two views in the order given.
     */
    protected EpisodeMultiviewAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView episodeMultiviewRecyclerview, TextView episodeMultiviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeMultiviewRecyclerview = episodeMultiviewRecyclerview;
        this.episodeMultiviewTitle = episodeMultiviewTitle;
    }

    /**
     * Uses the default DataBindingComponent. root supplies layout parameters and receives the view
     * only when attachToRoot is true.
     */
    @NonNull
    public static EpisodeMultiviewAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeMultiviewAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeMultiviewAreaBinding>inflateInternal(inflater, R.layout.episode_multiview_area, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeMultiviewAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    @Deprecated
    public static EpisodeMultiviewAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EpisodeMultiviewAreaBinding>inflateInternal(inflater, R.layout.episode_multiview_area, null, false, component);
    }

    @NonNull
    public static EpisodeMultiviewAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an episode_multiview_area layout, because the returned binding
     * is cast to this type.
     */
    @NonNull
    @Deprecated
    public static EpisodeMultiviewAreaBinding bind(@NonNull View view, @Nullable Object component) {
        return (EpisodeMultiviewAreaBinding) bind(component, view, R.layout.episode_multiview_area);
    }
}
