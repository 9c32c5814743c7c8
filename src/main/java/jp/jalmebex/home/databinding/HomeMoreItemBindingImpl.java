/*
 * Concrete binding for home_more_item that holds no variables. After locating its three views it
 * runs one bind pass, which loads the image view through loadImageUrl with null arguments and, on
 * API 21 or higher, clips the text view to its outline. The dirty flag uses a single bit, 0x1,
 * which invalidateAll sets and executeBindings clears.
 */
package jp.jalmebex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeMoreItemBindingImpl extends HomeMoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all three are mapped from their layout tags into slots 0 to 2.
        sViewsWithIds = null;
    }

    public HomeMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.jalmebex.android.ArrangedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Once the fields are set, the tags mapBindings used are cleared.
        this.homeMetaImageview.setTag(null);
        this.homeMoreContainer.setTag(null);
        this.homeMoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the lock before any view work, so a later invalidateAll
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        // Only reached after invalidateAll, since nothing else in this class sets bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.homeMetaImageview, null, null, null, null, true);
            // View.setClipToOutline exists only from API 21, hence the guard on the build SDK
            // level.
            if (getBuildSdkInt() >= 21) {
                this.homeMoreText.setClipToOutline(true);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
