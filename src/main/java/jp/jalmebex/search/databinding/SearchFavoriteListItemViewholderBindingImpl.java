/*
 * Binds a SearchContent item to a favorite list row made of a thumbnail, title, tips, description,
 * badge tag and divider. setItem stores the item, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock, then
 * either bit refreshes every bound view: text from the item, visibility from non-emptiness, and a
 * thumbnail load at 160 by 90. The divider is mapped but never touched by binding.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;
import jp.jalmebex.search.R;

public class SearchFavoriteListItemViewholderBindingImpl extends SearchFavoriteListItemViewholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The divider has no binding expression, so mapBindings finds it by its ID and places it
        // in slot 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFavoriteListItemViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root at 0, five tagged views at 1 to 5 and the divider, mapped by ID, at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchFavoriteListItemViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor: description 5, divider 6, tag 4, thumbnail
        // 1, tips 3, title 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the tagged views are cleared; the divider, found by ID, is left alone.
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass, so with no item yet the tag, tips and description views start
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside executeBindings' 0x3 mask, so this alone triggers a full
                // redraw.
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
        // Only BR.item is accepted; other IDs return false, and a value that isn't a SearchContent
        // fails at the cast.
        if (BR.item == variableId) {
            setItem((jp.jalmebex.search.SearchContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.jalmebex.search.SearchContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full-invalidate bit.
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
        synchronized(this) {
            // Copying and clearing together means an update that arrives mid-bind sets a new bit
            // and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.search.SearchContent item = mItem;
        boolean descriptionTextEmptyInverse = false;
        java.lang.String itemTips = null;
        java.lang.String itemBadgeText = null;
        boolean descriptionTextEmptyInverse1 = false;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        boolean tagtextBadgeTextEmptyInverse = false;
        boolean tagtextBadgeTextEmpty = false;
        java.lang.String itemThumbnail = null;
        boolean tipsTextEmptyInverse = false;
        boolean tipsTextEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null, which hides every optional view and
                // clears the texts.
                if (item != null) {
                    // read item.tips
                    itemTips = item.getTips();
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }


                // read TextUtils.isEmpty(item.tips)
                tipsTextEmpty = android.text.TextUtils.isEmpty(itemTips);
                // read TextUtils.isEmpty(item.badgeText)
                tagtextBadgeTextEmpty = android.text.TextUtils.isEmpty(itemBadgeText);
                // read TextUtils.isEmpty(item.description)
                descriptionTextEmptyInverse = android.text.TextUtils.isEmpty(itemDescription);

            // read !TextUtils.isEmpty(item.tips)
            tipsTextEmptyInverse = !tipsTextEmpty;
            // read !TextUtils.isEmpty(item.badgeText)
            tagtextBadgeTextEmptyInverse = !tagtextBadgeTextEmpty;
            // read !TextUtils.isEmpty(item.description)
            descriptionTextEmptyInverse1 = !descriptionTextEmptyInverse;
        }
        // Every setter runs for either bit, so there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.descriptionText, descriptionTextEmptyInverse1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, itemBadgeText);
            // The tag view is shown only for a non-empty badge: "" gives isEmpty true, negated
            // false, hidden.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tag, tagtextBadgeTextEmptyInverse);
            // The thumbnail is loaded with size arguments 160 and 90; the grid cell passes null
            // for both.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, itemThumbnail,
                160, 90, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, itemTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsText, tipsTextEmptyInverse);
            // The title always stays visible, even when empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
