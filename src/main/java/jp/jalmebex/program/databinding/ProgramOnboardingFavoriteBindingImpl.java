package jp.jalmebex.program.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jalmebex.program.R;

/**
 * The favorite onboarding has no variables: every view is found by its id and nothing is bound.
 */
public class ProgramOnboardingFavoriteBindingImpl extends ProgramOnboardingFavoriteBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root frame layout and slot 1 the hole view under the bubble; the bubble and its
    // three children follow in slots 2 to 5.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.on_boarding_dialog_hole_view, 1);
    sViewsWithIds.put(R.id.on_boarding_dialog_speech_bubble_view, 2);
    sViewsWithIds.put(R.id.on_boarding_dialog_title, 3);
    sViewsWithIds.put(R.id.on_boarding_dialog_message, 4);
    sViewsWithIds.put(R.id.on_boarding_dialog_positive_button, 5);
  }

  public ProgramOnboardingFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ProgramOnboardingFavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      , (jp.jalmebex.android.HoleView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (jp.jalmebex.android.SpeechBubbleDownView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.onBoardingDialogFrameLayout.setTag(null);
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
