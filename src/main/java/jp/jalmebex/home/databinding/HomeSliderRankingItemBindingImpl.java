/*
 * Turns a HomePaletteObject into the visible state of a ranking slider item: text for the title,
 * subtitle, tips and badge views, a visibility flag for each, and a progress bar for the resume
 * position. setContent records a dirty bit and asks for a rebind. executeBindings later snapshots
 * and clears those bits under the instance lock and updates the views the set bits cover. Bit 0x1
 * marks a content change and bit 0x4 the first full pass, which alone also triggers the image
 * load. Content is read once per pass, and no observable fields are tracked. Changes inside the
 * object therefore show only after setContent or invalidateAll is called again.
 */
package jp.jalmebex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

public class HomeSliderRankingItemBindingImpl extends HomeSliderRankingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // The three views that carry ids go into slots 8 to 10 of the bindings array. Slots 0 to 7
        // are filled from the views marked for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreground_constraint, 8);
        sViewsWithIds.put(R.id.home_meta_imageview_layout, 9);
        sViewsWithIds.put(R.id.home_ranking_number_image_view, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: 0x1 content, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an 11-slot array indexed as above, which the private
     * constructor unpacks.
     */
    public HomeSliderRankingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeSliderRankingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root FrameLayout. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (jp.jalmebex.android.RankingArrangedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.episodePlayProgress.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTextview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        this.homeSliderThumbnailBadge.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value with the first-pass bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4. Because 0x4 lies inside the 0x5 mask,
                // the next pass still rebinds every content-driven view and also loads the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending, which includes the state right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
        }
        else if (BR.ranking == variableId) {
            setRanking((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before requesting the rebind, so the pass that follows sees the
     * new content. notifyPropertyChanged tells listeners on this binding that content changed.
     */
    public void setContent(@Nullable jp.jalmebex.homeusecase.HomePaletteObject Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setRanking(@Nullable java.lang.String Ranking) {
        this.mRanking = Ranking;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null content the locals below keep their defaults: every text becomes null, every
        // visibility flag false, and the progress bar gets max 0 and progress 0.
        jp.jalmebex.homeusecase.HomePaletteObject content = mContent;
        int contentDurationMs = 0;
        java.lang.Integer contentResumePercent = null;
        boolean contentResumePercentIsNull = false;
        boolean contentResumePercentIsNotNull = false;
        int contentResumePercentInt = 0;
        boolean contentUnderThumbnailTitleVisible = false;
        java.lang.String contentTips = null;
        boolean contentShouldShowBadge = false;
        boolean TextUtilsIsNotEmptyContentTips = false;
        java.lang.String contentTitle = null;
        java.lang.String contentBadgeText = null;
        java.lang.String contentSubtitle = null;
        boolean contentOnThumbnailTitleVisible = false;
        boolean TextUtilsIsNotEmptyContentSubtitle = false;

        // Example: after setContent on an already bound item the flags are 0x1. Since 0x1 & 0x5 is
        // nonzero this block runs, while 0x1 & 0x4 is zero, so the image load at the end is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (content != null) {
                    // read content.isOnThumbnailTitleVisible
                    contentOnThumbnailTitleVisible = content.isOnThumbnailTitleVisible();
                    // read content.resumePercent
                    contentResumePercent = content.getResumePercent();
                    // read content.isUnderThumbnailTitleVisible
                    contentUnderThumbnailTitleVisible = content.isUnderThumbnailTitleVisible();
                    // read content.durationMs
                    contentDurationMs = content.getDurationMs();
                    // read content.tips
                    contentTips = content.getTips();
                    // read content.shouldShowBadge
                    contentShouldShowBadge = content.getShouldShowBadge();
                    // read content.badgeText
                    contentBadgeText = content.getBadgeText();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                }

                // A null resumePercent hides the progress bar and sets its progress to 0; any
                // value, even 0, shows it.
                contentResumePercentIsNull = (contentResumePercent) == (null);
                contentResumePercentIsNotNull = (contentResumePercent) != (null);
                // TextUtils.isEmpty is true for null and for the empty string, so the tips and
                // subtitle views are shown only for a string with at least one character.
                TextUtilsIsNotEmptyContentTips = !android.text.TextUtils.isEmpty(contentTips);
                TextUtilsIsNotEmptyContentSubtitle = !android.text.TextUtils.isEmpty(contentSubtitle);

                if((dirtyFlags & 0x5L) != 0) {
                    if(contentResumePercentIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // The null test is evaluated first, so intValue is never called on a null Integer.
        if ((dirtyFlags & 0x5L) != 0) {
                // progress falls back to 0 when there is no resume position
                contentResumePercentInt = (contentResumePercentIsNull) ? (0) : (contentResumePercent.intValue());
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // In the other order, a new value above the old max would be cut down.
            this.episodePlayProgress.setMax(contentDurationMs);
            this.episodePlayProgress.setProgress(contentResumePercentInt);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentResumePercentIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, TextUtilsIsNotEmptyContentSubtitle);
            // The title feeds two views, one under the thumbnail and one on it, and each has its
            // own visibility flag from content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTextview, contentUnderThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, TextUtilsIsNotEmptyContentTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentOnThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSliderThumbnailBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeSliderThumbnailBadge, contentShouldShowBadge);
        }
        // Runs only when 0x4 is set, which means on the pass after construction or invalidateAll
        // and never after setContent alone.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, (null), (null), (null), (null), true);
        }
    }

}
