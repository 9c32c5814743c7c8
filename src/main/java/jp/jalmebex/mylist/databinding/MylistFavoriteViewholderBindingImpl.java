/*
 * Fills one favorite row from a FavoriteContent item. setItem stores the item and sets bit 0x1.
 * executeBindings, on that bit or the full-refresh bit 0x2, reads the badge text, title, tips and
 * thumbnail URL and pushes them into the views. The tag and the tips text are hidden when their
 * text is empty. A null item leaves all four values null, so both texts are hidden and the
 * thumbnail is given a null URL.
 */
package jp.jalmebex.mylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.mylist.BR;
import jp.jalmebex.mylist.R;

public class MylistFavoriteViewholderBindingImpl extends MylistFavoriteViewholderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This row includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete button, bottom barrier and divider are only looked up by id, in slots 5, 6
        // and 7.
        sViewsWithIds.put(R.id.delete_button, 5);
        sViewsWithIds.put(R.id.bottom_barrier, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MylistFavoriteViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, thumbnail 1, title 2, tips 3, tag 4, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MylistFavoriteViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is cast by slot, in the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.thumbnail.setTag(null);
        this.tipsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the full-refresh bit, which the 0x3 mask in
                // executeBindings includes.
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
        // Only BR.item is handled. Other ids return false.
        if (BR.item == variableId) {
            setItem((jp.jalmebex.mylist.favorite.FavoriteContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each call sets bit 0x1 and requests a rebind, even when the same item is passed again.
     */
    public void setItem(@Nullable jp.jalmebex.mylist.favorite.FavoriteContent Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so an item set during this pass is
        // applied on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jalmebex.mylist.favorite.FavoriteContent item = mItem;
        java.lang.String badgeText = null;
        java.lang.String title = null;
        java.lang.String tips = null;
        java.lang.String thumbnailUrl = null;
        boolean isTagVisible = false;
        boolean isTipsTextVisible = false;
        // 0x3 is an item change (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, all four strings stay null.
            if (item != null) {
                // read item.badgeText
                badgeText = item.getBadgeText();
                // read item.title
                title = item.getTitle();
                // read item.tips
                tips = item.getTips();
                // read item.thumbnail
                thumbnailUrl = item.getThumbnail();
            }
            // read !TextUtils.isEmpty(item.badgeText)
            isTagVisible = !android.text.TextUtils.isEmpty(badgeText);
            // read !TextUtils.isEmpty(item.tips)
            isTipsTextVisible = !android.text.TextUtils.isEmpty(tips);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set even when the view will be hidden, so a reused row never keeps the
            // previous item's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, badgeText);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tag, isTagVisible);
            // Called on every item change, including with a null URL. The size and flag arguments
            // are passed to loadImageUrl unchanged.
            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.thumbnail, thumbnailUrl, 160, 90, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, tips);
            jp.jalmebex.android.BindingAdaptersKt.isVisible(this.tipsText, isTipsTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
