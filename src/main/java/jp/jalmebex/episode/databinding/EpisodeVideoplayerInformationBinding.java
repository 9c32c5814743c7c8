/*
 * Declares the binding for the player information layout. It holds nine views (a seek bar,
 * position, duration and slash texts, full-screen and setting buttons, two spacers and their
 * container) and seven bindable values. Concrete subclasses implement the abstract setters that
 * push those values into the views. The static inflate and bind methods create or attach a binding
 * for the episode_videoplayer_information layout, with the default binding component unless one is
 * given.
 */
package jp.jalmebex.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.episode.R;
import jp.jalmebex.episode.player.CustomSeekbar;
import jp.jalmebex.episode.player.PlayerInformationCallback;

public abstract class EpisodeVideoplayerInformationBinding extends ViewDataBinding {
    @NonNull
    public final Space endSpaceSeekBar;
    @NonNull
    public final ImageView fullScreenButton;
    @NonNull
    public final ConstraintLayout layoutSeekInformation;
    @NonNull
    public final TextView playerDurationText;
    @NonNull
    public final TextView playerPositionText;
    @NonNull
    public final TextView playerSlashLabel;
    @NonNull
    public final CustomSeekbar seekBar;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final Space startSpaceSeekBar;
    /**
     * Backing values for the bindable properties. They stay null until the matching setter runs,
     * and a subclass writes them before it rebinds.
     */
    @Bindable
    protected Boolean mIsFullScreen;
    @Bindable
    protected Long mCurrent;
    @Bindable
    protected Long mDuration;
    @Bindable
    protected Boolean mCanSeek;
    @Bindable
    protected Boolean mCanStartOver;
    @Bindable
    protected Boolean mShowLive;
    @Bindable
    protected PlayerInformationCallback mInformationCallback;

    /**
     * Stores the view references mapped from the layout; they are final, so they are fixed for the
     * binding's lifetime.
     */
    protected EpisodeVideoplayerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull Space endSpaceSeekBar, @NonNull ImageView fullScreenButton,
        @NonNull ConstraintLayout layoutSeekInformation, @NonNull TextView playerDurationText,
        @NonNull TextView playerPositionText, @NonNull TextView playerSlashLabel,
        @NonNull CustomSeekbar seekBar, @NonNull ImageView settingButton,
        @NonNull Space startSpaceSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endSpaceSeekBar = endSpaceSeekBar;
        this.fullScreenButton = fullScreenButton;
        this.layoutSeekInformation = layoutSeekInformation;
        this.playerDurationText = playerDurationText;
        this.playerPositionText = playerPositionText;
        this.playerSlashLabel = playerSlashLabel;
        this.seekBar = seekBar;
        this.settingButton = settingButton;
        this.startSpaceSeekBar = startSpaceSeekBar;
    }

    /**
     * Implemented by the concrete binding, which stores the value and schedules the views to
     * update.
     */
    public abstract void setIsFullScreen(@Nullable Boolean isFullScreen);

    /**
     * Returns the last value stored, or null before any setter call.
     */
    @Nullable
    public Boolean getIsFullScreen() {
        return mIsFullScreen;
    }

    public abstract void setCurrent(@Nullable Long current);

    @Nullable
    public Long getCurrent() {
        return mCurrent;
    }

    public abstract void setDuration(@Nullable Long duration);

    @Nullable
    public Long getDuration() {
        return mDuration;
    }

    public abstract void setCanSeek(@Nullable Boolean canSeek);

    @Nullable
    public Boolean getCanSeek() {
        return mCanSeek;
    }

    public abstract void setCanStartOver(@Nullable Boolean canStartOver);

    @Nullable
    public Boolean getCanStartOver() {
        return mCanStartOver;
    }

    public abstract void setShowLive(@Nullable Boolean showLive);

    @Nullable
    public Boolean getShowLive() {
        return mShowLive;
    }

    public abstract void setInformationCallback(@Nullable PlayerInformationCallback informationCallback);

    @Nullable
    public PlayerInformationCallback getInformationCallback() {
        return mInformationCallback;
    }

    /**
     * Inflates with the default binding component; attachToRoot has the same meaning as in
     * LayoutInflater.
     */
    @NonNull
    public static EpisodeVideoplayerInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout through inflateInternal with an explicit component that will be given to
     * binding adapters.
     */
    @NonNull
    @Deprecated
    public static EpisodeVideoplayerInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpisodeVideoplayerInformationBinding>inflateInternal(inflater, R.layout.episode_videoplayer_information, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the root view itself.
     */
    @NonNull
    public static EpisodeVideoplayerInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeVideoplayerInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<EpisodeVideoplayerInformationBinding>inflateInternal(inflater, R.layout.episode_videoplayer_information, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static EpisodeVideoplayerInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the layout id so ViewDataBinding.bind creates or finds the binding for this layout on
     * the given view, then casts it to this type.
     */
    @Deprecated
    public static EpisodeVideoplayerInformationBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (EpisodeVideoplayerInformationBinding)bind(component, view, R.layout.episode_videoplayer_information);
    }
}
