/*
 * Binds the episode screen layout, R.layout.episode_fragment. The layout holds an STRPlayerView, a
 * controller, information and next-episode overlays as nested bindings, two RecyclerViews, a tab
 * bar, a media route button and playback buttons. The abstract class exposes each mapped view as a
 * final field. It declares twenty-two bound values, each with a getter that returns the stored
 * field and an abstract setter that the concrete subclass implements. Instances come from the
 * static inflate and bind factories. Callers then push screen state, player progress, visibility
 * flags and click callbacks through the setters.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jp.melrovio.streaksplayer.widget.STRPlayerView;
import jp.jalmebex.episode.EpisodeNextCallback;
import jp.jalmebex.episode.EpisodeToolbarCallback;
import jp.jalmebex.episode.EpisodeViewModel;
import jp.jalmebex.episode.R;
import jp.jalmebex.episode.player.PlayerControllerCallback;
import jp.jalmebex.episode.player.PlayerInformationCallback;
import jp.jalmebex.episode.player.PlayerPartsVisibility;
import jp.jalmebex.episode.player.PlayerThumbnailImageView;
import jp.jalmebex.episode.player.PlayerViewState;
import jp.jalmebex.episode.player.SkipNextButton;
import jp.jalmebex.episode.player.SkipPositionButton;
import jp.jalmebex.episode.player.State;

/**
 * Only holds view references and bound values. No method here changes a view, so any view update
 * comes from the concrete subclass.
 */
public abstract class EpisodeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView castReceiverName;
    @NonNull
    public final ImageView episodeBackButton;
    @NonNull
    public final RecyclerView episodeChildRecyclerView;
    @NonNull
    public final ConstraintLayout episodeListHeaderLayout;
    @NonNull
    public final MediaRouteButton episodeMediaRouteButton;
    @NonNull
    public final TextView episodeOverlayButton;
    @NonNull
    public final ConstraintLayout episodeOverlayLayout;
    @NonNull
    public final TextView episodeOverlayText;
    @NonNull
    public final MaterialButton episodePlayFirst;
    @NonNull
    public final MaterialButton episodePlayLive;
    @NonNull
    public final ImageView episodePlayerThumbnail;
    @NonNull
    public final RecyclerView episodeRecyclerView;
    @NonNull
    public final TabLayout episodeTabLayout;
    /**
     * The three videoplayer fields are nested bindings of included layouts. Their inner views are
     * reached through these bindings, not through fields of this class.
     */
    @NonNull
    public final EpisodeVideoplayerControllerBinding episodeVideoplayerController;
    @NonNull
    public final EpisodeVideoplayerInformationBinding episodeVideoplayerInfoLayout;
    @NonNull
    public final EpisodeNextEpisodeBinding episodeVideoplayerNextScreen;
    /**
     * Space is an empty view that takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space negativeSpace;
    @NonNull
    public final PlayerThumbnailImageView playerThumbnailImage;
    @NonNull
    public final TextView sortButton;
    @NonNull
    public final RelativeLayout subtitleLayout;
    /**
     * This binding only holds the player view reference and passes it no player data itself.
     */
    @NonNull
    public final STRPlayerView videoplayer;
    /**
     * Every bound field below is null unless its setter has stored a value. The getters can
     * therefore return null, even for the Boolean flags.
     */
    @Bindable
    protected String mCastReceiverName;
    /**
     * Listener and callback objects are held by reference, so they stay reachable for as long as
     * this binding is.
     */
    @Bindable
    protected View.OnClickListener mClickReloadListener;
    @Bindable
    protected PlayerControllerCallback mController;
    /**
     * Boxed Integer returned unchanged by its getter; nothing here checks its range.
     */
    @Bindable
    protected Integer mCountDownProgress;
    /**
     * Current and Duration are boxed Longs. A caller must allow for null before unboxing them, or
     * arithmetic on a null value throws NullPointerException.
     */
    @Bindable
    protected Long mCurrent;
    @Bindable
    protected Long mDuration;
    @Bindable
    protected Boolean mExistProposal;
    @Bindable
    protected PlayerInformationCallback mInformationCallback;
    @Bindable
    protected Boolean mIsFullScreen;
    @Bindable
    protected Boolean mIsPlayerStateError;
    @Bindable
    protected Boolean mIsShowNextScreen;
    @Bindable
    protected Boolean mIsShowNextTimer;
    @Bindable
    protected Boolean mIsShowTabs;
    @Bindable
    protected EpisodeNextCallback mNextEpisodeCallback;
    @Bindable
    protected PlayerPartsVisibility mPlayerPartsVisibility;
    /**
     * This is jp.jalmebex.episode.player.State. It is a different type from EpisodeViewModel.State
     * in mState, so the two setters are not interchangeable.
     */
    @Bindable
    protected State mPlayerState;
    @Bindable
    protected PlayerViewState mPlayerViewState;
    @Bindable
    protected Boolean mShowLiveButton;
    @Bindable
    protected SkipNextButton.OnClickListener mSkipNextOnClickListener;
    @Bindable
    protected SkipPositionButton.OnClickListener mSkipPosOnClickListener;
    /**
     * getState and setState work on this field, while getPlayerState and setPlayerState work on
     * mPlayerState.
     */
    @Bindable
    protected EpisodeViewModel.State mState;
    @Bindable
    protected EpisodeToolbarCallback mToolbarCallback;

    /**
     * Stores each mapped view into the final field of the same name. The concrete subclass must
     * pass the views in exactly this parameter order, since many share a type and a swap would not
     * fail to compile.
     */
    protected EpisodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView castReceiverName,
                                     ImageView episodeBackButton, RecyclerView episodeChildRecyclerView,
                                     ConstraintLayout episodeListHeaderLayout, MediaRouteButton episodeMediaRouteButton,
                                     TextView episodeOverlayButton, ConstraintLayout episodeOverlayLayout, TextView episodeOverlayText,
                                     MaterialButton episodePlayFirst, MaterialButton episodePlayLive, ImageView episodePlayerThumbnail,
                                     RecyclerView episodeRecyclerView, TabLayout episodeTabLayout,
                                     EpisodeVideoplayerControllerBinding episodeVideoplayerController,
                                     EpisodeVideoplayerInformationBinding episodeVideoplayerInfoLayout,
                                     EpisodeNextEpisodeBinding episodeVideoplayerNextScreen, Space negativeSpace,
                                     PlayerThumbnailImageView playerThumbnailImage, TextView sortButton,
                                     RelativeLayout subtitleLayout, STRPlayerView videoplayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castReceiverName = castReceiverName;
        this.episodeBackButton = episodeBackButton;
        this.episodeChildRecyclerView = episodeChildRecyclerView;
        this.episodeListHeaderLayout = episodeListHeaderLayout;
        this.episodeMediaRouteButton = episodeMediaRouteButton;
        this.episodeOverlayButton = episodeOverlayButton;
        this.episodeOverlayLayout = episodeOverlayLayout;
        this.episodeOverlayText = episodeOverlayText;
        this.episodePlayFirst = episodePlayFirst;
        this.episodePlayLive = episodePlayLive;
        this.episodePlayerThumbnail = episodePlayerThumbnail;
        this.episodeRecyclerView = episodeRecyclerView;
        this.episodeTabLayout = episodeTabLayout;
        this.episodeVideoplayerController = episodeVideoplayerController;
        this.episodeVideoplayerInfoLayout = episodeVideoplayerInfoLayout;
        this.episodeVideoplayerNextScreen = episodeVideoplayerNextScreen;
        this.negativeSpace = negativeSpace;
        this.playerThumbnailImage = playerThumbnailImage;
        this.sortButton = sortButton;
        this.subtitleLayout = subtitleLayout;
        this.videoplayer = videoplayer;
    }

    @Nullable
    public EpisodeViewModel.State getState() {
        return mState;
    }

    /**
     * The concrete subclass supplies each setter body; the getter beside each one only returns the
     * stored field.
     */
    public abstract void setState(@Nullable EpisodeViewModel.State state);

    @Nullable
    public View.OnClickListener getClickReloadListener() {
        return mClickReloadListener;
    }

    public abstract void setClickReloadListener(@Nullable View.OnClickListener clickReloadListener);

    @Nullable
    public Boolean getIsFullScreen() {
        return mIsFullScreen;
    }

    public abstract void setIsFullScreen(@Nullable Boolean isFullScreen);

    @Nullable
    public EpisodeToolbarCallback getToolbarCallback() {
        return mToolbarCallback;
    }

    public abstract void setToolbarCallback(@Nullable EpisodeToolbarCallback toolbarCallback);

    @Nullable
    public State getPlayerState() {
        return mPlayerState;
    }

    public abstract void setPlayerState(@Nullable State playerState);

    @Nullable
    public PlayerViewState getPlayerViewState() {
        return mPlayerViewState;
    }

    public abstract void setPlayerViewState(@Nullable PlayerViewState playerViewState);

    @Nullable
    public Boolean getIsPlayerStateError() {
        return mIsPlayerStateError;
    }

    public abstract void setIsPlayerStateError(@Nullable Boolean isPlayerStateError);

    @Nullable
    public PlayerControllerCallback getController() {
        return mController;
    }

    public abstract void setController(@Nullable PlayerControllerCallback controller);

    @Nullable
    public Long getCurrent() {
        return mCurrent;
    }

    public abstract void setCurrent(@Nullable Long current);

    @Nullable
    public Long getDuration() {
        return mDuration;
    }

    public abstract void setDuration(@Nullable Long duration);

    @Nullable
    public PlayerInformationCallback getInformationCallback() {
        return mInformationCallback;
    }

    public abstract void setInformationCallback(@Nullable PlayerInformationCallback informationCallback);

    @Nullable
    public PlayerPartsVisibility getPlayerPartsVisibility() {
        return mPlayerPartsVisibility;
    }

    public abstract void setPlayerPartsVisibility(@Nullable PlayerPartsVisibility playerPartsVisibility);

    @Nullable
    public EpisodeNextCallback getNextEpisodeCallback() {
        return mNextEpisodeCallback;
    }

    public abstract void setNextEpisodeCallback(@Nullable EpisodeNextCallback nextEpisodeCallback);

    @Nullable
    public Boolean getIsShowNextScreen() {
        return mIsShowNextScreen;
    }

    public abstract void setIsShowNextScreen(@Nullable Boolean isShowNextScreen);

    @Nullable
    public Integer getCountDownProgress() {
        return mCountDownProgress;
    }

    public abstract void setCountDownProgress(@Nullable Integer countDownProgress);

    @Nullable
    public Boolean getIsShowNextTimer() {
        return mIsShowNextTimer;
    }

    public abstract void setIsShowNextTimer(@Nullable Boolean isShowNextTimer);

    /**
     * SkipPositionButton and SkipNextButton declare their own OnClickListener types, distinct from
     * the View.OnClickListener used for reload. These setters accept only those types.
     */
    @Nullable
    public SkipPositionButton.OnClickListener getSkipPosOnClickListener() {
        return mSkipPosOnClickListener;
    }

    public abstract void setSkipPosOnClickListener(@Nullable SkipPositionButton.OnClickListener skipPosOnClickListener);

    @Nullable
    public SkipNextButton.OnClickListener getSkipNextOnClickListener() {
        return mSkipNextOnClickListener;
    }

    public abstract void setSkipNextOnClickListener(@Nullable SkipNextButton.OnClickListener skipNextOnClickListener);

    @Nullable
    public Boolean getIsShowTabs() {
        return mIsShowTabs;
    }

    public abstract void setIsShowTabs(@Nullable Boolean isShowTabs);

    @Nullable
    public String getCastReceiverName() {
        return mCastReceiverName;
    }

    public abstract void setCastReceiverName(@Nullable String castReceiverName);

    @Nullable
    public Boolean getExistProposal() {
        return mExistProposal;
    }

    public abstract void setExistProposal(@Nullable Boolean existProposal);

    @Nullable
    public Boolean getShowLiveButton() {
        return mShowLiveButton;
    }

    public abstract void setShowLiveButton(@Nullable Boolean showLiveButton);

    /**
     * Inflates with the default DataBindingComponent. root supplies layout parameters and receives
     * the view only when attachToRoot is true.
     */
    @NonNull
    public static EpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes a caller-supplied component and passes it through to
     * inflateInternal with R.layout.episode_fragment.
     */
    @NonNull
    @Deprecated
    public static EpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeFragmentBinding>inflateInternal(inflater, R.layout.episode_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * parameters.
     */
    @NonNull
    public static EpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EpisodeFragmentBinding>inflateInternal(inflater, R.layout.episode_fragment, null, false, component);
    }

    /**
     * The view must be the root of an episode_fragment layout, because the result is cast to this
     * type.
     */
    @NonNull
    public static EpisodeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (EpisodeFragmentBinding) bind(component, view, R.layout.episode_fragment);
    }
}
