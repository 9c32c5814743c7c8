/*
 * Fills a poster slider card from one HomePaletteObject. setContent stores the object and sets a
 * dirty bit; executeBindings later copies its title, subtitle, tips, badge, duration and resume
 * values into the card's views and sets each view's visibility. mDirtyFlags is the state they
 * share, guarded by this object's monitor: 0x1 means new content and 0x2 means a full refresh from
 * invalidateAll. The constructor calls invalidateAll, so the first pass after construction sees
 * the 0x2 bit and also touches the image view. No fields are observed, so a change inside the
 * content object shows only after setContent or invalidateAll.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;

public class HomeSliderPosterItemBindingImpl extends HomeSliderPosterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeSliderPosterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of view slots mapBindings fills. With no includes and no id table,
        // every slot comes from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeSliderPosterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Slot order is: root 0, image 1, on-thumbnail title
        // 2, progress 3, under-thumbnail title 4, tips 5, description 6, badge 7.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (jp.jalmebex.android.ArrangedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Each mapped view has its tag cleared, so none of them carries a tag after construction.
        this.episodePlayProgress.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTextview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        this.homeSliderPosterBadge.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings
                // tests both bits through the same 0x3 mask, so the next pass still rebinds
                // everything.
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
        // Only BR.content is accepted. Any other id returns false and changes nothing.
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
        // The field is written before the dirty bit is set. notifyPropertyChanged informs
        // listeners on this binding, and requestRebind schedules executeBindings rather than
        // running it now.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setContent that arrives during
            // the pass sets a fresh bit and requests another rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentSubtitle = null;
        java.lang.Integer contentResumePercent = null;
        boolean contentResumePercentIsNull = false;
        boolean contentResumePercentIsNotNull = false;
        boolean contentOnThumbnailTitleVisible = false;
        boolean contentUnderThumbnailTitleVisible = false;
        int contentDurationMs = 0;
        java.lang.String contentTips = null;
        boolean contentTipsNotEmpty = false;
        boolean contentShouldShowBadge = false;
        java.lang.String contentBadgeText = null;
        java.lang.String contentTitle = null;
        boolean contentSubtitleNotEmpty = false;
        int contentResumePercentOrZero = 0;
        jp.jalmebex.homeusecase.HomePaletteObject content = mContent;

        // Either new content or a full refresh rebuilds every text and visibility value. With null
        // content the reads are skipped and the defaults stay: null texts, false flags, duration 0
        // and a null resumePercent.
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
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                }

                // read content.resumePercent == null
                contentResumePercentIsNull = contentResumePercent == null;
                // read content.resumePercent != null
                contentResumePercentIsNotNull = contentResumePercent != null;
                // read !TextUtils.isEmpty(content.tips)
                contentTipsNotEmpty = !android.text.TextUtils.isEmpty(contentTips);
                // read !TextUtils.isEmpty(content.subtitle)
                contentSubtitleNotEmpty = !android.text.TextUtils.isEmpty(contentSubtitle);
        // The 0x4 and 0x8 bits go only into this pass's local copy and record which side of the
        // resume-percent choice applies.
        if((dirtyFlags & 0x3L) != 0) {
            if(contentResumePercentIsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        }

        // A null resumePercent yields progress 0 and never reaches intValue. For example, 25
        // yields progress 25 and a visible bar.
        if ((dirtyFlags & 0x3L) != 0) {
                // read content.resumePercent == null ? 0 : content.resumePercent
                contentResumePercentOrZero = (contentResumePercentIsNull) ? 0 : contentResumePercent.intValue();

                // setMax runs before setProgress because ProgressBar clamps progress to its
                // current max. With durationMs 1000 and resumePercent 25, the bar shows 25 out of
                // 1000.
                this.episodePlayProgress.setMax(contentDurationMs);
                this.episodePlayProgress.setProgress(contentResumePercentOrZero);
                jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentResumePercentIsNotNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
                // TextUtils.isEmpty is true for both null and "", so either hides the description
                // view.
                jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, contentSubtitleNotEmpty);
                // The title is written to two views. The two visibility flags are read separately,
                // so either view, both or neither may show.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTextview, contentTitle);
                jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTextview, contentUnderThumbnailTitleVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
                // The tips view shows only when the tips text is non-null and non-empty.
                jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, contentTipsNotEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
                jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentOnThumbnailTitleVisible);
                // Badge text is set even when shouldShowBadge is false; only visibility hides it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSliderPosterBadge, contentBadgeText);
                jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeSliderPosterBadge, contentShouldShowBadge);
        }
        // The image view is touched only on a full refresh. A setContent call alone leaves it as
        // it was, and the four null arguments and true are the same on every call.
        if ((dirtyFlags & 0x2L) != 0) {
                jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, null, null, null, null, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): content.resumePercent == null ? 0 : content.resumePercent == false
        flag 3 (0x8L): content.resumePercent == null ? 0 : content.resumePercent == true
    flag mapping end*/
}
