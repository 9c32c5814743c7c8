/*
 * Binds a CommonListItem to a box-style row made of a container, a thumbnail, a title, a subtitle
 * and a divider. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the dirty bits under the object lock, reads the item's
 * large thumbnail URL, art type, title and description, and writes them into the views. The
 * constructor takes the five views from the array that mapBindings returns, then invalidates
 * everything so that the first pass runs even before any item is set. Setters and the binding pass
 * share the dirty-flag word, so each access to it is synchronized.
 */
package jp.jalmebex.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.BR;
import jp.jalmebex.list.R;

public class ListBoxViewholderBindingImpl extends ListBoxViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is registered by id and fills slot 4 of the
        // bindings array. The other slots come from the layout's binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ListBoxViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots. mapBindings walks the root and returns an array
        // indexed 0 to 4, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListBoxViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is the thumbnail, slot 2 the title and slot
        // 3 the subtitle, and these indices must track the layout. A local field count of 0 means
        // no observable sub-objects are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.boxContainer.setTag(null);
        this.boxSubtitle.setTag(null);
        this.boxThumbnail.setTag(null);
        this.boxTitle.setTag(null);
        setRootTag(root);
        // Runs the first pass with only the full-invalidate bit set. With no item yet, the title
        // and subtitle get null text and the subtitle is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x2 is the full-invalidate bit in this class's flag
            // map, and it lies inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.item, so callers that bind by id can tell the layout
     * lacks that variable. A value of another type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            // Bit 0x1 marks the item as changed. notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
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
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass re-marks its bit and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLargeThumbnail = null;
        jp.jalmebex.list.CommonListItem item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemArtType = null;
        java.lang.String itemTitle = null;
        boolean itemDescriptionNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four strings stay null. The description then counts as empty,
            // so the subtitle is hidden.
            if (item != null) {
                // read item.largeThumbnail
                itemLargeThumbnail = item.getLargeThumbnail();
                // read item.artType
                itemArtType = item.getArtType();
                // read item.title
                itemTitle = item.getTitle();
                // read item.description
                itemDescription = item.getDescription();
            }

            // read !TextUtils.isEmpty(item.description)
            itemDescriptionNotEmpty = !android.text.TextUtils.isEmpty(itemDescription);
        }
        // Every view is refreshed together. For example, a description of "" gives
        // itemDescriptionNotEmpty false, so the subtitle gets empty text and isVisible receives
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boxSubtitle, itemDescription);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.boxSubtitle, itemDescriptionNotEmpty);
            jp.jalmebex.android.BindingAdaptersKt.setArtType(this.boxThumbnail, itemArtType);
            // This row uses the large thumbnail URL, while the grid row uses the small one.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.boxThumbnail, itemLargeThumbnail, null, null, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boxTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
