/*
 * Declares the three bindable values of the landscape toolbar (season title, episode title and
 * toolbar callback) and the inflate and bind entry points for R.layout.episode_toolbar_landscape.
 * The protected fields hold the current values and the getters read them directly. The setters are
 * left to the subclass, which stores each value, marks it dirty and schedules a rebind. Inflating
 * goes through ViewDataBinding.inflateInternal.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.EpisodeToolbarCallback;
import jp.jalmebex.episode.R;

/**
 * Binding for layout episode_toolbar_landscape, the toolbar shown over the player in full screen.
 * It holds the season title, the episode title and the callback of its playlist button; the
 * setters are abstract and the subclass implements them.
 */
public abstract class EpisodeToolbarLandscapeBinding extends ViewDataBinding {
    @Bindable
    protected String mSeasonTitle;
    @Bindable
    protected String mTitle;
    /**
     * Read when the playlist button is clicked, not during binding, so a null value makes the
     * click do nothing.
     */
    @Bindable
    protected EpisodeToolbarCallback mToolbarCallback;

    /**
     * No views are passed up; the subclass keeps its own references to the text and image views.
     */
    protected EpisodeToolbarLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The new text reaches the view on the next binding pass, not at the moment this is called.
     */
    public abstract void setSeasonTitle(@Nullable String seasonTitle);

    @Nullable
    public String getSeasonTitle() {
        return mSeasonTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setToolbarCallback(@Nullable EpisodeToolbarCallback toolbarCallback);

    @Nullable
    public EpisodeToolbarCallback getToolbarCallback() {
        return mToolbarCallback;
    }

    @NonNull
    public static EpisodeToolbarLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeToolbarLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeToolbarLandscapeBinding>inflateInternal(inflater, R.layout.episode_toolbar_landscape, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeToolbarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeToolbarLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EpisodeToolbarLandscapeBinding>inflateInternal(inflater, R.layout.episode_toolbar_landscape, null, false, component);
    }

    @NonNull
    public static EpisodeToolbarLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeToolbarLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated episode_toolbar_landscape layout.
        return (EpisodeToolbarLandscapeBinding) bind(component, view, R.layout.episode_toolbar_landscape);
    }
}
