/*
 * Binds the video player's controller overlay: six controls inside a root ConstraintLayout. Each
 * of twelve player values has a setter that stores it, marks one dirty bit and schedules a rebind.
 * executeBindings then takes the dirty bits, derives what each control needs and applies only
 * those parts. The derived values are button visibility (from canSeek, canPause and isFinished),
 * the play/pause icon, landscape or portrait margins for the skip buttons, click listeners, and
 * the playback position and error state passed to both skip buttons. The field values and dirty
 * bits are shared between the setters and that pass, and every access to mDirtyFlags is guarded by
 * this object's monitor.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

public class EpisodeVideoplayerControllerBindingImpl extends EpisodeVideoplayerControllerBinding  {

    /**
     * Null tells mapBindings there are no included layouts and no extra id-only views to collect,
     * so only the tagged bound views fill the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view taken from slot 0 of the bindings array; it is kept only so its binding tag can be
     * cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpisodeVideoplayerControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: the root at index 0 plus the six controls, which the
        // private constructor then casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observable local fields, which is why onFieldChange
     * never has anything to react to.
     */
    private EpisodeVideoplayerControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (jp.jalmebex.episode.player.SkipNextButton) bindings[6]
            , (jp.jalmebex.episode.player.SkipPositionButton) bindings[5]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the tag no longer
        // marks that view once it is bound.
        this.buttonBackward.setTag(null);
        this.buttonForward.setTag(null);
        this.buttonPlay.setTag(null);
        this.buttonReload.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipNextButton.setTag(null);
        this.skipPositionButton.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on that view returns
        // this instance. invalidateAll then forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x1000 instead of OR-ing it. That is enough because every mask tested in
     * executeBindings includes 0x1000, so the next pass recomputes and reapplies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty bits; any bit set by a setter or invalidateAll counts
     * as pending until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter. A value of the wrong type fails
     * at the cast with ClassCastException. An unknown id returns false so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentMs == variableId) {
            setCurrentMs((java.lang.Long) variable);
        }
        else if (BR.canSeek == variableId) {
            setCanSeek((java.lang.Boolean) variable);
        }
        else if (BR.isFullScreen == variableId) {
            setIsFullScreen((java.lang.Boolean) variable);
        }
        else if (BR.isStateError == variableId) {
            setIsStateError((java.lang.Boolean) variable);
        }
        else if (BR.canPause == variableId) {
            setCanPause((java.lang.Boolean) variable);
        }
        else if (BR.isFinished == variableId) {
            setIsFinished((java.lang.Boolean) variable);
        }
        else if (BR.endingStartPosition == variableId) {
            setEndingStartPosition((java.lang.Long) variable);
        }
        else if (BR.skipPositions == variableId) {
            setSkipPositions((jp.jalmebex.episode.player.SkipPosition) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.skipNextOnClickListener == variableId) {
            setSkipNextOnClickListener((jp.jalmebex.episode.player.SkipNextButton.OnClickListener) variable);
        }
        else if (BR.skipPosOnClickListener == variableId) {
            setSkipPosOnClickListener((jp.jalmebex.episode.player.SkipPositionButton.OnClickListener) variable);
        }
        else if (BR.controller == variableId) {
            setController((jp.jalmebex.episode.player.PlayerControllerCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one order: store the field, OR in its own dirty bit under the lock,
     * notify property observers, then request a rebind. Here the bit is 0x1, so the next pass only
     * redoes the currentMs part (mask 0x1001) unless other bits are set.
     */
    @Override
    public void setCurrentMs(@Nullable java.lang.Long CurrentMs) {
        this.mCurrentMs = CurrentMs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentMs);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds both the canSeek branch and the backward/forward visibility (mask 0x1022).
     */
    @Override
    public void setCanSeek(@Nullable java.lang.Boolean CanSeek) {
        this.mCanSeek = CanSeek;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canSeek);
        super.requestRebind();
    }
    @Override
    public void setIsFullScreen(@Nullable java.lang.Boolean IsFullScreen) {
        this.mIsFullScreen = IsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFullScreen);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes the error state on both skip buttons; a null value is applied as false.
     */
    @Override
    public void setIsStateError(@Nullable java.lang.Boolean IsStateError) {
        this.mIsStateError = IsStateError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isStateError);
        super.requestRebind();
    }
    @Override
    public void setCanPause(@Nullable java.lang.Boolean CanPause) {
        this.mCanPause = CanPause;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.canPause);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is inside masks 0x1022 and 0x1030, so a change to isFinished also recomputes the
     * seek and play button visibility, not only the reload button.
     */
    @Override
    public void setIsFinished(@Nullable java.lang.Boolean IsFinished) {
        this.mIsFinished = IsFinished;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isFinished);
        super.requestRebind();
    }
    @Override
    public void setEndingStartPosition(@Nullable java.lang.Long EndingStartPosition) {
        this.mEndingStartPosition = EndingStartPosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.endingStartPosition);
        super.requestRebind();
    }
    @Override
    public void setSkipPositions(@Nullable jp.jalmebex.episode.player.SkipPosition SkipPositions) {
        this.mSkipPositions = SkipPositions;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.skipPositions);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    /**
     * Bit 0x200 only re-sets the skip-next click listener; a null listener removes it.
     */
    @Override
    public void setSkipNextOnClickListener(@Nullable jp.jalmebex.episode.player.SkipNextButton.OnClickListener SkipNextOnClickListener) {
        this.mSkipNextOnClickListener = SkipNextOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.skipNextOnClickListener);
        super.requestRebind();
    }
    @Override
    public void setSkipPosOnClickListener(@Nullable jp.jalmebex.episode.player.SkipPositionButton.OnClickListener SkipPosOnClickListener) {
        this.mSkipPosOnClickListener = SkipPosOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.skipPosOnClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x800 makes the next pass re-read all four button listeners from the new controller.
     */
    @Override
    public void setController(@Nullable jp.jalmebex.episode.player.PlayerControllerCallback Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    /**
     * No variable here is an observable object, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes to the views. It copies and zeroes mDirtyFlags under the lock, so a
     * setter that runs during the pass sets fresh bits for the next pass instead of being lost.
     * The fields are read once into locals, and each block runs only when its mask meets the
     * snapshot. Bits above 0x1000 are added only to this local copy to record which side of a
     * condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long currentMs = mCurrentMs;
        java.lang.Boolean canSeek = mCanSeek;
        java.lang.Boolean isFullScreen = mIsFullScreen;
        java.lang.Boolean isStateError = mIsStateError;
        java.lang.Boolean canPause = mCanPause;
        java.lang.Boolean isFinished = mIsFinished;
        java.lang.Long endingStartPosition = mEndingStartPosition;
        jp.jalmebex.episode.player.SkipPosition skipPositions = mSkipPositions;
        java.lang.Boolean isPlaying = mIsPlaying;
        jp.jalmebex.episode.player.SkipNextButton.OnClickListener skipNextOnClickListener = mSkipNextOnClickListener;
        jp.jalmebex.episode.player.SkipPositionButton.OnClickListener skipPosOnClickListener = mSkipPosOnClickListener;
        jp.jalmebex.episode.player.PlayerControllerCallback controller = mController;

        // Defaults that stay in effect when a block is skipped or a boxed value is null: safeUnbox
        // turns null into false, and a null Long leaves 0.
        long currentMsJavaLangObjectNull = 0;
        boolean canSeekBoolean = false;
        boolean isFullScreenBoolean = false;
        float isFullScreenFloat3 = 0;
        float isFullScreenFloat4 = 0;
        float isFullScreenFloat5 = 0;
        float isFullScreenFloat0 = 0;
        java.lang.Boolean isFullScreenJavaLangObjectNull = null;
        boolean isStateErrorBoolean = false;
        boolean canPauseBoolean = false;
        boolean isFinishedBoolean = false;
        boolean notIsFinishedBoolean = false;
        boolean canPauseBooleanFalse = false;
        boolean canSeekAndIsFinishedBoolean = false;
        android.graphics.drawable.Drawable isPlayingButtonPlayAndroidContentContextGetDrawableButtonPlayContextIsPlayingBooleanTrueButtonPlayAndroidContentContextGetDrawableButtonPlayContextR_drawableIcon_pause = null;
        boolean isPlayingBoolean = false;
        java.lang.Boolean isPlayingJavaLangObjectNull = null;
        long endingStartPositionJavaLangObjectNull = 0;
        android.view.View.OnClickListener controllerClickReplayButtonListener = null;
        android.view.View.OnClickListener controllerClickForwardButtonListener = null;
        android.view.View.OnClickListener controllerClickBackwardButtonListener = null;
        android.view.View.OnClickListener controllerClickPlayButtonListener = null;
        boolean canPauseAndIsFinished = false;
        float isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait = 0;
        float isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait2 = 0;
        float isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait3 = 0;
        float isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait4 = 0;

        // A null currentMs leaves 0, so both skip buttons receive position 0.
        if ((dirtyFlags & 0x1001L) != 0) {

                if (currentMs != null) {
                    // read currentMs.longValue()
                    currentMsJavaLangObjectNull = currentMs.longValue();
                }
        }
        // Records which branch canSeek took: 0x40000 when true, 0x20000 when false. The 0x40000
        // bit later decides whether !isFinished must be evaluated.
        if ((dirtyFlags & 0x1022L) != 0) {

                // read canSeek
                canSeekBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canSeek);
            if((dirtyFlags & 0x1022L) != 0) {
                if(canSeekBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Picks landscape dimensions in full screen and portrait ones otherwise. The four values
        // are the bottom and end margins for each of the two skip buttons. getDimension returns
        // pixels as a float, already scaled for the device.
        if ((dirtyFlags & 0x1004L) != 0) {

                // read isFullScreen
                isFullScreenJavaLangObjectNull = isFullScreen;

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen)
                isFullScreenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFullScreenJavaLangObjectNull);
            if((dirtyFlags & 0x1004L) != 0) {
                if(isFullScreenBoolean) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen) ? skipNextButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_landscape) : skipNextButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_portrait)
                isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait = ((isFullScreenBoolean) ? (skipNextButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_landscape)) : (skipNextButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_portrait)));
                isFullScreenFloat3 = isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait;

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen) ? skipPositionButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_landscape) : skipPositionButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_portrait)
                isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait2 = ((isFullScreenBoolean) ? (skipPositionButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_landscape)) : (skipPositionButton.getResources().getDimension(R.dimen.episode_player_skip_position_bottom_margin_portrait)));
                isFullScreenFloat4 = isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait2;

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen) ? skipNextButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_landscape) : skipNextButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_portrait)
                isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait3 = ((isFullScreenBoolean) ? (skipNextButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_landscape)) : (skipNextButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_portrait)));
                isFullScreenFloat5 = isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait3;

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen) ? skipPositionButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_landscape) : skipPositionButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_portrait)
                isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait4 = ((isFullScreenBoolean) ? (skipPositionButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_landscape)) : (skipPositionButton.getResources().getDimension(R.dimen.episode_player_screen_icon_end_margin_portrait)));
                isFullScreenFloat0 = isFullScreenSkipNextGetResourcesGetDimensionIsFullScreenR_dimenEpisode_player_skip_position_bottom_margin_landscapeSkipNextGetResourcesGetDimensionR_dimenEpisode_player_skip_position_bottom_margin_portrait4;
        }
        if ((dirtyFlags & 0x1008L) != 0) {

                // read isStateError
                isStateErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isStateError);
        }
        // Records 0x1000000 when canPause is true and 0x800000 when false; like the canSeek bit,
        // it gates the !isFinished step below.
        if ((dirtyFlags & 0x1030L) != 0) {

                // read canPause
                canPauseBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canPause);
            if((dirtyFlags & 0x1030L) != 0) {
                if(canPauseBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x1020L) != 0) {

                // read isFinished
                isFinishedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFinished);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

                if (endingStartPosition != null) {
                    // read endingStartPosition.longValue()
                    endingStartPositionJavaLangObjectNull = endingStartPosition.longValue();
                }
        }
        // With a null controller all four listeners stay null, so the buttons lose their click
        // handlers when applied below.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (controller != null) {
                    // read controller.getClickPlayButtonListener()
                    controllerClickPlayButtonListener = controller.getClickPlayButtonListener();
                    // read controller.getClickBackwardButtonListener()
                    controllerClickBackwardButtonListener = controller.getClickBackwardButtonListener();
                    // read controller.getClickForwardButtonListener()
                    controllerClickForwardButtonListener = controller.getClickForwardButtonListener();
                    // read controller.getClickReplayButtonListener()
                    controllerClickReplayButtonListener = controller.getClickReplayButtonListener();
                }
        }
        // Runs only when canPause or canSeek came out true, since otherwise both && results are
        // false anyway. It reads the isFinished field directly because the 0x1020 block may not
        // have run. Example: only setCanSeek(true) was called, so the snapshot is 0x2 and becomes
        // 0x40002. The 0x1020 block is skipped, this block matches, and with isFinished true it
        // yields notIsFinishedBoolean false.
        if ((dirtyFlags & 0x1040000L) != 0) {
                if (isFinished != null) {
                    // read isFinished.booleanValue()
                    isFinishedBoolean = isFinished.booleanValue();
                }
                // read !isFinished.booleanValue()
                notIsFinishedBoolean = !isFinishedBoolean;
        }
        // Backward and forward are shown only when seeking is allowed and playback has not
        // finished. Example: canSeek true and isFinished null gives notIsFinished true, so both
        // buttons appear.
        if ((dirtyFlags & 0x1022L) != 0) {

                // read canSeek && !isFinished.booleanValue()
                canSeekAndIsFinishedBoolean = ((canSeekBoolean) ? (notIsFinishedBoolean) : (false));
        }
        // When canPause is false, the result comes from canPauseBooleanFalse, which is always
        // false, so the play button is hidden.
        if ((dirtyFlags & 0x1030L) != 0) {

                // read canPause && !isFinished.booleanValue()
                canPauseAndIsFinished = ((canPauseBoolean)?(notIsFinishedBoolean):canPauseBooleanFalse);
        }
        // Chooses the pause icon while playing and the play icon otherwise. A null isPlaying
        // unboxes to false and shows the play icon.
        if ((dirtyFlags & 0x1100L) != 0) {

                // read isPlaying
                isPlayingJavaLangObjectNull = isPlaying;

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying)
                isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlayingJavaLangObjectNull);
            if((dirtyFlags & 0x1100L) != 0) {
                if(isPlayingBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonPlay.getContext(), R.drawable.icon_pause) : androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonPlay.getContext(), R.drawable.icon_play)
                isPlayingButtonPlayAndroidContentContextGetDrawableButtonPlayContextIsPlayingBooleanTrueButtonPlayAndroidContentContextGetDrawableButtonPlayContextR_drawableIcon_pause = ((isPlayingBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonPlay.getContext(), R.drawable.icon_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonPlay.getContext(), R.drawable.icon_play)));
        }

        // All four button listeners are re-applied together whenever the controller changes or on
        // a full rebind.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.buttonBackward.setOnClickListener(controllerClickBackwardButtonListener);
            this.buttonForward.setOnClickListener(controllerClickForwardButtonListener);
            this.buttonPlay.setOnClickListener(controllerClickPlayButtonListener);
            this.buttonReload.setOnClickListener(controllerClickReplayButtonListener);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.buttonBackward, canSeekAndIsFinishedBoolean);
            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.buttonForward, canSeekAndIsFinishedBoolean);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonPlay, isPlayingButtonPlayAndroidContentContextGetDrawableButtonPlayContextIsPlayingBooleanTrueButtonPlayAndroidContentContextGetDrawableButtonPlayContextR_drawableIcon_pause);
        }
        if ((dirtyFlags & 0x1030L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.buttonPlay, canPauseAndIsFinished);
        }
        // Reload is shown only when isFinished is true; null counts as not finished.
        if ((dirtyFlags & 0x1020L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.isAppeared(this.buttonReload, isFinishedBoolean);
        }
        // Applies the margins chosen above on each full-screen change. End margins use the
        // screen-icon dimensions; bottom margins use the skip-position ones.
        if ((dirtyFlags & 0x1004L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginEnd(this.skipNextButton, isFullScreenFloat5);
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginBottom(this.skipNextButton, isFullScreenFloat3);
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginEnd(this.skipPositionButton, isFullScreenFloat0);
            jp.jalmebex.android.BindingAdaptersKt.setLayoutMarginBottom(this.skipPositionButton, isFullScreenFloat4);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.skipNextButton.setOnClickListener(skipNextOnClickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.skipNextButton.setEndingStartPosition(endingStartPositionJavaLangObjectNull);
        }
        // Both skip buttons receive the same position value.
        if ((dirtyFlags & 0x1001L) != 0) {

            this.skipNextButton.setCurrentMs(currentMsJavaLangObjectNull);
            this.skipPositionButton.setCurrentMs(currentMsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.skipNextButton.setStateError(isStateErrorBoolean);
            this.skipPositionButton.setStateError(isStateErrorBoolean);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.skipPositionButton.setOnClickListener(skipPosOnClickListener);
        }
        // The skip position object is passed through unchanged, including null.
        if ((dirtyFlags & 0x1080L) != 0) {

            this.skipPositionButton.setSkipPosition(skipPositions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentMs
        flag 1 (0x2L): canSeek
        flag 2 (0x4L): isFullScreen
        flag 3 (0x8L): isStateError
        flag 4 (0x10L): canPause
        flag 5 (0x20L): isFinished
        flag 6 (0x40L): endingStartPosition
        flag 7 (0x80L): skipPositions
        flag 8 (0x100L): isPlaying
        flag 9 (0x200L): skipNextOnClickListener
        flag 10 (0x400L): skipPosOnClickListener
        flag 11 (0x800L): controller
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !isFullScreen
        flag 14 (0x4000L): isFullScreen
        flag 15 (0x8000L): !isFullScreen
        flag 16 (0x10000L): isFullScreen
        flag 17 (0x20000L): !canSeek
        flag 18 (0x40000L): canSeek
        flag 19 (0x80000L): !isFullScreen
        flag 20 (0x100000L): isFullScreen
        flag 21 (0x200000L): !androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen)
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen)
        flag 23 (0x800000L): !canPause
        flag 24 (0x1000000L): canPause
        flag 25 (0x2000000L): !isPlaying
        flag 26 (0x4000000L): isPlaying
    flag mapping end*/
}
