/*
 * Binds one SearchContent item to a grid cell whose views are a thumbnail image and title, tips,
 * description and badge text views. setItem stores the item, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under
 * the instance lock. If either bit is set, it writes the item's strings into the text views, shows
 * each optional text only when it is non-empty, and starts the thumbnail load. The constructor
 * collects the views from the layout once and then forces a first full bind.
 */
package jp.jalmebex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.BR;

public class SearchFavoriteGridItemViewholderBindingImpl extends SearchFavoriteGridItemViewholderBinding  {

    /**
     * Both lookup tables are null: no included layouts, and no view is fetched by ID, so
     * mapBindings finds every view through its layout binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFavoriteGridItemViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root ConstraintLayout and slots 1 to
        // 5 are the five bound child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchFavoriteGridItemViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots 5, 4, 1, 3 and 2 in the parent constructor's parameter order; a
        // slot that names the wrong view fails at the cast or binds data to the wrong widget.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers the layout put on these views once mapping
        // has used them.
        this.badgeTextview.setTag(null);
        this.descriptionTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsTextview.setTag(null);
        this.titleTextview.setTag(null);
        // Registers this binding on the root so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs the first bind even if setItem is never called: with a null item every text becomes
        // null and the badge, description and tips views are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bind-everything bit; executeBindings tests mask 0x3, so this bit
                // alone redraws all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, whether from setItem or invalidateAll, means a bind is still
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable this layout accepts. Any other ID returns false so the
        // caller knows it wasn't applied, and a value that is not a SearchContent fails at the
        // cast.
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
            // OR-ing keeps a pending 0x2 bit, so a full invalidation is never narrowed to an
            // item-only update.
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
            // Copying and clearing under one lock means a setItem that arrives during binding sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so every view is filled from the same object even if setItem runs
        // during this pass.
        jp.jalmebex.search.SearchContent item = mItem;
        java.lang.String itemBadgeText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemTips = null;
        java.lang.String itemThumbnail = null;
        boolean descriptionTextviewVisibleAndItemBadgeTextEmpty = false;
        boolean tipsTextviewVisibleAndItemTipsEmpty = false;
        boolean itemDescriptionEmpty = false;
        boolean itemDescriptionEmpty1 = false;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null. TextUtils.isEmpty(null) is true, so
                // every optional view below ends up hidden.
                if (item != null) {
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tips
                    itemTips = item.getTips();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // read TextUtils.isEmpty(item.badgeText)
                descriptionTextviewVisibleAndItemBadgeTextEmpty = android.text.TextUtils.isEmpty(itemBadgeText);
                // read TextUtils.isEmpty(item.tips)
                tipsTextviewVisibleAndItemTipsEmpty = android.text.TextUtils.isEmpty(itemTips);
                // read TextUtils.isEmpty(item.description)
                itemDescriptionEmpty = android.text.TextUtils.isEmpty(itemDescription);

            // read !descriptionTextviewVisibleAndItemBadgeTextEmpty
            descriptionTextviewVisibleAndItemBadgeTextEmpty = !descriptionTextviewVisibleAndItemBadgeTextEmpty;
            // read !tipsTextviewVisibleAndItemTipsEmpty
            tipsTextviewVisibleAndItemTipsEmpty = !tipsTextviewVisibleAndItemTipsEmpty;
            // read !TextUtils.isEmpty(item.description)
            itemDescriptionEmpty1 = !itemDescriptionEmpty;
        }
        // Same mask as above: setItem (0x1) and invalidateAll (0x2) both reach every setter, so
        // this layout has no partial updates.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextview, itemBadgeText);
            // Visibility follows the negated emptiness test. For a badge of "" the test gives
            // true, the negation false, and the view is hidden; for "New" it is shown.
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.badgeTextview, descriptionTextviewVisibleAndItemBadgeTextEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextview, itemDescription);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.descriptionTextview, itemDescriptionEmpty1);
            // The URL may be null when no item is set. Both size arguments are null here, whereas
            // the list cell passes 160 and 90.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, itemThumbnail,
                null, null, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTextview, itemTips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsTextview, tipsTextviewVisibleAndItemTipsEmpty);
            // The title gets no visibility rule, so an empty or null title leaves a visible but
            // blank view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
