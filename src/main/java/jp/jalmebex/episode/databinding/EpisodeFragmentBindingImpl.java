/*
 * Binds the episode screen's views and five included child bindings to 22 variables, set either by
 * id through setVariable or through the typed setters. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object's lock and asks for a rebind. executeBindings later snapshots
 * and clears that mask, computes only the derived values whose bits are set, pushes them into
 * views and children, then runs the children's own pending bindings. invalidateAll sets the
 * all-bit 0x2000000, which every mask in executeBindings includes, so a full refresh runs every
 * block. Three click listeners route back into _internalCallbackOnClick by source id.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.jalmebex.episode.BR;

/**
 * Implements the click Listener so the three callback objects built in the constructor can call
 * back into _internalCallbackOnClick, each with its own source id of 1, 2 or 3.
 */
public class EpisodeFragmentBindingImpl extends EpisodeFragmentBinding implements jp.jalmebex.episode.generated.callback.OnClickListener.Listener {

    /**
     * Describes the five layouts included under the root at slot 0. The names, the slots 16 to 20
     * and the layout resources pair up by position, so mapBindings can place each child binding in
     * its slot of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the size of the bindings array. It must equal the count passed to mapBindings in
        // the public constructor, because slots run from 0 to 28 and the private constructor casts
        // by index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"episode_videoplayer_controller", "episode_toolbar_landscape", "episode_videoplayer_information", "episode_next_episode", "layout_network"},
            new int[] {16, 17, 18, 19, 20},
            new int[] {jp.jalmebex.episode.R.layout.episode_videoplayer_controller,
                jp.jalmebex.episode.R.layout.episode_toolbar_landscape,
                jp.jalmebex.episode.R.layout.episode_videoplayer_information,
                jp.jalmebex.episode.R.layout.episode_next_episode,
                jp.jalmebex.android.R.layout.layout_network});
        // Maps view ids to slots 21 to 28 for views that are found by id rather than by binding
        // tag. The constructor casts these slots to the player view, spacer, both recycler views,
        // tab layout, list header, sort button and subtitle layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jalmebex.episode.R.id.videoplayer, 21);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.negative_space, 22);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.episode_recycler_view, 23);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.episode_tab_layout, 24);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.episode_list_header_layout, 25);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.sort_button, 26);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.episode_child_recycler_view, 27);
        sViewsWithIds.put(jp.jalmebex.episode.R.id.subtitle_layout, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Toolbar binding included at slot 17. Its title and season title come from state.content, and
     * its root receives the player-parts visibility only in full screen.
     */
    @Nullable
    private final jp.jalmebex.episode.databinding.EpisodeToolbarLandscapeBinding mboundView01;
    /**
     * Network layout binding at slot 20. It is fed the loading and error flags from state, plus
     * the reload click listener.
     */
    @Nullable
    private final jp.jalmebex.android.databinding.LayoutNetworkBinding mboundView02;
    /**
     * Touch surface at slot 1. Its click listener is the controller's touchScreenListener, and
     * playerViewState.enableTouch drives it through the isAppeared adapter.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * App bar at slot 14. isShowTabs toggles it through the isVisible adapter.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView14;
    /**
     * TextView at slot 15. Its visibility follows state.isShowNotMeta.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * ProgressBar at slot 3. It is driven by playerViewState.progressVisible.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Cast panel at slot 9. Its visibility comes from playerViewState.castVisible, and
     * isFullScreen switches its bottom margin between dp_64 and dp_32.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback field wraps this binding with one source id. They are built once in the
     * constructor and attached to their buttons only when the all-bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to the overlay button; source id 1 invokes the view state's onClickButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 29-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot, so the slot numbers used there
     * and in both tables must agree.
     */
    public EpisodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EpisodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which matches the ids 0 to 2 handled in
        // onFieldChange. The remaining arguments give the base class the views that have public
        // accessors, each cast from its slot.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (jp.jalmebex.episode.databinding.EpisodeVideoplayerControllerBinding) bindings[16]
            , (jp.jalmebex.episode.databinding.EpisodeVideoplayerInformationBinding) bindings[18]
            , (jp.jalmebex.episode.databinding.EpisodeNextEpisodeBinding) bindings[19]
            , (android.widget.Space) bindings[22]
            , (jp.jalmebex.episode.player.PlayerThumbnailImageView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (jp.melrovio.streaksplayer.widget.STRPlayerView) bindings[21]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the view tags are free once binding is set up.
        this.castReceiverName.setTag(null);
        this.episodeBackButton.setTag(null);
        this.episodeMediaRouteButton.setTag(null);
        this.episodeOverlayButton.setTag(null);
        this.episodeOverlayLayout.setTag(null);
        this.episodeOverlayText.setTag(null);
        this.episodePlayFirst.setTag(null);
        this.episodePlayLive.setTag(null);
        this.episodePlayerThumbnail.setTag(null);
        // Registers the included bindings as children of this binding, alongside the two private
        // children registered below.
        setContainedBinding(this.episodeVideoplayerController);
        setContainedBinding(this.episodeVideoplayerInfoLayout);
        setContainedBinding(this.episodeVideoplayerNextScreen);
        // The root and the views without public accessors are kept in private fields here because
        // executeBindings writes to them directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (jp.jalmebex.episode.databinding.EpisodeToolbarLandscapeBinding) bindings[17];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (jp.jalmebex.android.databinding.LayoutNetworkBinding) bindings[20];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (com.google.android.material.appbar.AppBarLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.playerThumbnailImage.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new jp.jalmebex.episode.generated.callback.OnClickListener(this, 3);
        // The source id picks the branch in _internalCallbackOnClick: 1 for the overlay button, 2
        // for play-first and 3 for play-live, as attached in executeBindings.
        mCallback5 = new jp.jalmebex.episode.generated.callback.OnClickListener(this, 2);
        mCallback4 = new jp.jalmebex.episode.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and child is assigned, because invalidateAll touches each
        // child binding and requests a rebind. It replaces the all-ones initial mask with just the
        // all-bit 0x2000000.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than ORing it, which drops the individual bits. That loses nothing,
     * because 0x2000000 is part of every mask tested in executeBindings and already forces every
     * block to run. Each of the five children is then invalidated, and one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters, onChange handlers and executeBindings all
        // read or write, possibly from different threads.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        episodeVideoplayerController.invalidateAll();
        mboundView01.invalidateAll();
        episodeVideoplayerInfoLayout.invalidateAll();
        episodeVideoplayerNextScreen.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including the child-change bits 0x1, 0x2 and 0x4 set by the
            // onChange handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn, and the first one with work ends the scan. false is
        // returned only when this binding and all five children are clean.
        if (episodeVideoplayerController.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (episodeVideoplayerInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (episodeVideoplayerNextScreen.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the id against each bindable property in order and calls the typed setter. The
        // casts throw ClassCastException if a value has the wrong type, while null passes straight
        // through to the setter.
        boolean variableSet = true;
            if (BR.countDownProgress == variableId) {
                setCountDownProgress((java.lang.Integer) variable);
            }
            else if (BR.nextEpisodeCallback == variableId) {
                setNextEpisodeCallback((jp.jalmebex.episode.EpisodeNextCallback) variable);
            }
            else if (BR.isFullScreen == variableId) {
                setIsFullScreen((java.lang.Boolean) variable);
            }
            else if (BR.playerViewState == variableId) {
                setPlayerViewState((jp.jalmebex.episode.player.PlayerViewState) variable);
            }
            else if (BR.playerPartsVisibility == variableId) {
                setPlayerPartsVisibility((jp.jalmebex.episode.player.PlayerPartsVisibility) variable);
            }
            else if (BR.toolbarCallback == variableId) {
                setToolbarCallback((jp.jalmebex.episode.EpisodeToolbarCallback) variable);
            }
            else if (BR.current == variableId) {
                setCurrent((java.lang.Long) variable);
            }
            else if (BR.duration == variableId) {
                setDuration((java.lang.Long) variable);
            }
            else if (BR.skipPosOnClickListener == variableId) {
                setSkipPosOnClickListener((jp.jalmebex.episode.player.SkipPositionButton.OnClickListener) variable);
            }
            else if (BR.clickReloadListener == variableId) {
                setClickReloadListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.playerState == variableId) {
                setPlayerState((jp.jalmebex.episode.player.State) variable);
            }
            else if (BR.isShowTabs == variableId) {
                setIsShowTabs((java.lang.Boolean) variable);
            }
            else if (BR.isPlayerStateError == variableId) {
                setIsPlayerStateError((java.lang.Boolean) variable);
            }
            else if (BR.castReceiverName == variableId) {
                setCastReceiverName((java.lang.String) variable);
            }
            else if (BR.isShowNextScreen == variableId) {
                setIsShowNextScreen((java.lang.Boolean) variable);
            }
            else if (BR.state == variableId) {
                setState((jp.jalmebex.episode.EpisodeViewModel.State) variable);
            }
            else if (BR.showLiveButton == variableId) {
                setShowLiveButton((java.lang.Boolean) variable);
            }
            else if (BR.informationCallback == variableId) {
                setInformationCallback((jp.jalmebex.episode.player.PlayerInformationCallback) variable);
            }
            else if (BR.isShowNextTimer == variableId) {
                setIsShowNextTimer((java.lang.Boolean) variable);
            }
            else if (BR.existProposal == variableId) {
                setExistProposal((java.lang.Boolean) variable);
            }
            else if (BR.skipNextOnClickListener == variableId) {
                setSkipNextOnClickListener((jp.jalmebex.episode.player.SkipNextButton.OnClickListener) variable);
            }
            else if (BR.controller == variableId) {
                setController((jp.jalmebex.episode.player.PlayerControllerCallback) variable);
            }
            else {
                // An id that matches no property leaves every field untouched and reports false,
                // so the caller can tell the variable does not belong to this layout.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter below keeps the same order: store the field, OR its own bit into mDirtyFlags
     * under the lock, notify property observers, then request a rebind. Here bit 0x8 selects the
     * block that passes the countdown progress to the next-episode child.
     */
    @Override
    public void setCountDownProgress(@Nullable java.lang.Integer CountDownProgress) {
        this.mCountDownProgress = CountDownProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countDownProgress);
        super.requestRebind();
    }
    /**
     * Bit 0x10 routes the callback to the next-episode child's setCallback.
     */
    @Override
    public void setNextEpisodeCallback(@Nullable jp.jalmebex.episode.EpisodeNextCallback NextEpisodeCallback) {
        this.mNextEpisodeCallback = NextEpisodeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.nextEpisodeCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x20 triggers the dimension lookups and pushes the flag to three children. Through the
     * combined mask 0x20000a0 it also recomputes the toolbar's parts visibility.
     */
    @Override
    public void setIsFullScreen(@Nullable java.lang.Boolean IsFullScreen) {
        this.mIsFullScreen = IsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isFullScreen);
        super.requestRebind();
    }
    /**
     * Bit 0x40 re-reads every overlay field. _internalCallbackOnClick also reads this field at
     * click time, so replacing it changes what later clicks invoke even before the rebind runs.
     */
    @Override
    public void setPlayerViewState(@Nullable jp.jalmebex.episode.player.PlayerViewState PlayerViewState) {
        this.mPlayerViewState = PlayerViewState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.playerViewState);
        super.requestRebind();
    }
    /**
     * Bit 0x80 pushes the value to four views directly, and through the mask 0x20000a0 to the
     * toolbar root.
     */
    @Override
    public void setPlayerPartsVisibility(@Nullable jp.jalmebex.episode.player.PlayerPartsVisibility PlayerPartsVisibility) {
        this.mPlayerPartsVisibility = PlayerPartsVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.playerPartsVisibility);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only the toolbar child.
     */
    @Override
    public void setToolbarCallback(@Nullable jp.jalmebex.episode.EpisodeToolbarCallback ToolbarCallback) {
        this.mToolbarCallback = ToolbarCallback;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.toolbarCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x200 sends the position to both the controller child and the information child.
     */
    @Override
    public void setCurrent(@Nullable java.lang.Long Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.current);
        super.requestRebind();
    }
    /**
     * Bit 0x400 reaches only the information child's duration.
     */
    @Override
    public void setDuration(@Nullable java.lang.Long Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is consumed only by the controller child.
     */
    @Override
    public void setSkipPosOnClickListener(@Nullable jp.jalmebex.episode.player.SkipPositionButton.OnClickListener SkipPosOnClickListener) {
        this.mSkipPosOnClickListener = SkipPosOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.skipPosOnClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is consumed only by the network child.
     */
    @Override
    public void setClickReloadListener(@Nullable android.view.View.OnClickListener ClickReloadListener) {
        this.mClickReloadListener = ClickReloadListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickReloadListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 makes executeBindings read eight values from the player state when it is
     * non-null, and forward them to two children.
     */
    @Override
    public void setPlayerState(@Nullable jp.jalmebex.episode.player.State PlayerState) {
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.playerState);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives the app bar's visibility.
     */
    @Override
    public void setIsShowTabs(@Nullable java.lang.Boolean IsShowTabs) {
        this.mIsShowTabs = IsShowTabs;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.isShowTabs);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 passes the value, still boxed, to the controller child.
     */
    @Override
    public void setIsPlayerStateError(@Nullable java.lang.Boolean IsPlayerStateError) {
        this.mIsPlayerStateError = IsPlayerStateError;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isPlayerStateError);
        super.requestRebind();
    }
    @Override
    public void setCastReceiverName(@Nullable java.lang.String CastReceiverName) {
        this.mCastReceiverName = CastReceiverName;
    }
    /**
     * Bit 0x20000 drives the next-episode root's visibility, after safeUnbox turns null into
     * false.
     */
    @Override
    public void setIsShowNextScreen(@Nullable java.lang.Boolean IsShowNextScreen) {
        this.mIsShowNextScreen = IsShowNextScreen;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.isShowNextScreen);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 re-reads the content, thumbnail, next episode, error flag and loading flag from
     * the state.
     */
    @Override
    public void setState(@Nullable jp.jalmebex.episode.EpisodeViewModel.State State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 passes the value to the information child as showLive.
     */
    @Override
    public void setShowLiveButton(@Nullable java.lang.Boolean ShowLiveButton) {
        this.mShowLiveButton = ShowLiveButton;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.showLiveButton);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 is for the information child only.
     */
    @Override
    public void setInformationCallback(@Nullable jp.jalmebex.episode.player.PlayerInformationCallback InformationCallback) {
        this.mInformationCallback = InformationCallback;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.informationCallback);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 is for the next-episode child only.
     */
    @Override
    public void setIsShowNextTimer(@Nullable java.lang.Boolean IsShowNextTimer) {
        this.mIsShowNextTimer = IsShowNextTimer;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.isShowNextTimer);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 is for the next-episode child only.
     */
    @Override
    public void setExistProposal(@Nullable java.lang.Boolean ExistProposal) {
        this.mExistProposal = ExistProposal;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.existProposal);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 is for the controller child only.
     */
    @Override
    public void setSkipNextOnClickListener(@Nullable jp.jalmebex.episode.player.SkipNextButton.OnClickListener SkipNextOnClickListener) {
        this.mSkipNextOnClickListener = SkipNextOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.skipNextOnClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 is part of the mask 0x3000000, which also reads the controller's
     * touchScreenListener for the touch surface.
     */
    @Override
    public void setController(@Nullable jp.jalmebex.episode.player.PlayerControllerCallback Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    /**
     * The base class stores the owner first, then each of the five children gets the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        episodeVideoplayerController.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        episodeVideoplayerInfoLayout.setLifecycleOwner(lifecycleOwner);
        episodeVideoplayerNextScreen.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 are the three observed child bindings; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeVideoplayerInfoLayout((jp.jalmebex.episode.databinding.EpisodeVideoplayerInformationBinding) object, fieldId);
            case 1 :
                return onChangeEpisodeVideoplayerNextScreen((jp.jalmebex.episode.databinding.EpisodeNextEpisodeBinding) object, fieldId);
            case 2 :
                return onChangeEpisodeVideoplayerController((jp.jalmebex.episode.databinding.EpisodeVideoplayerControllerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all properties (BR._all) counts. It ORs 0x1 into the mask, which makes
     * hasPendingBindings report work, and returns true; a change to a single property returns
     * false.
     */
    private boolean onChangeEpisodeVideoplayerInfoLayout(jp.jalmebex.episode.databinding.EpisodeVideoplayerInformationBinding EpisodeVideoplayerInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the next-episode child, using bit 0x2.
     */
    private boolean onChangeEpisodeVideoplayerNextScreen(jp.jalmebex.episode.databinding.EpisodeNextEpisodeBinding EpisodeVideoplayerNextScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the controller child, using bit 0x4.
     */
    private boolean onChangeEpisodeVideoplayerController(jp.jalmebex.episode.databinding.EpisodeVideoplayerControllerBinding EpisodeVideoplayerController, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the mask under the lock. A setter that runs during this pass therefore
     * sets a fresh bit and schedules another pass instead of being lost. The fields are then
     * copied to locals so the whole pass works from one set of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer countDownProgress = mCountDownProgress;
        jp.jalmebex.episode.EpisodeNextCallback nextEpisodeCallback = mNextEpisodeCallback;
        java.lang.Boolean isFullScreen = mIsFullScreen;
        jp.jalmebex.episode.player.PlayerViewState playerViewState = mPlayerViewState;
        jp.jalmebex.episode.player.PlayerPartsVisibility playerPartsVisibility = mPlayerPartsVisibility;
        jp.jalmebex.episode.EpisodeToolbarCallback toolbarCallback = mToolbarCallback;
        java.lang.Long current = mCurrent;
        java.lang.Long duration = mDuration;
        jp.jalmebex.episode.player.SkipPositionButton.OnClickListener skipPosOnClickListener = mSkipPosOnClickListener;
        android.view.View.OnClickListener clickReloadListener = mClickReloadListener;
        jp.jalmebex.episode.player.State playerState = mPlayerState;
        java.lang.Boolean isShowTabs = mIsShowTabs;
        java.lang.Boolean isPlayerStateError = mIsPlayerStateError;
        java.lang.Boolean isShowNextScreen = mIsShowNextScreen;
        jp.jalmebex.episode.EpisodeViewModel.State state = mState;
        java.lang.Boolean showLiveButton = mShowLiveButton;
        jp.jalmebex.episode.player.PlayerInformationCallback informationCallback = mInformationCallback;
        java.lang.Boolean isShowNextTimer = mIsShowNextTimer;
        java.lang.Boolean existProposal = mExistProposal;
        jp.jalmebex.episode.player.SkipNextButton.OnClickListener skipNextOnClickListener = mSkipNextOnClickListener;
        jp.jalmebex.episode.player.PlayerControllerCallback controller = mController;
        // isFullScreen
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFullScreen = false;
        // isFullScreen ? @dimen/dp_70 : @dimen/dp_16
        float isFullScreenDp70Dp16 = 0;
        // isFullScreen ? @dimen/episode_player_thumbnail_bottom_margin_landscape : @dimen/episode_player_thumbnail_bottom_margin_portrait
        float isFullScreenEpisodePlayerThumbnailBottomMarginLandscapeEpisodePlayerThumbnailBottomMarginPortrait = 0;
        // isFullScreen ? @dimen/episode_player_screen_icon_end_margin_landscape : @dimen/episode_player_screen_icon_end_margin_portrait
        float isFullScreenEpisodePlayerScreenIconEndMarginLandscapeEpisodePlayerScreenIconEndMarginPortrait = 0;
        // isFullScreen ? @dimen/episode_player_bottom_controller_bottom_margin_landscape : @dimen/episode_player_bottom_controller_bottom_margin_portrait
        float isFullScreenEpisodePlayerBottomControllerBottomMarginLandscapeEpisodePlayerBottomControllerBottomMarginPortrait = 0;
        // isFullScreen ? @dimen/dp_64 : @dimen/dp_32
        float isFullScreenDp64Dp32 = 0;
        // isFullScreen ? playerPartsVisibility : null
        jp.jalmebex.episode.player.PlayerPartsVisibility isFullScreenPlayerPartsVisibilityJavaLangObjectNull = null;
        // playerViewState.onPlaySelectedButton
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> playerViewStateOnPlaySelectedButton = null;
        // Defaults used when playerViewState is null or its block is not dirty: strings null,
        // booleans false and the button text resource 0.
        java.lang.String playerViewStateCastReceiverName = null;
        int playerViewStateButtonTextRes = 0;
        java.lang.String playerViewStateText = null;
        boolean playerViewStateShowThumbnail = false;
        boolean playerViewStateCastVisible = false;
        boolean playerViewStateButtonVisible = false;
        boolean playerViewStateProgressVisible = false;
        boolean playerViewStateLayoutVisible = false;
        boolean playerViewStateEnableTouch = false;
        // playerViewState.onPlaySelectedButton != null
        boolean playerViewStateOnPlaySelectedButtonJavaLangObjectNull = false;
        // !(playerViewState.text?.isEmpty() ?: false)
        boolean playerViewStateTextIsEmptyFalse = false;
        // Defaults for a null or clean playerState: every flag false, no skip positions and an
        // ending start position of 0.
        boolean playerStateIsPlaying = false;
        jp.jalmebex.episode.player.SkipPosition playerStateSkipPositions = null;
        long playerStateEndingStartPosition = 0L;
        boolean playerStateIsSeeking = false;
        boolean playerStateCanSeek = false;
        boolean playerStateCanPause = false;
        boolean playerStateCanStartOver = false;
        boolean playerStateIsFinished = false;
        // isShowTabs
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowTabs = false;
        // isShowNextScreen
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowNextScreen = false;
        // Defaults for a null or clean state. A null content or thumbnail leaves its strings null.
        jp.jalmebex.episode.EpisodeContent stateContent = null;
        jp.jalmebex.java.Thumbnail stateThumbnail = null;
        boolean stateIsShowNotMeta = false;
        jp.jalmebex.episode.NextEpisode stateNextEpisode = null;
        boolean stateIsError = false;
        boolean stateLoading = false;
        // state.content.shortName
        java.lang.String stateContentShortName = null;
        // state.content.seasonTitle
        java.lang.String stateContentSeasonTitle = null;
        // state.thumbnail.large
        java.lang.String stateThumbnailLarge = null;
        // controller.touchScreenListener
        android.view.View.OnClickListener controllerTouchScreenListener = null;

        // Runs when the all-bit, isFullScreen (0x20) or playerPartsVisibility (0x80) is set, since
        // 0x20000a0 is 0x2000000 | 0x80 | 0x20. safeUnbox turns a null isFullScreen into false, so
        // null takes the portrait and smaller values.
        if ((dirtyFlags & 0x20000a0L) != 0) {
                // read isFullScreen
                androidxDatabindingViewDataBindingSafeUnboxIsFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen);
                // The higher bits ORed here only record, in the local copy, which side of each
                // conditional was taken. They are never written back to mDirtyFlags.
                if((dirtyFlags & 0x2000020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // Records the side taken for the parts-visibility choice, which depends on both
                // isFullScreen and playerPartsVisibility.
                if((dirtyFlags & 0x20000a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Dimensions are read only when isFullScreen or the all-bit changed; getDimension
                // returns pixels as a float. For example, true selects dp_70 for the back button's
                // start margin and dp_64 for the cast panel's bottom margin, while false or null
                // selects dp_16 and dp_32.
                if((dirtyFlags & 0x2000020L) != 0) {
                    // read isFullScreen ? @dimen/dp_70 : @dimen/dp_16
                    isFullScreenDp70Dp16 = episodeBackButton.getResources().getDimension((androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) ? (jp.jalmebex.episode.R.dimen.dp_70) : (jp.jalmebex.episode.R.dimen.dp_16));
                    // read isFullScreen ? @dimen/episode_player_thumbnail_bottom_margin_landscape : @dimen/episode_player_thumbnail_bottom_margin_portrait
                    isFullScreenEpisodePlayerThumbnailBottomMarginLandscapeEpisodePlayerThumbnailBottomMarginPortrait = playerThumbnailImage.getResources().getDimension((androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) ? (jp.jalmebex.episode.R.dimen.episode_player_thumbnail_bottom_margin_landscape) : (jp.jalmebex.episode.R.dimen.episode_player_thumbnail_bottom_margin_portrait));
                    // read isFullScreen ? @dimen/episode_player_screen_icon_end_margin_landscape : @dimen/episode_player_screen_icon_end_margin_portrait
                    isFullScreenEpisodePlayerScreenIconEndMarginLandscapeEpisodePlayerScreenIconEndMarginPortrait = ((androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) ? (episodeMediaRouteButton.getResources().getDimension(jp.jalmebex.episode.R.dimen.episode_player_screen_icon_end_margin_landscape)) : (episodeMediaRouteButton.getResources().getDimension(jp.jalmebex.episode.R.dimen.episode_player_screen_icon_end_margin_portrait)));
                    // read isFullScreen ? @dimen/episode_player_bottom_controller_bottom_margin_landscape : @dimen/episode_player_bottom_controller_bottom_margin_portrait
                    isFullScreenEpisodePlayerBottomControllerBottomMarginLandscapeEpisodePlayerBottomControllerBottomMarginPortrait = ((androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) ? (getRoot().getResources().getDimension(jp.jalmebex.episode.R.dimen.episode_player_bottom_controller_bottom_margin_landscape)) : (getRoot().getResources().getDimension(jp.jalmebex.episode.R.dimen.episode_player_bottom_controller_bottom_margin_portrait)));
                    // read isFullScreen ? @dimen/dp_64 : @dimen/dp_32
                    isFullScreenDp64Dp32 = ((androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) ? (mboundView9.getResources().getDimension(jp.jalmebex.episode.R.dimen.dp_64)) : (mboundView9.getResources().getDimension(jp.jalmebex.episode.R.dimen.dp_32)));
                }
                // read isFullScreen ? playerPartsVisibility : null
                isFullScreenPlayerPartsVisibilityJavaLangObjectNull = ((androidxDatabindingViewDataBindingSafeUnboxIsFullScreen) ? (playerPartsVisibility) : (null));
        }
        // The overlay fields are read only from a non-null playerViewState; otherwise the defaults
        // stand, and every view fed a false flag gets false.
        if ((dirtyFlags & 0x2000040L) != 0) {
                if (playerViewState != null) {
                    playerViewStateEnableTouch = playerViewState.getEnableTouch();
                    // Whether onPlaySelectedButton is non-null decides the visibility of both the
                    // play-first and the play-live button.
                    playerViewStateOnPlaySelectedButton = playerViewState.getOnPlaySelectedButton();
                    playerViewStateCastReceiverName = playerViewState.getCastReceiverName();
                    // Text visibility is the negation of text-is-empty, with null counting as not
                    // empty. So null gives true, "" gives false and "Live" gives true.
                    playerViewStateText = playerViewState.getText();
                    playerViewStateShowThumbnail = playerViewState.isShowThumbnail();
                    playerViewStateCastVisible = playerViewState.getCastVisible();
                    playerViewStateButtonVisible = playerViewState.getButtonVisible();
                    playerViewStateProgressVisible = playerViewState.getProgressVisible();
                    playerViewStateLayoutVisible = playerViewState.getLayoutVisible();
                    playerViewStateButtonTextRes = playerViewState.getButtonTextRes();
                }
                // read playerViewState.onPlaySelectedButton != null
                playerViewStateOnPlaySelectedButtonJavaLangObjectNull = (playerViewStateOnPlaySelectedButton) != (null);
                // read !(playerViewState.text?.isEmpty() ?: false)
                playerViewStateTextIsEmptyFalse = !((playerViewStateText != null) ? playerViewStateText.isEmpty() : false);
        }
        // Both conditions are needed. With a null playerState the eight values keep their
        // defaults, and those defaults are still pushed to the children when the block below runs.
        if (((dirtyFlags & 0x2002000L) != 0) && (playerState != null)) {
                playerStateIsPlaying = playerState.isPlaying();
                playerStateSkipPositions = playerState.getSkipPositions();
                playerStateEndingStartPosition = playerState.getEndingStartPosition();
                playerStateIsSeeking = playerState.isSeeking();
                playerStateCanSeek = playerState.getCanSeek();
                playerStateCanPause = playerState.getCanPause();
                playerStateCanStartOver = playerState.getCanStartOver();
                playerStateIsFinished = playerState.isFinished();
        }
        // safeUnbox maps null to false, so an unset isShowTabs passes false to the app bar.
        if ((dirtyFlags & 0x2004000L) != 0) {
                // read isShowTabs
                androidxDatabindingViewDataBindingSafeUnboxIsShowTabs = androidx.databinding.ViewDataBinding.safeUnbox(isShowTabs);
        }
        // Likewise, a null isShowNextScreen passes false for the next-episode root.
        if ((dirtyFlags & 0x2020000L) != 0) {
                // read isShowNextScreen
                androidxDatabindingViewDataBindingSafeUnboxIsShowNextScreen = androidx.databinding.ViewDataBinding.safeUnbox(isShowNextScreen);
        }
        // Mask 0x2040000 covers the all-bit and the state bit. The nested null checks walk from
        // state to content and thumbnail, so a missing link leaves the titles or image URL null
        // instead of throwing.
        if ((dirtyFlags & 0x2040000L) != 0) {
                if (state != null) {
                    stateContent = state.getContent();
                    stateThumbnail = state.getThumbnail();
                    stateIsShowNotMeta = state.isShowNotMeta();
                    stateNextEpisode = state.getNextEpisode();
                    stateIsError = state.isError();
                    stateLoading = state.isLoading();
                }
                if (stateContent != null) {
                    // read state.content.shortName
                    stateContentShortName = stateContent.getShortName();
                    // read state.content.seasonTitle
                    stateContentSeasonTitle = stateContent.getSeasonTitle();
                }
                if (stateThumbnail != null) {
                    // read state.thumbnail.large
                    stateThumbnailLarge = stateThumbnail.getLarge();
                }
        }
        // 0x3000000 is the all-bit plus the controller bit. With a null controller the touch
        // surface receives a null click listener.
        if ((dirtyFlags & 0x3000000L) != 0) {
                if (controller != null) {
                    // read controller.touchScreenListener
                    controllerTouchScreenListener = controller.getTouchScreenListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000040L) != 0) {
            // Views fed by playerViewState. The back button and the overlay layout share
            // layoutVisible, and the touch surface goes through isAppeared instead of isVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.castReceiverName, playerViewStateCastReceiverName);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeBackButton, playerViewStateLayoutVisible);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeOverlayButton, playerViewStateButtonVisible);
            jp.jalmebex.android.BindingAdaptersKt.setText(this.episodeOverlayButton, playerViewStateButtonTextRes);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeOverlayLayout, playerViewStateLayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeOverlayText, playerViewStateText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeOverlayText, playerViewStateTextIsEmptyFalse);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayFirst, playerViewStateOnPlaySelectedButtonJavaLangObjectNull);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayLive, playerViewStateOnPlaySelectedButtonJavaLangObjectNull);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayerThumbnail, playerViewStateShowThumbnail);
            // The touch surface follows enableTouch, so with a null playerViewState it receives
            // false.
            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.mboundView1, playerViewStateEnableTouch);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView3, playerViewStateProgressVisible);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView9, playerViewStateCastVisible);
        }
        // Pushes the dimensions computed above. isFullScreen itself goes to the controller,
        // information and next-episode children as the Boolean rather than the unboxed value, so
        // they receive null when it is null.
        if ((dirtyFlags & 0x2000020L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginStart(this.episodeBackButton, isFullScreenDp70Dp16);
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginEnd(this.episodeMediaRouteButton, isFullScreenEpisodePlayerScreenIconEndMarginLandscapeEpisodePlayerScreenIconEndMarginPortrait);
            this.episodeVideoplayerController.setIsFullScreen(isFullScreen);
            // The information child's bottom margin is read from the root's resources, but it uses
            // the same isFullScreen choice as the other margins.
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginBottom(this.episodeVideoplayerInfoLayout.getRoot(), isFullScreenEpisodePlayerBottomControllerBottomMarginLandscapeEpisodePlayerBottomControllerBottomMarginPortrait);
            this.episodeVideoplayerInfoLayout.setIsFullScreen(isFullScreen);
            this.episodeVideoplayerNextScreen.setIsFullScreen(isFullScreen);
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginBottom(this.mboundView9, isFullScreenDp64Dp32);
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginBottom(this.playerThumbnailImage, isFullScreenEpisodePlayerThumbnailBottomMarginLandscapeEpisodePlayerThumbnailBottomMarginPortrait);
        }
        // The same parts-visibility value goes to the back button, the media route button and the
        // controller and information roots. The toolbar root gets it separately, and only in full
        // screen.
        if ((dirtyFlags & 0x2000080L) != 0) {
            jp.jalmebex.episode.BindingAdaptersKt.setPlayerPartsVisibility(this.episodeBackButton, playerPartsVisibility);
            jp.jalmebex.episode.BindingAdaptersKt.setPlayerPartsVisibility(this.episodeMediaRouteButton, playerPartsVisibility);
            jp.jalmebex.episode.BindingAdaptersKt.setPlayerPartsVisibility(this.episodeVideoplayerController.getRoot(), playerPartsVisibility);
            jp.jalmebex.episode.BindingAdaptersKt.setPlayerPartsVisibility(this.episodeVideoplayerInfoLayout.getRoot(), playerPartsVisibility);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Listeners are attached only on a full invalidation, as from the constructor. They
            // read mPlayerViewState on each click, so later state changes need no reattachment.
            this.episodeOverlayButton.setOnClickListener(mCallback4);
            this.episodePlayFirst.setOnClickListener(mCallback5);
            this.episodePlayLive.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x2040000L) != 0) {
            // loadImageUrl receives the large thumbnail URL, possibly null, with the other
            // arguments fixed as shown. The next episode goes to the next-screen child and the
            // content titles go to the toolbar.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.episodePlayerThumbnail, stateThumbnailLarge, null, null, true, null);
            this.episodeVideoplayerNextScreen.setMeta(stateNextEpisode);
            this.mboundView01.setSeasonTitle(stateContentSeasonTitle);
            this.mboundView01.setTitle(stateContentShortName);
            // The network child receives the error and loading flags, which are false when state
            // is null.
            this.mboundView02.setIsError(stateIsError);
            this.mboundView02.setIsLoading(stateLoading);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView15, stateIsShowNotMeta);
        }
        // Forwards the player state to the controller and information children. The thumbnail
        // image's isAppeared follows isSeeking.
        if ((dirtyFlags & 0x2002000L) != 0) {
            this.episodeVideoplayerController.setCanPause(playerStateCanPause);
            this.episodeVideoplayerController.setCanSeek(playerStateCanSeek);
            this.episodeVideoplayerController.setEndingStartPosition(playerStateEndingStartPosition);
            this.episodeVideoplayerController.setIsFinished(playerStateIsFinished);
            this.episodeVideoplayerController.setIsPlaying(playerStateIsPlaying);
            this.episodeVideoplayerController.setSkipPositions(playerStateSkipPositions);
            this.episodeVideoplayerInfoLayout.setCanSeek(playerStateCanSeek);
            this.episodeVideoplayerInfoLayout.setCanStartOver(playerStateCanStartOver);
            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.playerThumbnailImage, playerStateIsSeeking);
        }
        if ((dirtyFlags & 0x3000000L) != 0) {
            // The controller object goes to the controller child and its touchScreenListener goes
            // to the touch surface, both under the same mask.
            this.episodeVideoplayerController.setController(controller);
            this.mboundView1.setOnClickListener(controllerTouchScreenListener);
        }
        if ((dirtyFlags & 0x2000200L) != 0) {
            // current goes to the controller as setCurrentMs and to the information child as
            // setCurrent, boxed and possibly null.
            this.episodeVideoplayerController.setCurrentMs(current);
            this.episodeVideoplayerInfoLayout.setCurrent(current);
        }
        if ((dirtyFlags & 0x2008000L) != 0) {
            this.episodeVideoplayerController.setIsStateError(isPlayerStateError);
        }
        // Each remaining block forwards one variable unchanged to a child when its own bit or the
        // all-bit is set.
        if ((dirtyFlags & 0x2800000L) != 0) {
            this.episodeVideoplayerController.setSkipNextOnClickListener(skipNextOnClickListener);
        }
        if ((dirtyFlags & 0x2000800L) != 0) {
            this.episodeVideoplayerController.setSkipPosOnClickListener(skipPosOnClickListener);
        }
        if ((dirtyFlags & 0x2000400L) != 0) {
            this.episodeVideoplayerInfoLayout.setDuration(duration);
        }
        if ((dirtyFlags & 0x2100000L) != 0) {
            this.episodeVideoplayerInfoLayout.setInformationCallback(informationCallback);
        }
        if ((dirtyFlags & 0x2080000L) != 0) {
            this.episodeVideoplayerInfoLayout.setShowLive(showLiveButton);
        }
        if ((dirtyFlags & 0x2000010L) != 0) {
            this.episodeVideoplayerNextScreen.setCallback(nextEpisodeCallback);
        }
        if ((dirtyFlags & 0x2400000L) != 0) {
            this.episodeVideoplayerNextScreen.setExistProposal(existProposal);
        }
        if ((dirtyFlags & 0x2200000L) != 0) {
            this.episodeVideoplayerNextScreen.setIsShowNextTimer(isShowNextTimer);
        }
        if ((dirtyFlags & 0x2020000L) != 0) {
            // Uses the unboxed flag, so null passes false for the next-episode root.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodeVideoplayerNextScreen.getRoot(), androidxDatabindingViewDataBindingSafeUnboxIsShowNextScreen);
        }
        if ((dirtyFlags & 0x2000008L) != 0) {
            // The countdown progress is passed as an Integer and may be null.
            this.episodeVideoplayerNextScreen.setProgress(countDownProgress);
        }
        if ((dirtyFlags & 0x20000a0L) != 0) {
            // The toolbar root gets playerPartsVisibility in full screen and null otherwise. For
            // example, isFullScreen false passes null whatever the visibility value is.
            jp.jalmebex.episode.BindingAdaptersKt.setPlayerPartsVisibility(this.mboundView01.getRoot(), isFullScreenPlayerPartsVisibilityJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2000100L) != 0) {
            this.mboundView01.setToolbarCallback(toolbarCallback);
        }
        if ((dirtyFlags & 0x2001000L) != 0) {
            // The reload listener goes only to the network child.
            this.mboundView02.setClickReloadListener(clickReloadListener);
        }
        if ((dirtyFlags & 0x2004000L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxIsShowTabs);
        }
        // Runs each child's pending bindings after all values have been pushed into them, so the
        // children apply this pass's values now instead of waiting for their own scheduled rebind.
        executeBindingsOn(episodeVideoplayerController);
        executeBindingsOn(mboundView01);
        executeBindingsOn(episodeVideoplayerInfoLayout);
        executeBindingsOn(episodeVideoplayerNextScreen);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mPlayerViewState at click time. Source 1 invokes onClickButton; sources 2 and 3
        // invoke onPlaySelectedButton with false and true. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel?.onClickButton()
                jp.jalmebex.episode.player.PlayerViewState viewModel = mPlayerViewState;
                if (viewModel != null) {
                    // With a null state or a null function the click is ignored, so a click before
                    // the state is set has no effect.
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickButton = viewModel.getOnClickButton();
                    if (viewModelOnClickButton != null) {
                        viewModelOnClickButton.invoke();
                    }
                }
                break;
            }
            case 2: {
                // viewModel?.onPlaySelectedButton(false)
                jp.jalmebex.episode.player.PlayerViewState viewModel = mPlayerViewState;
                if (viewModel != null) {
                    // Shares the same function as source 3; only the argument differs.
                    kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelOnPlaySelectedButton = viewModel.getOnPlaySelectedButton();
                    if (viewModelOnPlaySelectedButton != null) {
                        // false marks the play-first button, attached as mCallback5.
                        viewModelOnPlaySelectedButton.invoke(false);
                    }
                }
                break;
            }
            case 3: {
                // viewModel?.onPlaySelectedButton(true)
                jp.jalmebex.episode.player.PlayerViewState viewModel = mPlayerViewState;
                if (viewModel != null) {
                    kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> viewModelOnPlaySelectedButton = viewModel.getOnPlaySelectedButton();
                    if (viewModelOnPlaySelectedButton != null) {
                        // true marks the play-live button, attached as mCallback6.
                        viewModelOnPlaySelectedButton.invoke(true);
                    }
                }
                break;
            }
        }
    }
}
