/*
 * Exposes typed references to the five rating views of the episode_rating_bar layout, plus the
 * usual inflate and bind entry points. The subclass constructor fills the references from the
 * views it finds, and because the fields are final they point at the same views for the binding's
 * whole life. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.episode_rating_bar. Variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.jalmebex.android.RatingView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;

/**
 * Binding for layout episode_rating_bar: the five rating icons, left to right. There are no bound
 * variables; EpisodeRatingBar sets the icons itself.
 */
public abstract class EpisodeRatingBarBinding extends ViewDataBinding {
    /**
     * The subclass passes the views with ids rating_1 to rating_5 in that order, so rating1 holds
     * the rating_1 view and so on up to rating5.
     */
    @NonNull
    public final RatingView rating1;
    @NonNull
    public final RatingView rating2;
    @NonNull
    public final RatingView rating3;
    @NonNull
    public final RatingView rating4;
    @NonNull
    public final RatingView rating5;

    /**
     * Receives the views the subclass has already looked up; the local field count is 0 because
     * nothing is observed.
     */
    protected EpisodeRatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingView rating1, RatingView rating2, RatingView rating3, RatingView rating4, RatingView rating5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
    }

    @NonNull
    public static EpisodeRatingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeRatingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only to build the layout params; with true, the
        // inflated bar is also added to it.
        return ViewDataBinding.<EpisodeRatingBarBinding>inflateInternal(inflater, R.layout.episode_rating_bar, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeRatingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's XML layout params are dropped.
        return ViewDataBinding.<EpisodeRatingBarBinding>inflateInternal(inflater, R.layout.episode_rating_bar, null, false, component);
    }

    @NonNull
    public static EpisodeRatingBarBinding bind(@NonNull View view) {
        // Wraps an already inflated episode_rating_bar root with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeRatingBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated episode_rating_bar layout.
        return (EpisodeRatingBarBinding) bind(component, view, R.layout.episode_rating_bar);
    }
}
