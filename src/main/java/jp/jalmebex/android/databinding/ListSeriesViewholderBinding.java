package jp.jalmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.jalmebex.android.SeriesItem;

/**
 * Base class for layout files related to binding so developers can bind to these views.
 *
 */
public abstract class ListSeriesViewholderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Stays null until setContent runs, and getContent returns it as is.
     */
    @Bindable
    protected SeriesItem mContent;
    /**
     * Boxed Boolean, so it is null until setIsDescriptionVisible runs. Callers reading
     * getIsDescriptionVisible must handle null before unboxing.
     */
    @Bindable
    protected Boolean mIsDescriptionVisible;
    // holder fields
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.view.View programDivider;
    @NonNull
    public final android.widget.ImageView programThumbnailImage;
    @NonNull
    public final android.widget.TextView programTitleText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView tipsText;
    
    // variable setters
    public abstract void setContent(@Nullable SeriesItem content);
    /**
     * Both setters are abstract; the subclass stores the value and marks its binding dirty.
     */
    public abstract void setIsDescriptionVisible(@Nullable Boolean isDescriptionVisible);

    public SeriesItem getContent() {
        return mContent;
    }

    public Boolean getIsDescriptionVisible() {
        return mIsDescriptionVisible;
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The view to which to bind.
     * @param attachToParent Whether to attach the inflated hierarchy to the {@code root}
     * @return The bound view.
     */
    @NonNull
    public static ListSeriesViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
        // Delegates with the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The view to which to bind.
     * @param attachToParent Whether to attach the inflated hierarchy to the {@code root}
     * @param bindingComponent The bindingComponent used to construct the ListSeriesViewholderBinding.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListSeriesViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        // When attachToParent is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return (ListSeriesViewholderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.jalmebex.android.R.layout.list_series_viewholder, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The bound view.
     */
    @NonNull
    public static ListSeriesViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component, and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The bindingComponent used to construct the ListSeriesViewholderBinding.
     * @return The bound view.
     */
    @Deprecated
    @NonNull
    public static ListSeriesViewholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return (ListSeriesViewholderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.jalmebex.android.R.layout.list_series_viewholder, null, false, bindingComponent);
    }

    /**
     * Binds the incoming view and returns the bound view. Note that the root view in your binding
     * layout must match the view passed in.
     * @param view The view to which to bind.
     * @return The bound view.
     */
    @NonNull
    public static ListSeriesViewholderBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component. The view passed in must be the root of
        // list_series_viewholder.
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
    public static ListSeriesViewholderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (ListSeriesViewholderBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.jalmebex.android.R.layout.list_series_viewholder);
    }

    // base constructor
    protected ListSeriesViewholderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.Barrier bottomBarrier
        , @NonNull android.widget.TextView descriptionText
        , @NonNull android.view.View programDivider
        , @NonNull android.widget.ImageView programThumbnailImage
        , @NonNull android.widget.TextView programTitleText
        , @NonNull android.widget.TextView tagText
        , @NonNull android.widget.TextView tipsText
    ) {
        // Each view field is final and annotated non-null, and is assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.descriptionText = descriptionText;
        this.programDivider = programDivider;
        this.programThumbnailImage = programThumbnailImage;
        this.programTitleText = programTitleText;
        this.tagText = tagText;
        this.tipsText = tipsText;
    }
}
