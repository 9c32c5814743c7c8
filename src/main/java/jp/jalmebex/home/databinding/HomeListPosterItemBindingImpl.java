/*
 * Fills the poster list item's views from one HomePaletteObject. setContent marks bit 0x1 and
 * invalidateAll marks bit 0x2, and both request a rebind. executeBindings then snapshots the bits,
 * reads the object once and writes text, visibility and progress. The image view is reached only
 * on a full invalidation. All flag access in the methods shown happens under synchronized(this).
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

public class HomeListPosterItemBindingImpl extends HomeListPosterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image area is found by resource id, and it fills slot 8 after the views in
        // slots 0 to 7.
        sViewsWithIds.put(R.id.home_list_poster_image_area, 8);
    }
    // views
    @NonNull
    private final com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout mboundView0;

    public HomeListPosterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed because the highest index read below is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeListPosterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast ties one slot to one base field, for example bindings[3] is the badge and
        // bindings[2] the on-thumbnail title; the 0 tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (jp.jalmebex.android.ArrangedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Views from slots 0 to 7 have their tags reset to null, while the image area in slot 8 is
        // left untouched.
        this.episodePlayProgress.setTag(null);
        this.homeListPosterBadge.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeMetaTitleTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        // The root of this layout, in slot 0, is a ForegroundConstraintLayout and is held only so
        // its tag can be cleared.
        this.mboundView0 = (com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass both binds the content
        // values and resets the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards a pending 0x1, which is harmless because
                // 0x2 enters the same branch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some bit set by setContent or invalidateAll has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.content returns false and sets nothing, and a value of the wrong
        // type for content throws at the cast.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is assigned before the bit is set, so the scheduled pass sees it. Passing null
     * leads to null texts and hidden views.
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
        // Copies and zeroes the flags together under the lock, so bits set during the pass are
        // kept for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If this is null, every local below keeps its initial value: null texts, false flags,
        // duration 0.
        jp.jalmebex.homeusecase.HomePaletteObject content = mContent;
        java.lang.Integer contentResumePercent = null;
        boolean contentIsOnThumbnailTitleVisible = false;
        boolean contentIsProgressVisible = false;
        boolean contentIsUnderThumbnailTitleVisible = false;
        java.lang.String contentTips = null;
        int contentDurationMs = 0;
        java.lang.String contentSubtitle = null;
        boolean contentShouldShowBadge = false;
        int contentResumePercentRawValue = 0;
        java.lang.String contentBadgeText = null;
        boolean contentIsTipsVisible = false;
        java.lang.String contentTitle = null;
        boolean contentIsSubtitleVisible = false;

        // Example: with resumePercent 75 the bar is shown at 75, and with resumePercent null it is
        // hidden at 0; tips or a subtitle that is null or "" stays hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.isOnThumbnailTitleVisible
                    contentIsOnThumbnailTitleVisible = content.isOnThumbnailTitleVisible();
                    // read content.resumePercent
                    contentResumePercent = content.getResumePercent();
                    // read content.isUnderThumbnailTitleVisible
                    contentIsUnderThumbnailTitleVisible = content.isUnderThumbnailTitleVisible();
                    // read content.tips
                    contentTips = content.getTips();
                    // read content.durationMs
                    contentDurationMs = content.getDurationMs();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                    // read content.shouldShowBadge
                    contentShouldShowBadge = content.getShouldShowBadge();
                    // read content.badgeText
                    contentBadgeText = content.getBadgeText();
                    // read content.title
                    contentTitle = content.getTitle();
                }
            // read content.resumePercent != null
            contentIsProgressVisible = (contentResumePercent) != (null);
            // read android.text.TextUtils.isEmpty(content.tips) ? false : true
            contentIsTipsVisible = !android.text.TextUtils.isEmpty(contentTips);
            // read android.text.TextUtils.isEmpty(content.subtitle) ? false : true
            contentIsSubtitleVisible = !android.text.TextUtils.isEmpty(contentSubtitle);

            if((dirtyFlags & 0x3L) != 0) {
                if(contentIsProgressVisible) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read content.resumePercent ?: 0
                contentResumePercentRawValue = contentIsProgressVisible ? contentResumePercent.intValue() : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Max comes from durationMs and progress from the resume value, and the two are taken
            // as they are, with no scaling between them.
            this.episodePlayProgress.setMax(contentDurationMs);
            this.episodePlayProgress.setProgress(contentResumePercentRawValue);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentIsProgressVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListPosterBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeListPosterBadge, contentShouldShowBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, contentIsSubtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, contentIsTipsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTitleTextview, contentIsUnderThumbnailTitleVisible);
            // The same title goes to two views, each with its own visibility flag from the object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentIsOnThumbnailTitleVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Reached only through 0x2, that is, the first bind or invalidateAll, never
                // through a plain content change.
                jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, null, null, null, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): content.resumePercent != null
        flag 3 (0x8L): content.resumePercent == null
    flag mapping end*/
}
