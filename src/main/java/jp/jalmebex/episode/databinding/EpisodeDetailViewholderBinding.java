/*
 * Holds typed references to the views of the episode detail row layout and the two values bound
 * into it: an EpisodeDetail and a nullable Boolean. Callers get an instance in one of two ways.
 * inflate builds the view tree from R.layout.episode_detail_viewholder, and bind wraps a view that
 * already came from that layout. In both cases the concrete subclass fills the final view fields
 * through the protected constructor. Callers then push data through setDetail and
 * setIsConfirmationVideo, whose bodies the subclass supplies, and read it back through the
 * matching getters.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.EpisodeDetail;
import jp.jalmebex.episode.R;

/**
 * The setters for the bound values have no body here, so the class is abstract. Instances come
 * only from the static factories below, which return the concrete subclass.
 */
public abstract class EpisodeDetailViewholderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout episodeCloseLayout;
    @NonNull
    public final TextView episodeCopyrightText;
    @NonNull
    public final TextView episodeDetailText;
    @NonNull
    public final TextView episodeHeaderText;
    /**
     * A ConstraintLayout Barrier is a helper that draws nothing. Its position follows the views it
     * references, and it is kept here so code can reach that helper.
     */
    @NonNull
    public final Barrier episodeLayoutBottomBarrier;
    @NonNull
    public final TextView episodeOpenButton;
    @NonNull
    public final LinearLayout episodeOpenLayout;
    /**
     * Each include* field is a nested binding for one included copy of the same button layout. The
     * seven buttons share one binding type and are told apart only by which field holds them.
     */
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeCastsButton;
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeDirectorsButton;
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeGenresButton;
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeOriginalAuthorsButton;
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeProducersButton;
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeStudiosButton;
    @NonNull
    public final EpisodeDetailButtonViewholderBinding includeWritersButton;
    /**
     * The subclass setters store bound values here and the getters read them back. Each is null
     * unless a value has been stored.
     */
    @Bindable
    protected EpisodeDetail mDetail;
    /**
     * Boxed Boolean, so besides true and false it can hold null, which is also what the getter
     * returns before any value is set.
     */
    @Bindable
    protected Boolean mIsConfirmationVideo;

    /**
     * Passes _localFieldCount straight to ViewDataBinding. Each view argument is stored as-is into
     * the final field of the same name, so the subclass must pass the views in this parameter
     * order.
     */
    protected EpisodeDetailViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout episodeCloseLayout, TextView episodeCopyrightText, TextView episodeDetailText,
                                             TextView episodeHeaderText, Barrier episodeLayoutBottomBarrier, TextView episodeOpenButton,
                                             LinearLayout episodeOpenLayout, EpisodeDetailButtonViewholderBinding includeCastsButton,
                                             EpisodeDetailButtonViewholderBinding includeDirectorsButton,
                                             EpisodeDetailButtonViewholderBinding includeGenresButton,
                                             EpisodeDetailButtonViewholderBinding includeOriginalAuthorsButton,
                                             EpisodeDetailButtonViewholderBinding includeProducersButton,
                                             EpisodeDetailButtonViewholderBinding includeStudiosButton,
                                             EpisodeDetailButtonViewholderBinding includeWritersButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeCloseLayout = episodeCloseLayout;
        this.episodeCopyrightText = episodeCopyrightText;
        this.episodeDetailText = episodeDetailText;
        this.episodeHeaderText = episodeHeaderText;
        this.episodeLayoutBottomBarrier = episodeLayoutBottomBarrier;
        this.episodeOpenButton = episodeOpenButton;
        this.episodeOpenLayout = episodeOpenLayout;
        this.includeCastsButton = includeCastsButton;
        this.includeDirectorsButton = includeDirectorsButton;
        this.includeGenresButton = includeGenresButton;
        this.includeOriginalAuthorsButton = includeOriginalAuthorsButton;
        this.includeProducersButton = includeProducersButton;
        this.includeStudiosButton = includeStudiosButton;
        this.includeWritersButton = includeWritersButton;
    }

    @Nullable
    public EpisodeDetail getDetail() {
        return mDetail;
    }

    public abstract void setDetail(@Nullable EpisodeDetail detail);

    @Nullable
    public Boolean getIsConfirmationVideo() {
        return mIsConfirmationVideo;
    }

    public abstract void setIsConfirmationVideo(@Nullable Boolean isConfirmationVideo);

    /**
     * Inflates with the default DataBindingComponent. When attachToRoot is true the new view is
     * added to root; root also supplies the layout parameters.
     */
    @NonNull
    public static EpisodeDetailViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a caller-supplied component. inflateInternal inflates
     * R.layout.episode_detail_viewholder and returns the binding created for it.
     */
    @NonNull
    @Deprecated
    public static EpisodeDetailViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeDetailViewholderBinding>inflateInternal(inflater, R.layout.episode_detail_viewholder, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is not attached and gets no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static EpisodeDetailViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeDetailViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EpisodeDetailViewholderBinding>inflateInternal(inflater, R.layout.episode_detail_viewholder, null, false, component);
    }

    /**
     * Wraps an existing view, which must be the root of an episode_detail_viewholder layout
     * because the result is cast to this type.
     */
    @NonNull
    public static EpisodeDetailViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeDetailViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        return (EpisodeDetailViewholderBinding) bind(component, view, R.layout.episode_detail_viewholder);
    }
}
