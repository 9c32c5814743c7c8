/*
 * Implements the list row binding by turning one CommonListItem into text, visibility, progress
 * and thumbnail updates. Setters and invalidateAll only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits under the same lock. Bit 0x1 means
 * the item changed and bit 0x2 means invalidate everything, so the mask 0x3 covers both. When
 * either bit is set, every property is re-read from the item and every view is rewritten.
 */
package jp.jalmebex.list.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.list.BR;
import jp.jalmebex.list.CommonListItem;
import jp.jalmebex.list.R;

public class ListViewholderBindingImpl extends ListViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no binding expressions; mapBindings stores them at these fixed
        // slots, after the expression-bound views at slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 to 8, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already found these views through their tags, so the tags are cleared
        // and left free for other code.
        this.descriptionText.setTag(null);
        this.episodePlayProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind so the views show defaults even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 alone is enough because executeBindings tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists in this layout; any other id returns false so the caller
        // knows it was not applied.
        if (BR.item == variableId) {
            setItem((jp.jalmebex.list.CommonListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.jalmebex.list.CommonListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself that its item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step. A setItem that runs while views are being written
        // then sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every property below comes from the same item, even if setItem
        // runs meanwhile.
        CommonListItem item = mItem;
        String itemTips = null;
        Integer itemResumePercent = null;
        String itemDescription = null;
        String itemSmallThumbnail = null;
        String itemBadgeText = null;
        String itemTitle = null;
        int itemDurationMs = 0;
        boolean itemIsDescriptionVisible = false;
        boolean itemResumePercentNotNull = false;
        boolean itemResumePercentIsNull = false;
        boolean itemBadgeTextNotEmpty = false;
        boolean itemTipsNotEmpty = false;
        int itemResumePercentInt0 = 0;

        // True after setItem (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item skips every getter, leaving null texts, false flags, a duration of 0
                // and a null resumePercent.
                if (item != null) {
                    // read item.smallThumbnail
                    itemSmallThumbnail = item.getSmallThumbnail();
                    // read item.durationMs
                    itemDurationMs = item.getDurationMs();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tips
                    itemTips = item.getTips();
                    // read item.resumePercent
                    itemResumePercent = item.getResumePercent();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.isDescriptionVisible()
                    itemIsDescriptionVisible = item.isDescriptionVisible();
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                }

                // read !TextUtils.isEmpty(item.tips)
                itemTipsNotEmpty = !TextUtils.isEmpty(itemTips);
                // read item.resumePercent != null
                itemResumePercentNotNull = (itemResumePercent) != (null);
                // read item.resumePercent == null
                itemResumePercentIsNull = (itemResumePercent) == (null);
                // read !TextUtils.isEmpty(item.badgeText)
                itemBadgeTextNotEmpty = !TextUtils.isEmpty(itemBadgeText);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemResumePercentIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: resumePercent null gives 0; resumePercent 75 gives 75. The null check avoids
        // unboxing a null Integer.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.resumePercent ?: 0
                itemResumePercentInt0 = itemResumePercentIsNull ? 0 : itemResumePercent.intValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text is set first and visibility is then passed from the flags computed above. An
            // empty or null description is still written, so old text from a reused row never
            // remains.
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            BindingAdaptersKt.isVisible(this.descriptionText, itemIsDescriptionVisible);
            // Max is set before progress because ProgressBar clamps progress to its current max,
            // and setting them the other way round could cut the new progress against the previous
            // item's max.
            this.episodePlayProgress.setMax(itemDurationMs);
            this.episodePlayProgress.setProgress(itemResumePercentInt0);
            // The bar's visibility follows whether resumePercent is present, not whether it is
            // above zero.
            BindingAdaptersKt.isVisible(this.episodePlayProgress, itemResumePercentNotNull);
            TextViewBindingAdapter.setText(this.tag, itemBadgeText);
            BindingAdaptersKt.isVisible(this.tag, itemBadgeTextNotEmpty);
            // The thumbnail url may be null when there is no item and is passed on unchanged.
            BindingAdaptersKt.loadImageUrl(this.thumbnail, itemSmallThumbnail, 160, 90, true, true);
            TextViewBindingAdapter.setText(this.tipsText, itemTips);
            BindingAdaptersKt.isVisible(this.tipsText, itemTipsNotEmpty);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
