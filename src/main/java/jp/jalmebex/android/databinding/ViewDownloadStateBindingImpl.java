/*
 * Binds the FrameLayout root and four child views of the view_download_state layout, found by id;
 * the layout has no variables. mapBindings fills a five-slot array, with the root in slot 0 and
 * slots 1 to 4 taken from sViewsWithIds, and the private constructor casts the slots and hands
 * four of them to the superclass. The mDirtyFlags field ties invalidateAll, hasPendingBindings and
 * executeBindings together, and a rebind does nothing beyond clearing it.
 */
package jp.jalmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.android.R;

public class ViewDownloadStateBindingImpl extends ViewDownloadStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_layout, 1);
        sViewsWithIds.put(R.id.download_process_image, 2);
        sViewsWithIds.put(R.id.download_progress, 3);
        sViewsWithIds.put(R.id.download_idle_image, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewDownloadStateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDownloadStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of id order, following the superclass parameter list rather
        // than the numbering above: slot 4 (download_idle_image) comes first and slot 1
        // (download_layout) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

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
            // This reports true from construction until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
