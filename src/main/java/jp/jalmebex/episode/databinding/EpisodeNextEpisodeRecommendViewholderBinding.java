/*
 * Gives typed entry points for the episode_next_episode_recommend_viewholder layout, whose binding
 * exposes only its root view. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. bind wraps a view that has already been inflated. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and otherwise behave the same
 * as those that take one.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

/**
 * Binding for layout episode_next_episode_recommend_viewholder. It holds no views beyond the root
 * and no variables.
 */
public abstract class EpisodeNextEpisodeRecommendViewholderBinding extends ViewDataBinding {


    /**
     * Subclasses pass the number of observable fields they watch; the shown subclass passes 0
     * because the layout binds nothing.
     */
    protected EpisodeNextEpisodeRecommendViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static EpisodeNextEpisodeRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot mean what they mean for LayoutInflater: with attachToRoot false,
        // the parent only supplies the layout params, as a list holder needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeNextEpisodeRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeNextEpisodeRecommendViewholderBinding>inflateInternal(inflater, R.layout.episode_next_episode_recommend_viewholder, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeNextEpisodeRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeNextEpisodeRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the XML are not applied, so a caller that
        // adds the view itself must set them.
        return ViewDataBinding.<EpisodeNextEpisodeRecommendViewholderBinding>inflateInternal(inflater, R.layout.episode_next_episode_recommend_viewholder, null, false, component);
    }

    @NonNull
    public static EpisodeNextEpisodeRecommendViewholderBinding bind(@NonNull View view) {
        // Wraps a root that is already inflated and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeNextEpisodeRecommendViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated episode_next_episode_recommend_viewholder layout.
        return (EpisodeNextEpisodeRecommendViewholderBinding) bind(component, view, R.layout.episode_next_episode_recommend_viewholder);
    }
}
