/*
 * Maps the download snack bar layout's views into the base class fields and keeps a dirty flag. It
 * declares no variables and observes no fields, so a rebind only clears that flag.
 */
package jp.jalmebex.downloadsnackbar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jalmebex.downloadsnackbar.R;

public class ViewDownloadSnackBarBindingImpl extends ViewDownloadSnackBarBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is the root, which the
	 * constructor casts to downloadLayout.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.download_title, 1);
		sViewsWithIds.put(R.id.download_episode_title, 2);
		sViewsWithIds.put(R.id.download_progress, 3);
	}

	public ViewDownloadSnackBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the array size: the root plus the three ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ViewDownloadSnackBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ProgressBar) bindings[3]
			, (android.widget.TextView) bindings[1]
			);
		this.downloadLayout.setTag(null);
		// Stores this binding on the root view so it can later be found from that view.
		setRootTag(root);
		// Marks the binding dirty and schedules a first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0 is used; executeBindings resets it to 0, and after that
				// hasPendingBindings reports false.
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because with a local field count of 0 no fields are observed.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any variableId without storing anything, since this binding holds no
		// variable fields.
		boolean variableSet = true;
		return variableSet;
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
