/*
 * Binds one HomePaletteObject to this list item's views. The constructor maps the views,
 * setContent stores the object and sets bit 0x1, and invalidateAll sets bit 0x2; each then
 * requests a rebind. executeBindings later takes the bits, reads the object and pushes text,
 * visibility and progress to the views. Every method shown touches mDirtyFlags only inside
 * synchronized(this), so flag writes never interleave with the snapshot a bind pass takes.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;
import jp.jalmebex.home.R;

public class HomeListKeyartItemBindingImpl extends HomeListKeyartItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by resource id rather than through the bindings walk, and the
        // numbers 8 and 9 are the array slots they fill, after the views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_list_keyart_content, 8);
        sViewsWithIds.put(R.id.home_list_keyart_image_area, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeListKeyartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 10-slot array, so the count must cover the
        // highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeListKeyartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order fixes which slot feeds which base field, for example bindings[7] becomes
        // the progress bar and bindings[1] the image view; the 0 means no observable local fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.commit451.foregroundviews.constraintlayout.ForegroundConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (jp.jalmebex.android.ArrangedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only views taken from slots 0 to 7 get their tag reset to null; the id-mapped views in
        // slots 8 and 9 keep theirs.
        this.episodePlayProgress.setTag(null);
        this.homeListKeyartBadge.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeMetaTitleTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, and this narrows the flags to
        // 0x2, so the first pass binds the content values and also loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 is dropped; 0x2
                // alone already passes the 0x3 check in executeBindings.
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
        // Only the content variable is accepted, and any other id returns false with nothing
        // changed. A value that is not a HomePaletteObject fails at the cast.
        if (BR.content == variableId) {
            setContent((jp.jalmebex.homeusecase.HomePaletteObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The object is stored before bit 0x1 is set, so the requested pass reads the new value. Null
     * is allowed and makes the next pass hide the progress bar, badge, tips, subtitle and both
     * titles.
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
        // The flags are read and cleared in one locked step, so a setContent arriving mid-pass
        // leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

        // Runs on 0x1 or 0x2. Example: resumePercent 40 gives a visible bar with raw value 40,
        // while null gives visible false and raw value 0, so intValue is never called on null.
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
            // The bar's maximum is durationMs and its position is the raw resume value; both are 0
            // when content is null.
            this.episodePlayProgress.setMax(contentDurationMs);
            this.episodePlayProgress.setProgress(contentResumePercentRawValue);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentIsProgressVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListKeyartBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeListKeyartBadge, contentShouldShowBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, contentIsSubtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, contentIsTipsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTitleTextview, contentIsUnderThumbnailTitleVisible);
            // Both title views get the same text, and two separate flags decide whether each one
            // shows, so both can be shown or hidden together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentIsOnThumbnailTitleVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Runs only with bit 0x2, so the image view is handled on the first bind and after
                // invalidateAll, but not after setContent alone.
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
