/*
 * Builds the download onboarding binding from an inflated tree. The static id table tells
 * mapBindings which slot each view goes into, and the private constructor casts those slots into
 * the superclass fields before marking the binding dirty. mDirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, each under the instance lock.
 */
package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jalmebex.program.R;

/**
 * The download onboarding has no variables: every view is found by its id and nothing is bound.
 */
public class ProgramOnboardingDownloadBindingImpl extends ProgramOnboardingDownloadBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root frame layout; the bubble and its three children follow in slots 1 to 4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.on_boarding_dialog_speech_bubble_view, 1);
    sViewsWithIds.put(R.id.on_boarding_dialog_title, 2);
    sViewsWithIds.put(R.id.on_boarding_dialog_message, 3);
    sViewsWithIds.put(R.id.on_boarding_dialog_positive_button, 4);
  }

  public ProgramOnboardingDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 covers the root in slot 0 plus the four table entries, whose slots run up to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProgramOnboardingDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so the message from slot 3
    // comes before the bubble from slot 1. The 0 means no observed fields.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (jp.jalmebex.android.SpeechBubbleView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.onBoardingDialogFrameLayout.setTag(null);
    setRootTag(root);
    // Field initializers have already run by this point, so this replaces the all-ones start value
    // of mDirtyFlags with 0x1.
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
    // Reports true for any id and stores nothing.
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
