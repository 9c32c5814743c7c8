/*
 * Renders a CommonListItem into a grid cell with a thumbnail and art type, title, description,
 * tips, badge and a playback progress bar. setItem marks dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits, reads eight item properties once, derives visibility
 * flags from emptiness and null checks, and writes every view in one block. Description, tips and
 * badge are hidden when their text is empty, and the progress bar is hidden when resumePercent is
 * null. With a null item, every read is skipped, so these views are hidden and the bar is left at
 * 0 of 0.
 */
package jp.jalmebex.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.BR;

public class ListGridViewholderBindingImpl extends ListGridViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id, so all seven slots come from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListGridViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for the root and six for the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListGridViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the layout: 6 is the badge, 5 the description, 2 the progress
        // bar, 1 the thumbnail, 4 the tips and 3 the title.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.badgeTextview.setTag(null);
        this.descriptionTextview.setTag(null);
        this.episodePlayProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsTextview.setTag(null);
        this.titleTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and lies inside the 0x3 mask, so the first pass runs
            // with a null item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only BR.item is accepted, and other ids return false. A value of the wrong type
            // fails with ClassCastException.
            if (BR.item == variableId) {
                setItem((jp.jalmebex.list.CommonListItem) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable jp.jalmebex.list.CommonListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed. It is set before requestRebind, so the scheduled
            // pass refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a concurrent setItem keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSmallThumbnail = null;
        jp.jalmebex.list.CommonListItem item = mItem;
        java.lang.String itemArtType = null;
        java.lang.String itemBadgeText = null;
        boolean itemResumePercentNull = false;
        java.lang.String itemDescription = null;
        int itemDurationMsInt0 = 0;
        boolean itemResumePercentIsNotNull = false;
        boolean itemTipsNotEmpty = false;
        boolean itemDescriptionNotEmpty = false;
        boolean itemBadgeTextNotEmpty = false;
        java.lang.String itemTitle = null;
        java.lang.Integer itemResumePercent = null;
        java.lang.String itemTips = null;

        // Either the item bit or the full bit triggers reading every property, because no view is
        // refreshed on its own.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item, the strings stay null, durationMs stays 0 and resumePercent stays
            // null, so every derived flag is false.
            if (item != null) {
                // read item.smallThumbnail
                itemSmallThumbnail = item.getSmallThumbnail();
                // read item.artType
                itemArtType = item.getArtType();
                // read item.durationMs
                itemDurationMsInt0 = item.getDurationMs();
                // read item.title
                itemTitle = item.getTitle();
                // read item.tips
                itemTips = item.getTips();
                // read item.resumePercent
                itemResumePercent = item.getResumePercent();
                // read item.description
                itemDescription = item.getDescription();
                // read item.badgeText
                itemBadgeText = item.getBadgeText();
            }
            // read !TextUtils.isEmpty(tips)
            itemTipsNotEmpty = !android.text.TextUtils.isEmpty(itemTips);
            // read item.resumePercent != null
            itemResumePercentIsNotNull = (itemResumePercent) != (null);
            // read item.resumePercent == null
            itemResumePercentNull = (itemResumePercent) == (null);
            // read !TextUtils.isEmpty(description)
            itemDescriptionNotEmpty = !android.text.TextUtils.isEmpty(itemDescription);
            // read !TextUtils.isEmpty(badgeText)
            itemBadgeTextNotEmpty = !android.text.TextUtils.isEmpty(itemBadgeText);

            if((dirtyFlags & 0x3L) != 0) {
                // For example, resumePercent 40 takes the else branch and sets 0x4, while null
                // sets 0x8. The flag map lists 0x4 as non-null and 0x8 as null.
                if(itemResumePercentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Null maps to 0 so that intValue is never called on a null Integer. For example,
        // resumePercent 40 gives progress 40.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.resumePercent == null ? 0 : item.resumePercent
            int itemResumePercentInt0 = (itemResumePercentNull) ? 0 : itemResumePercent.intValue();

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextview, itemBadgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.badgeTextview, itemBadgeTextNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextview, itemDescription);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.descriptionTextview, itemDescriptionNotEmpty);
            // Max is set before progress so that ProgressBar clamps the new progress against the
            // new max. If progress were set first, an earlier max of 0 would clamp it to 0.
            this.episodePlayProgress.setMax(itemDurationMsInt0);
            this.episodePlayProgress.setProgress(itemResumePercentInt0);
            // The bar is hidden when resumePercent is null, even though its progress was set to 0.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.episodePlayProgress, itemResumePercentIsNotNull);
            jp.jalmebex.android.BindingAdaptersKt.setArtType(this.thumbnail, itemArtType);
            // The grid uses the small thumbnail URL, while the box row uses the large one.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, itemSmallThumbnail, null, null, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTextview, itemTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsTextview, itemTipsNotEmpty);
            // The title is written last and is always visible. With a null item it receives null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.resumePercent != null
        flag 3 (0x8L): item.resumePercent == null
    flag mapping end*/
}
