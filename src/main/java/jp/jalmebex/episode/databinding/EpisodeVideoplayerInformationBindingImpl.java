/*
 * Pushes seven bound variables into the player information row. Each setter stores its value, sets
 * its own dirty bit and asks for a rebind; executeBindings later takes a snapshot of the bits and
 * updates only the views those bits touch. Bit 0x80 stands for a full refresh, so every view block
 * runs after invalidateAll, which the constructor calls once. Views are mapped from the inflated
 * root into ten slots. The three listeners are read again from the information callback each time
 * it is replaced.
 */
package jp.jalmebex.episode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.BR;
import jp.jalmebex.episode.R;

/**
 * Binds the seek information row under the player: position and duration texts, the seek bar,
 * and the setting and full-screen buttons, whose clicks and seek changes go to
 * informationCallback.
 */
public class EpisodeVideoplayerInformationBindingImpl extends EpisodeVideoplayerInformationBinding {

    /**
     * No other bound layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two spaces carry no expression and are found by id, in slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_space_seek_bar, 8);
        sViewsWithIds.put(R.id.end_space_seek_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EpisodeVideoplayerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into ten slots: 0 is the root layout, 1 to 7 are the views the expressions
        // reach, and 8 and 9 are the two spaces found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observable fields, because no variable here is watched for its own
     * changes.
     */
    private EpisodeVideoplayerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the EpisodeVideoplayerInformationBinding
        // constructor, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (jp.jalmebex.episode.player.CustomSeekbar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Space) bindings[8]
            );
        // The layout's binding tags were only used by mapBindings to find these views; they are
        // cleared once the views are in hand.
        this.fullScreenButton.setTag(null);
        this.layoutSeekInformation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerDurationText.setTag(null);
        this.playerPositionText.setTag(null);
        this.playerSlashLabel.setTag(null);
        this.seekBar.setTag(null);
        this.settingButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The flags start with every bit set; invalidateAll narrows them to 0x80, so the first
        // pass sets every view from the initial null values, read as false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 isFullScreen, 0x2 current, 0x4 duration, 0x8 canSeek,
                // 0x10 canStartOver, 0x20 showLive, 0x40 informationCallback, 0x80 full refresh.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id returns false and changes nothing, and a value of the
        // wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.isFullScreen == variableId) {
            setIsFullScreen((java.lang.Boolean) variable);
        }
        else if (BR.current == variableId) {
            setCurrent((java.lang.Long) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((java.lang.Long) variable);
        }
        else if (BR.canSeek == variableId) {
            setCanSeek((java.lang.Boolean) variable);
        }
        else if (BR.canStartOver == variableId) {
            setCanStartOver((java.lang.Boolean) variable);
        }
        else if (BR.showLive == variableId) {
            setShowLive((java.lang.Boolean) variable);
        }
        else if (BR.informationCallback == variableId) {
            setInformationCallback((jp.jalmebex.episode.player.PlayerInformationCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters below all follow one pattern: store the value outside the lock, set one bit
     * under the lock, notify observers of the property and schedule a rebind. Null is accepted and
     * is read later as false or 0.
     */
    public void setIsFullScreen(@Nullable java.lang.Boolean IsFullScreen) {
        this.mIsFullScreen = IsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFullScreen);
        super.requestRebind();
    }
    public void setCurrent(@Nullable java.lang.Long Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.current);
        super.requestRebind();
    }
    public void setDuration(@Nullable java.lang.Long Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    public void setCanSeek(@Nullable java.lang.Boolean CanSeek) {
        this.mCanSeek = CanSeek;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.canSeek);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, so calling it never causes a pass.
     */
    public void setCanStartOver(@Nullable java.lang.Boolean CanStartOver) {
        // No view of this layout reads canStartOver; the value is only kept.
        this.mCanStartOver = CanStartOver;
    }
    public void setShowLive(@Nullable java.lang.Boolean ShowLive) {
        this.mShowLive = ShowLive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showLive);
        super.requestRebind();
    }
    public void setInformationCallback(@Nullable jp.jalmebex.episode.player.PlayerInformationCallback InformationCallback) {
        this.mInformationCallback = InformationCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.informationCallback);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit and gets a pass of its own, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block below works from the same set of
        // values.
        java.lang.Boolean isFullScreen = mIsFullScreen;
        java.lang.Long current = mCurrent;
        java.lang.Long duration = mDuration;
        java.lang.Boolean canSeek = mCanSeek;
        java.lang.Boolean showLive = mShowLive;
        jp.jalmebex.episode.player.PlayerInformationCallback informationCallback = mInformationCallback;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFullScreen = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanSeek = false;
        boolean showLiveNot = false;
        android.widget.SeekBar.OnSeekBarChangeListener informationCallbackSeekBarChangeListener = null;
        android.view.View.OnClickListener informationCallbackClickSettingListener = null;
        android.view.View.OnClickListener informationCallbackClickFullScreenListener = null;

        // Each mask pairs one variable's bit with 0x80. For example, after setDuration alone the
        // snapshot is 0x4, so only the 0x84 blocks act, and the position text, buttons and
        // listeners are left untouched.
        if ((dirtyFlags & 0x81L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen)
                androidxDatabindingViewDataBindingSafeUnboxIsFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isFullScreen);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(canSeek)
                androidxDatabindingViewDataBindingSafeUnboxCanSeek = androidx.databinding.ViewDataBinding.safeUnbox(canSeek);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // read !safeUnbox(showLive): a live stream has no end, so its duration is hidden.
                showLiveNot = !androidx.databinding.ViewDataBinding.safeUnbox(showLive);
        }
        // With a null callback the three listeners stay null and are set as null below, which
        // drops any listeners that came from an earlier callback.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (informationCallback != null) {
                    // read informationCallback.seekBarChangeListener
                    informationCallbackSeekBarChangeListener = informationCallback.getSeekBarChangeListener();
                    // read informationCallback.clickSettingListener
                    informationCallbackClickSettingListener = informationCallback.getClickSettingListener();
                    // read informationCallback.clickFullScreenListener
                    informationCallbackClickFullScreenListener = informationCallback.getClickFullScreenListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isSelected(this.fullScreenButton, androidxDatabindingViewDataBindingSafeUnboxIsFullScreen);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.layoutSeekInformation, androidxDatabindingViewDataBindingSafeUnboxCanSeek);
        }
        // The maximum is set before the progress, so a progress beyond the old maximum is kept.
        if ((dirtyFlags & 0x84L) != 0) {
            // The text adapter gets the boxed duration, null included, while safeUnbox turns a
            // null duration into a seek bar maximum of 0.
            jp.jalmebex.android.BindingAdaptersKt.convertToPlayTimeString(this.playerDurationText, duration);
            this.seekBar.setMax((int) androidx.databinding.ViewDataBinding.safeUnbox(duration));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.convertToPlayTimeString(this.playerPositionText, current);
            // SeekBarBindingAdapter skips the call when the bar already shows this value, so an
            // unchanged position does not trigger another progress change.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, (int) androidx.databinding.ViewDataBinding.safeUnbox(current));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The duration text and the slash share one flag, so they are switched together.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.playerDurationText, showLiveNot);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.playerSlashLabel, showLiveNot);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // All three listeners are replaced together whenever the callback bit or the
            // full-refresh bit is set.
            this.seekBar.setOnSeekBarChangeListener(informationCallbackSeekBarChangeListener);
            this.settingButton.setOnClickListener(informationCallbackClickSettingListener);
            this.fullScreenButton.setOnClickListener(informationCallbackClickFullScreenListener);
        }
    }
}
