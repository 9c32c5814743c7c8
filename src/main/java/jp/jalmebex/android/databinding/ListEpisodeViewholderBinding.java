package jp.jalmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.jalmebex.android.DownloadStateView;
import jp.jalmebex.android.EpisodeItem;

/**
 * Base class for layout files related to binding so developers can bind to these views.
 *
 */
public abstract class ListEpisodeViewholderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written only through setContent in the subclass. It stays null until then, and getContent
     * returns it as is.
     */
    @Bindable
    protected EpisodeItem mContent;
    // holder fields
    @NonNull
    public final android.widget.TextView programDescriptionText;
    @NonNull
    public final android.view.View programDivider;
    @NonNull
    public final DownloadStateView programDownloadState;
    @NonNull
    public final android.widget.TextView programDurationText;
    @NonNull
    public final android.widget.ProgressBar programPlayProgerss;
    @NonNull
    public final android.widget.TextView programTagText;
    @NonNull
    public final android.widget.ImageView programThumbnailImage;
    @NonNull
    public final android.widget.TextView programTitleText;
    
    // variable setters
    public abstract void setContent(@Nullable EpisodeItem content);

    /**
     * Returns null until setContent has run.
     */
    public EpisodeItem getContent() {
        return mContent;
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The view to which to bind.
     * @param attachToParent Whether to attach the inflated hierarchy to the {@code root}
     * @return The bound view.
     */
    @NonNull
    public static ListEpisodeViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The view to which to bind.
     * @param attachToParent Whether to attach the inflated hierarchy to the {@code root}
     * @param bindingComponent The bindingComponent used to construct the ListEpisodeViewholderBinding.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListEpisodeViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        // When attachToParent is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return (ListEpisodeViewholderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.jalmebex.android.R.layout.list_episode_viewholder, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The bound view.
     */
    @NonNull
    public static ListEpisodeViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component, and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The bindingComponent used to construct the ListEpisodeViewholderBinding.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListEpisodeViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return (ListEpisodeViewholderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.jalmebex.android.R.layout.list_episode_viewholder, null, false, bindingComponent);
    }

    /**
     * Binds the incoming view and returns the bound view. Note that the root view in your binding
     * layout must match the view passed in.
     * @param view The view to which to bind.
     * @return The bound view.
     */
    @NonNull
    public static ListEpisodeViewholderBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component. The view must be the root of
        // list_episode_viewholder.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the incoming view and returns the bound view. Note that the root view in your binding
     * layout must match the view passed in.
     * @param view The view to which to bind.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListEpisodeViewholderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (ListEpisodeViewholderBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.jalmebex.android.R.layout.list_episode_viewholder);
    }

    // base constructor
    protected ListEpisodeViewholderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , @NonNull android.widget.TextView programDescriptionText
        , @NonNull android.view.View programDivider
        , @NonNull DownloadStateView programDownloadState
        , @NonNull android.widget.TextView programDurationText
        , @NonNull android.widget.ProgressBar programPlayProgerss
        , @NonNull android.widget.TextView programTagText
        , @NonNull android.widget.ImageView programThumbnailImage
        , @NonNull android.widget.TextView programTitleText
    ) {
        // ListEpisodeViewholderBindingImpl passes 0 here, so no field of this binding is observed
        // for changes; onFieldChange always returns false there.
        super(_bindingComponent, _root, _localFieldCount);
        // All eight views are final and annotated non-null, so callers can use them directly after
        // construction.
        this.programDescriptionText = programDescriptionText;
        this.programDivider = programDivider;
        this.programDownloadState = programDownloadState;
        this.programDurationText = programDurationText;
        this.programPlayProgerss = programPlayProgerss;
        this.programTagText = programTagText;
        this.programThumbnailImage = programThumbnailImage;
        this.programTitleText = programTitleText;
    }
}
