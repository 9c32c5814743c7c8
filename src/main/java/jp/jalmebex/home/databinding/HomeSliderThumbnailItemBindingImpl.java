/*
 * Turns a HomePaletteObject into the visible state of a thumbnail slider item: texts and
 * visibility for the title, subtitle, tips and badge, a progress bar, and a FrameLayout whose
 * visibility follows the content's play-icon flag. It uses a dirty-bit scheme with 0x1 for content
 * and 0x2 for the first pass. setContent marks a bit and schedules a rebind, and executeBindings
 * snapshots, clears and applies the bits. Only the first pass starts the image load and sets
 * outline clipping on the frame.
 */
package jp.jalmebex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

public class HomeSliderThumbnailItemBindingImpl extends HomeSliderThumbnailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the play icon is found by id, at slot 9. Slots 0 to 8 come from the views marked
        // for binding, which gives the array size of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.thumbnail_play_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // dirty flags: 0x1 content, 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeSliderThumbnailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeSliderThumbnailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is not passed to the parent constructor. It is kept here as mboundView2, the
        // frame whose visibility and outline clipping are set in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (jp.jalmebex.android.ArrangedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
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
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so later lookups for that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2, which is inside the 0x3 mask. The next pass therefore rebinds
                // all content views and also loads the image and sets clipping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.content is recognised; any other id returns false. A value that is not a
     * HomePaletteObject throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before requesting the rebind, so the next pass picks up the new
     * content.
     */
    public void setContent(@Nullable jp.jalmebex.homeusecase.HomePaletteObject Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter racing with this pass leaves its
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null content leaves every local at its default: texts null, all flags false, including
        // the play-icon flag, and progress max and value 0.
        jp.jalmebex.homeusecase.HomePaletteObject content = mContent;
        int contentDurationMs = 0;
        java.lang.Integer contentResumePercent = null;
        boolean contentResumePercentIsNull = false;
        int contentResumePercentInt = 0;
        java.lang.String contentTips = null;
        boolean contentOnThumbnailTitleVisible = false;
        boolean contentUnderThumbnailTitleVisible = false;
        boolean contentShouldShowBadge = false;
        java.lang.String contentSubtitle = null;
        boolean TextUtilsIsNotEmptyContentTips = false;
        boolean contentIsPlayIconVisible = false;
        boolean TextUtilsIsNotEmptyContentSubtitle = false;
        java.lang.String contentBadgeText = null;
        java.lang.String contentTitle = null;

        // Example: after setContent alone the flags are 0x1. Since 0x1 & 0x3 is nonzero this block
        // runs, while 0x1 & 0x2 is zero, so the image load and clipping below are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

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
                    // read content.isPlayIconVisible
                    contentIsPlayIconVisible = content.isPlayIconVisible();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                }

                // Here resumePercent decides only the progress value, where null gives 0. The
                // bar's visibility comes from the play-icon flag instead.
                contentResumePercentIsNull = (contentResumePercent) == (null);
                // TextUtils.isEmpty treats null and the empty string alike, so those views show
                // only for a non-empty string.
                TextUtilsIsNotEmptyContentTips = !android.text.TextUtils.isEmpty(contentTips);
                TextUtilsIsNotEmptyContentSubtitle = !android.text.TextUtils.isEmpty(contentSubtitle);

                if((dirtyFlags & 0x3L) != 0) {
                    if(contentResumePercentIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // The null test is evaluated first, so intValue is never called on a null Integer.
        if ((dirtyFlags & 0x3L) != 0) {
                // progress falls back to 0 when there is no resume position
                contentResumePercentInt = (contentResumePercentIsNull) ? (0) : (contentResumePercent.intValue());
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to its current max.
            this.episodePlayProgress.setMax(contentDurationMs);
            this.episodePlayProgress.setProgress(contentResumePercentInt);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentIsPlayIconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, TextUtilsIsNotEmptyContentSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTextview, contentUnderThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, TextUtilsIsNotEmptyContentTips);
            // The title feeds both the on-thumbnail and the under-thumbnail view, each with its
            // own flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentOnThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSliderThumbnailBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeSliderThumbnailBadge, contentShouldShowBadge);
            // Uses the same flag as the progress bar above, so the frame and the bar are shown and
            // hidden together.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.mboundView2, contentIsPlayIconVisible);
        }
        // Runs only on the pass after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, (null), (null), (null), (null), true);
            // setClipToOutline exists only from API 21, so older devices skip the call and the
            // frame is not clipped to its outline.
            if (getBuildSdkInt() >= 21) {

                    this.mboundView2.setClipToOutline(true);
            }
        }
    }

}
