/*
 * Gives typed access to the rating dialog layout: its root FrameLayout and the EpisodeRatingBar
 * inside it, both set once by the subclass constructor. It also provides the inflate and bind
 * entry points for R.layout.episode_rating_dialog. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave the same.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import jp.jalmebex.episode.EpisodeRatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

/**
 * Binding for layout episode_rating_dialog: the full-screen layout of the rating dialog and the
 * rating bar placed on it. There are no bound variables.
 */
public abstract class EpisodeRatingDialogBinding extends ViewDataBinding {
    /**
     * The view with id episode_rating_bar, which the subclass takes from slot 1 of its bindings
     * array.
     */
    @NonNull
    public final EpisodeRatingBar episodeRatingBar;
    /**
     * The subclass passes bindings[0] here, so this is the same view as getRoot().
     */
    @NonNull
    public final FrameLayout episodeRatingDialogLayout;

    /**
     * Takes the two views the subclass looked up; the local field count is 0 because nothing is
     * observed.
     */
    protected EpisodeRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, EpisodeRatingBar episodeRatingBar, FrameLayout episodeRatingDialogLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeRatingBar = episodeRatingBar;
        this.episodeRatingDialogLayout = episodeRatingDialogLayout;
    }

    @NonNull
    public static EpisodeRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; false uses root only to build the layout
        // params.
        return ViewDataBinding.<EpisodeRatingDialogBinding>inflateInternal(inflater, R.layout.episode_rating_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the FrameLayout's layout params from the XML are not applied.
        return ViewDataBinding.<EpisodeRatingDialogBinding>inflateInternal(inflater, R.layout.episode_rating_dialog, null, false, component);
    }

    @NonNull
    public static EpisodeRatingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeRatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated episode_rating_dialog layout.
        return (EpisodeRatingDialogBinding) bind(component, view, R.layout.episode_rating_dialog);
    }
}
