/*
 * Fills the abstract binding from a mapped view tree and pushes item and isFavorite onto the
 * views. Setters and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later reads and clears those bits in one locked step, then updates only
 * the views whose inputs changed. Invalidation, pending-binding checks and the lifecycle owner are
 * passed on to the included favorite-button binding, so it rebinds in the same pass.
 */
package jp.jalmebex.list.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import jp.jalmebex.android.BindingAdaptersKt;
import jp.jalmebex.list.BR;
import jp.jalmebex.list.R;
import jp.jalmebex.list.SpecialPaletteVerticalItem;

public class SpecialListVerticalViewholderBindingImpl extends SpecialListVerticalViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 container, 2 thumbnail, 3 badge, 4 the included favorite-button
        // binding; setIncludes says the include sits inside the view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] { "list_button_favorite" },
                new int[] { 4 },
                new int[] { R.layout.list_button_favorite });
        // No views are collected by id alone; every bound view comes from a tagged slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SpecialListVerticalViewholderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-element array that the private constructor below
        // unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpecialListVerticalViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included binding, seen as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ListButtonFavoriteBinding) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding tags.
        this.mboundView0.setTag(null);
        this.verticalListBadge.setTag(null);
        this.verticalListContainer.setTag(null);
        this.verticalListThumbnail.setTag(null);
        // Registers the include as a child, so its changes reach onFieldChange and it can be
        // driven from this binding.
        setContainedBinding(this.favoriteButtonLayout);
        setRootTag(root);
        // Sets flag 3 so the first binding pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks in executeBindings (0x8 & 0xc and 0x8 & 0xa are nonzero),
                // so every view is rebound.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included binding also counts, since executeBindings runs it too.
        if (favoriteButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type for a known
        // id throws ClassCastException at the cast.
        if (BR.isFavorite == variableId) {
            setIsFavorite((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((SpecialPaletteVerticalItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFavorite(@Nullable Boolean IsFavorite) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            // Bit 0x2 passes only the 0xa mask, so just the favorite button is updated on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }
    public void setItem(@Nullable SpecialPaletteVerticalItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 passes the 0xc mask, which refreshes the badge text, the badge visibility
            // and the thumbnail together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        favoriteButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteButtonLayout((ListButtonFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteButtonLayout(ListButtonFavoriteBinding FavoriteButtonLayout, int fieldId) {
        switch (fieldId) {
            // A change to any property of the included binding marks bit 0x1 and returns true,
            // which asks for a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFavorite = mIsFavorite;
        SpecialPaletteVerticalItem item = mItem;
        String itemBadgeText = null;
        String itemThumbnail = null;
        boolean itemBadgeTextVisible = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null item, both the text and the thumbnail stay null, so the badge is
                // cleared and hidden.
                if (item != null) {
                    // read item.badgeText
                    itemBadgeText = item.getBadgeText();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }


                // the badge is shown only when it has text
                itemBadgeTextVisible = !TextUtils.isEmpty(itemBadgeText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // May pass null when isFavorite was never set.
            this.favoriteButtonLayout.setIsFavorite(isFavorite);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.verticalListBadge, itemBadgeText);
            // Hides the badge when its text is null or empty, for example when item is null.
            BindingAdaptersKt.isVisible(this.verticalListBadge, itemBadgeTextVisible);
            BindingAdaptersKt.loadImageUrl(this.verticalListThumbnail, itemThumbnail, null, null, null, null);
        }
        // Runs the included binding's pending work in this same pass, after its isFavorite has
        // been set above.
        executeBindingsOn(favoriteButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favoriteButtonLayout
        flag 1 (0x2L): isFavorite
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
