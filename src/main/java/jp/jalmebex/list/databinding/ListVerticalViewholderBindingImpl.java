/*
 * Writes a PaletteVerticalItem and a favorite flag into the vertical row and drives the nested
 * favorite button binding. The dirty bits are 0x1 for a change in the nested binding, 0x2 for
 * isFavorite, 0x4 for item and 0x8 for invalidateAll. executeBindings copies and clears the bits
 * and passes isFavorite to the nested binding under mask 0xa. It updates the badge and thumbnail
 * under mask 0xc, then always runs the nested binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also apply to the nested binding, so the two stay in
 * step.
 */
package jp.jalmebex.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.list.BR;

public class ListVerticalViewholderBindingImpl extends ListVerticalViewholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the include inside slot 1, the container, puts the list_button_favorite
        // binding into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_button_favorite"},
            new int[] {4},
            new int[] {jp.jalmebex.list.R.layout.list_button_favorite});
        // No view is found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListVerticalViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the container, 2 the thumbnail, 3 the badge and 4 the nested
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListVerticalViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves field 0, which onFieldChange maps to the nested binding.
        super(bindingComponent, root, 1
            , (jp.jalmebex.list.databinding.ListButtonFavoriteBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.favoriteButtonLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verticalListBadge.setTag(null);
        this.verticalListContainer.setTag(null);
        this.verticalListThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches both masks 0xa and 0xc, so the next pass sets the favorite state
                // and the item views.
                mDirtyFlags = 0x8L;
        }
        // Also resets the nested binding so its own views are rebound in full.
        favoriteButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this row too.
        if (favoriteButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((jp.jalmebex.list.PaletteVerticalItem) variable);
        }
        else if (BR.isFavorite == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.jalmebex.list.PaletteVerticalItem Item) {
        // Bit 0x4 matches only mask 0xc, so the favorite state is not pushed again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        // Bit 0x2 matches only mask 0xa, so the badge and thumbnail are left as they are.
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the nested binding the same owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        favoriteButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the nested binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteButtonLayout((jp.jalmebex.list.databinding.ListButtonFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteButtonLayout(jp.jalmebex.list.databinding.ListButtonFavoriteBinding FavoriteButtonLayout, int fieldId) {
        // Only BR._all marks bit 0x1; other property ids return false. Bit 0x1 matches neither
        // mask in executeBindings and leads only to the unconditional executeBindingsOn call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        jp.jalmebex.list.PaletteVerticalItem item = mItem;
        java.lang.String itemBadgeText = null;
        boolean boolean$itemBadgeTextIsEmpty = false;
        java.lang.String itemThumbnail = null;

        // Example: setItem alone sets 0x4, which matches 0xc but not 0xa, so only the badge and
        // thumbnail update. A null item leaves the badge text null, which hides the badge.
        if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
            // read TextUtils.isEmpty(item.badgeText)
            boolean$itemBadgeTextIsEmpty = android.text.TextUtils.isEmpty(itemBadgeText);
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // Passes the boxed value on unchanged, null included.
                this.favoriteButtonLayout.setIsFavorite(isFavorite);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                BindingAdaptersKt.isVisible(this.verticalListBadge, !boolean$itemBadgeTextIsEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verticalListBadge, itemBadgeText);
                // Passes null for all four optional arguments, so loadImageUrl applies whatever it
                // does when they are absent.
                BindingAdaptersKt.loadImageUrl(this.verticalListThumbnail,
                    itemThumbnail, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
        }
        // Runs on every pass, so the nested binding applies its pending changes, including an
        // isFavorite set just above, in this same pass.
        executeBindingsOn(favoriteButtonLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
