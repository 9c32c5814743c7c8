/*
 * Binds one SeriesItem and a nullable Boolean description-visibility flag to the views of a series
 * list row. Each setter stores its value, sets a dirty bit (0x1 for content, 0x2 for the flag) and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views they affect. Content drives the title, tag, tips and synopsis texts and the
 * thumbnail image, while the description's visibility depends on both the content and the flag.
 */
package jp.jalmebex.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.BR;
import jp.jalmebex.android.R;
import jp.jalmebex.android.SeriesItem;

public class ListSeriesViewholderBindingImpl extends ListSeriesViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier and divider carry ids but no expressions, so they are registered here only
        // to get slots 6 and 7 in the bindings array.
        sViewsWithIds.put(R.id.bottom_barrier, 6);
        sViewsWithIds.put(R.id.program_divider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListSeriesViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array, slot 0 being the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListSeriesViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the order of the superclass constructor parameters, or the
        // casts put the wrong view in a field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each bound view carries in the inflated layout once the view has been
        // located.
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programThumbnailImage.setTag(null);
        this.programTitleText.setTag(null);
        this.tagText.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is tested through the 0x5 and 0x7 masks, so one
                // call refreshes both the content views and the description visibility.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this binding does not handle; a value of the wrong type for a
        // known id fails its cast.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((SeriesItem) variable);
        }
        else if (BR.isDescriptionVisible == variableId) {
            setIsDescriptionVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable SeriesItem Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 marks content only; a flag change alone (0x2) skips re-reading content
            // fields and only recomputes description visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setIsDescriptionVisible(@Nullable Boolean IsDescriptionVisible) {
        this.mIsDescriptionVisible = IsDescriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDescriptionVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during binding sets bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentIsDescriptionBlank = false;
        java.lang.Boolean isDescriptionVisible = mIsDescriptionVisible;
        boolean isDescriptionVisibleUnboxed = false;
        jp.jalmebex.android.SeriesItem content = mContent;
        boolean contentIsDescriptionNotBlank = false;
        java.lang.String mContentTag = null;
        java.lang.String mContentThumbnailSmall = null;
        java.lang.String contentSynopsis = null;
        java.lang.String contentTips = null;
        boolean mContentTagNotEmpty = false;
        java.lang.String contentTitle = null;
        jp.jalmebex.java.Thumbnail contentThumbnail = null;

        // 0x7 covers content, flag or full invalidation; any of them forces a new decision on
        // description visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (content != null) {
                    mContentTag = content.getTag();
                    contentThumbnail = content.getThumbnail();
                    contentTips = content.getTips();
                    contentTitle = content.getTitle();
                    contentSynopsis = content.getSynopsis();
                }

                // With null content the tag stays null, so the tag view is hidden.
                mContentTagNotEmpty = !TextUtils.isEmpty(mContentTag);

                if (contentThumbnail != null) {
                    mContentThumbnailSmall = contentThumbnail.getSmall();
                }
            }

            if (content != null) {
                // When content is null the blank check is skipped, so the description counts as
                // not blank and the flag alone decides, e.g. null content with flag TRUE shows the
                // description view.
                contentIsDescriptionBlank = content.isNullOrBlankDescription();
            }
            contentIsDescriptionNotBlank = !contentIsDescriptionBlank;
            // 0x10 marks that the visibility flag has to be read, 0x8 that it is ignored
            if(contentIsDescriptionNotBlank) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // safeUnbox turns a null flag into false, hiding the description.
            isDescriptionVisibleUnboxed = ViewDataBinding.safeUnbox(isDescriptionVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, contentSynopsis);
            // The URL is null when content or its thumbnail is null.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.programThumbnailImage, mContentThumbnailSmall, 120, 67, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programTitleText, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, mContentTag);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tagText, mContentTagNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, contentTips);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Shown only when the description is not blank and the flag is true; a blank
            // description with flag TRUE stays hidden.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.descriptionText, contentIsDescriptionNotBlank ? isDescriptionVisibleUnboxed : false);
        }
    }
    /**
     * All-ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
