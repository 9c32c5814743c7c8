/*
 * Keeps a grid poster item's views in step with one HomePaletteObject. Changes come in through
 * setContent or invalidateAll, which set bits in mDirtyFlags (0x1 for new content, 0x2 for a full
 * refresh) and request a rebind. executeBindings takes those bits, reads the content's title,
 * badge, tips, subtitle, thumbnail, resume percent and duration, and writes text, visibility,
 * progress and the thumbnail URL to the seven child views. All access to mDirtyFlags is
 * synchronized on the instance, so setters can race a rebind without losing a change.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.home.BR;

public class HomeGridPosterItemBindingImpl extends HomeGridPosterItemBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings needs only the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns eight views: slot 0 is the root ConstraintLayout, and the private
     * constructor maps slots 1 to 7 onto the superclass fields.
     */
    public HomeGridPosterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides which view fills which field, for example slot 7 becomes the badge and
     * slot 2 the on-thumbnail title. The count of 0 means no observable fields, which matches
     * onFieldChange returning false.
     */
    private HomeGridPosterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each view's tag once the view has been captured in bindings.
        this.episodePlayProgress.setTag(null);
        this.homeGridPosterBadge.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTextview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The field initializer leaves mDirtyFlags all ones. invalidateAll replaces that with 0x2
        // and schedules a bind, so an item with no content still gets every view hidden.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment clears any pending 0x1 bit; 0x2 still passes the 0x3 mask, so nothing
        // is skipped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit counts, so this stays true until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.content; other ids are ignored. A wrong object type makes the cast
     * throw ClassCastException.
     */
    @Override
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
     * Write, mark, notify, request: the object is in place before bit 0x1 is visible to
     * executeBindings, and listeners on BR.content hear about the change before the views are
     * refreshed.
     */
    @Override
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

    /**
     * Copying and clearing mDirtyFlags in one locked step means a setContent during this method
     * sets a fresh bit and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTitle = null;
        java.lang.String contentBadgeText = null;
        boolean contentUnderThumbnailTitleVisible = false;
        java.lang.String contentTips = null;
        java.lang.String contentSmallThumbnail = null;
        boolean contentOnThumbnailTitleVisible = false;
        boolean contentShouldShowBadge = false;
        jp.jalmebex.java.Thumbnail contentThumbnail = null;
        java.lang.Integer contentResumePercent = null;
        boolean contentResumePercentNull = false;
        boolean contentResumePercentNotNull = false;
        java.lang.String contentSubtitle = null;
        int contentDurationMs = 0;
        // A single read of mContent keeps all values consistent even if the field changes during
        // the bind.
        jp.jalmebex.homeusecase.HomePaletteObject Content = mContent;
        boolean contentSubtitleNull = false;
        boolean contentTipsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null content leaves strings null, flags false, duration 0 and resume percent
                // null, which hides the progress bar, the badge and all text views.
                if (Content != null) {
                    // read Content.title
                    contentTitle = Content.getTitle();
                    // read Content.badgeText
                    contentBadgeText = Content.getBadgeText();
                    // read Content.underThumbnailTitleVisible
                    contentUnderThumbnailTitleVisible = Content.isUnderThumbnailTitleVisible();
                    // read Content.tips
                    contentTips = Content.getTips();
                    // read Content.onThumbnailTitleVisible
                    contentOnThumbnailTitleVisible = Content.isOnThumbnailTitleVisible();
                    // read Content.shouldShowBadge
                    contentShouldShowBadge = Content.getShouldShowBadge();
                    // read Content.thumbnail
                    contentThumbnail = Content.getThumbnail();
                    // read Content.resumePercent
                    contentResumePercent = Content.getResumePercent();
                    // read Content.subtitle
                    contentSubtitle = Content.getSubtitle();
                    // read Content.durationMs
                    contentDurationMs = Content.getDurationMs();
                }


                // read Content.resumePercent == null
                contentResumePercentNull = ((contentResumePercent) == (null)) ? true : false;
                // read Content.resumePercent != null
                contentResumePercentNotNull = (contentResumePercent) != (null);
                // read TextUtils.isEmpty(Content.tips)
                contentTipsNull = android.text.TextUtils.isEmpty(contentTips);
                // read TextUtils.isEmpty(Content.subtitle)
                contentSubtitleNull = android.text.TextUtils.isEmpty(contentSubtitle);
            // The local copy gains 0x8 when the resume percent is null and 0x4 when it is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentResumePercentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Missing content or thumbnail leaves the image URL null.
                if (contentThumbnail != null) {
                    // read Content.thumbnail.small
                    contentSmallThumbnail = contentThumbnail.getSmall();
                }
            // read !TextUtils.isEmpty(Content.subtitle)
            contentSubtitleNull = !contentSubtitleNull;
            // read !TextUtils.isEmpty(Content.tips)
            contentTipsNull = !contentTipsNull;
        }
        // The two text flags now mean "has text": TextUtils.isEmpty gave true for null or "", and
        // the inversion turned that into false. So tips "Tonight" shows the tips view, while null
        // tips hide it.
        if ((dirtyFlags & 0x3L) != 0) {
            // max is set first so the progress is not clamped to the previous max
            this.episodePlayProgress.setMax(contentDurationMs);
            // Null resume percent maps to 0, and the bar is hidden on the next line; a set value
            // is unboxed as the progress.
            this.episodePlayProgress.setProgress(contentResumePercentNull ? 0 : contentResumePercent);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, contentResumePercentNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeGridPosterBadge, contentBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeGridPosterBadge, contentShouldShowBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, contentSubtitleNull);
                // Receives the small thumbnail URL, null when there is no content or thumbnail,
                // with the same four fixed arguments on each bind.
                jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, contentSmallThumbnail,
                null, null, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTextview, contentUnderThumbnailTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, contentTipsNull);
            // Both title views get the same text; each one's visibility comes from its own content
            // flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentOnThumbnailTitleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
