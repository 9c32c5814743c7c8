/*
 * Binds one HomePaletteObject to a grid thumbnail tile that holds a progress bar, a badge, a
 * thumbnail image and four text views under a ConstraintLayout root. setContent stores the object,
 * raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2 instead.
 * executeBindings later takes and clears the bits under the instance lock, reads each content
 * property once, and writes text, visibility, progress and image in a single pass. The dirty bits
 * are the state shared between the setter and the binding pass, so each access to them is
 * synchronized.
 */
package jp.jalmebex.home.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.home.BR;
import jp.jalmebex.homeusecase.HomePaletteObject;
import jp.jalmebex.java.Thumbnail;

public class HomeGridThumbnailItemBindingImpl extends HomeGridThumbnailItemBinding {

    /**
     * Neither included layouts nor id-mapped views are declared, so mapBindings fills every slot
     * from the views' binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a changed content object and 0x2 a full invalidation; starting at -1 sets
     * every bit until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeGridThumbnailItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root layout, and indices 1 to 7 are the child views handed
        // to the superclass constructor in its parameter order.
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds));
    }

    private HomeGridThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.episodePlayProgress.setTag(null);
        this.homeGridThumbnailBadge.setTag(null);
        this.homeMetaDescriptionTextview.setTag(null);
        this.homeMetaImageview.setTag(null);
        this.homeMetaTextview.setTag(null);
        this.homeMetaTipsTextview.setTag(null);
        this.homeOnThumbnailTitleTextview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass even if setContent is never called, in which case every
        // view is bound from a null content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone satisfies the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the read is locked so it sees bits raised by
            // setContent on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.content is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.content == variableId) {
            setContent((HomePaletteObject) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setContent(@Nullable HomePaletteObject Content) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 reads
        // the new object; null is accepted and yields the empty state.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setContent arriving during the
        // pass raises a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer contentResumePercent = null;
        boolean contentIsUnderThumbnailTitleVisible = false;
        String contentThumbnailSmall = null;
        String contentSubtitle = null;
        boolean contentIsOnThumbnailTitleVisible = false;
        int contentDurationMs = 0;
        boolean isContentSubtitleNullOrBlank = false;
        String contentBadgeText = null;
        HomePaletteObject content = mContent;
        boolean contentShouldShowBadge = false;
        String contentTitle = null;
        Thumbnail contentThumbnail = null;
        boolean contentResumePercentNull = false;
        boolean contentResumePercentNotNull = false;
        boolean isContentTipsNullOrBlank = false;
        String contentTips = null;

        // Either dirty bit causes a full read; with a null content every value keeps its default:
        // null strings, false flags, duration 0 and a null resume percent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (content != null) {
                    contentIsOnThumbnailTitleVisible = content.isOnThumbnailTitleVisible();
                    contentResumePercent = content.getResumePercent();
                    contentIsUnderThumbnailTitleVisible = content.isUnderThumbnailTitleVisible();
                    contentThumbnail = content.getThumbnail();
                    contentDurationMs = content.getDurationMs();
                    contentTips = content.getTips();
                    contentShouldShowBadge = content.getShouldShowBadge();
                    contentBadgeText = content.getBadgeText();
                    contentTitle = content.getTitle();
                    contentSubtitle = content.getSubtitle();
                }
                contentResumePercentNull = contentResumePercent == null;
                contentResumePercentNotNull = contentResumePercent != null;
                // TextUtils.isEmpty is true only for null or zero length, so a subtitle or tips
                // made of spaces still counts as present and its view is shown.
                isContentTipsNullOrBlank = TextUtils.isEmpty(contentTips);
                isContentSubtitleNullOrBlank = TextUtils.isEmpty(contentSubtitle);
                // Records in the local copy which resume-percent branch applies: 0x8 for null, 0x4
                // for present.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contentResumePercentNull) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                // The small URL stays null when the content or its thumbnail is null, and that
                // null is what the image loader receives.
                if (contentThumbnail != null) {
                    contentThumbnailSmall = contentThumbnail.getSmall();
                }
        }
        int resumeVal = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // The null check guards the unboxing: a null percent becomes progress 0 instead of
                // throwing, while a percent of 35 becomes progress 35.
                if (contentResumePercentNull) {
                    resumeVal = 0;
                } else {
                    resumeVal = contentResumePercent.intValue();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The maximum is the duration in milliseconds and the progress is the resume value,
            // for example max 1500000 with progress 35; the bar's visibility depends only on
            // whether a resume percent exists.
            this.episodePlayProgress.setMax(contentDurationMs);
            this.episodePlayProgress.setProgress(resumeVal);
            BindingAdaptersKt.isVisible(this.episodePlayProgress, contentResumePercentNotNull);
            TextViewBindingAdapter.setText(this.homeGridThumbnailBadge, contentBadgeText);
            BindingAdaptersKt.isVisible(this.homeGridThumbnailBadge, contentShouldShowBadge);
            TextViewBindingAdapter.setText(this.homeMetaDescriptionTextview, contentSubtitle);
            // Subtitle and tips views are shown only when their text is non-empty, the negation of
            // the isEmpty results computed above.
            BindingAdaptersKt.isVisible(this.homeMetaDescriptionTextview, !isContentSubtitleNullOrBlank);
            BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, contentThumbnailSmall, null, null, true, true);
            // The same title feeds both the under-thumbnail and on-thumbnail views; two
            // independent flags decide which shows, so both or neither may be visible.
            TextViewBindingAdapter.setText(this.homeMetaTextview, contentTitle);
            BindingAdaptersKt.isVisible(this.homeMetaTextview, contentIsUnderThumbnailTitleVisible);
            TextViewBindingAdapter.setText(this.homeMetaTipsTextview, contentTips);
            BindingAdaptersKt.isVisible(this.homeMetaTipsTextview, !isContentTipsNullOrBlank);
            TextViewBindingAdapter.setText(this.homeOnThumbnailTitleTextview, contentTitle);
            BindingAdaptersKt.isVisible(this.homeOnThumbnailTitleTextview, contentIsOnThumbnailTitleVisible);
        }
    }
}
