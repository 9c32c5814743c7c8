/*
 * Binds a HomePaletteObject to one thumbnail list item. The constructor finds nine views through
 * mapBindings, hands eight of them to the parent class's fields, and forces a first full bind.
 * setContent stores the object and marks it dirty. executeBindings later reads each property once,
 * derives visibility and progress values, and pushes them into the views. The only state shared
 * across threads is the mDirtyFlags bit set, which is read and cleared under the instance lock, so
 * a setter may run while a bind is pending and the views still receive the latest object.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

public class HomeListThumbnailItemBindingImpl extends HomeListThumbnailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image area is located by resource id, at slot 8; the other views reach their
        // slots through their layout tags, so a slot number changed here must match the cast at
        // that index in the constructor.
        sViewsWithIds.put(R.id.home_list_thumbnail_image_area, 8);
    }
    // views
    @NonNull
    private final com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout mboundView0;

    public HomeListThumbnailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated, indices 0 to 8, and the filled array is passed straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeListThumbnailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags removes the markers mapBindings used to find these views; the image
        // area at slot 8 was found by id and is left alone.
        this.episodePlayProgress.setTag(null);
        this.homeListThumbnailBadge.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeMetaTitleTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        // The root is slot 0 and is kept only in this class, not in the parent's fields.
        this.mboundView0 = (com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Running invalidateAll last replaces the all-ones initial value with 0x2, so the first
        // bind both applies content and triggers the one-time image load.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound, and it is the only bit that reaches
                // the image load in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.content is accepted and every other id returns false; a value that is not a
        // HomePaletteObject fails the cast with ClassCastException.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable jp.jalmebex.homeusecase.HomePaletteObject Content) {
        // The field is written before the bit is set, so a bind that sees bit 0x1 reads this
        // object. Null is allowed and leads to null text and false visibility for every bound view
        // on the next bind.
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
        // The flags are snapshotted and cleared inside the lock and the copy is used afterwards; a
        // setContent arriving mid-bind sets a fresh bit and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local means every view is filled from the same object even
        // if setContent runs concurrently.
        jp.jalmebex.homeusecase.HomePaletteObject content = mContent;
        java.lang.String contentSubtitle = null;
        java.lang.String contentTips = null;
        java.lang.String contentBadgeText = null;
        java.lang.String contentTitle = null;
        boolean contentOnThumbnailTitleVisible = false;
        java.lang.Integer contentResumePercent = null;
        int contentDurationMs = 0;
        boolean contentUnderThumbnailTitleVisible = false;
        boolean contentShouldShowBadge = false;
        int episodePlayProgressProgress = 0;
        boolean contentResumePercentNull = false;
        boolean tipsIsNotEmpty = false;
        boolean contentResumePercentNotNull = false;
        boolean contentResumePercentIsNull = false;
        boolean subtitleIsNotEmpty = false;

        // Mask 0x3 covers both a content change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With null content every string stays null, every flag stays false, durationMs
                // stays 0 and resumePercent stays null.
                if (content != null) {
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                    // read content.tips
                    contentTips = content.getTips();
                    // read content.badgeText
                    contentBadgeText = content.getBadgeText();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.onThumbnailTitleVisible
                    contentOnThumbnailTitleVisible = content.isOnThumbnailTitleVisible();
                    // read content.resumePercent
                    contentResumePercent = content.getResumePercent();
                    // read content.durationMs
                    contentDurationMs = content.getDurationMs();
                    // read content.underThumbnailTitleVisible
                    contentUnderThumbnailTitleVisible = content.isUnderThumbnailTitleVisible();
                    // read content.shouldShowBadge
                    contentShouldShowBadge = content.getShouldShowBadge();
                }


                // read (content.resumePercent) == (null)
                contentResumePercentNull = (contentResumePercent) == (null);
                // read (content.resumePercent) != (null)
                contentResumePercentNotNull = (contentResumePercent) != (null);
                // read android.text.TextUtils.isEmpty(content.tips)
                tipsIsNotEmpty = !android.text.TextUtils.isEmpty(contentTips);
                // read android.text.TextUtils.isEmpty(content.subtitle)
                subtitleIsNotEmpty = !android.text.TextUtils.isEmpty(contentSubtitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(contentResumePercentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(contentResumePercentNull) {
                    contentResumePercentIsNull = true;
            }



                // Unboxing happens only in the non-null branch. For example, a null resumePercent
                // gives progress 0 and a false visibility argument for the bar, while a value of
                // 40 gives progress 40 and true.
                if (contentResumePercentIsNull) {
                    episodePlayProgressProgress = 0;
                }
                else {
                    // read content.resumePercent
                    episodePlayProgressProgress = contentResumePercent;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ProgressBar clamps progress to its current max, so the max is set first to keep the
            // new progress from being cut by an older, smaller max.
            this.episodePlayProgress.setMax(contentDurationMs);
            this.episodePlayProgress.setProgress(episodePlayProgressProgress);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentResumePercentNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListThumbnailBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeListThumbnailBadge, contentShouldShowBadge);
            // Description and tips count as visible only when their text is non-empty;
            // TextUtils.isEmpty treats null and zero-length text alike, so both give false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, subtitleIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, tipsIsNotEmpty);
            // The same title goes to both title views, and two independent flags decide their
            // visibility, so both, one or neither may be visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTitleTextview, contentUnderThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentOnThumbnailTitleVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidate, not on setContent. It passes null for the four
            // middle arguments and true for the last, so the image does not follow content.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, null, null, null, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
