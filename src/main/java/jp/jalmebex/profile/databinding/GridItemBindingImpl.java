/*
 * Implements the grid cell binding and pushes its two variables into the views when the library
 * calls executeBindings. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object's lock, notifies the property and requests a rebind. executeBindings takes the bits and
 * clears them. It then reloads the image or resets the text only when a bit it depends on is set.
 * invalidateAll sets a separate bit that both updates depend on, and the constructor uses it to
 * force the first full pass.
 */
package jp.jalmebex.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.model.userme.Profile;
import jp.jalmebex.profile.BR;

public class GridItemBindingImpl extends GridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three binding slots are mapped. Index 0 is the root ConstraintLayout, 1 the ImageView and 2
    // the TextView, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.avatarImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // mDirtyFlags holds all ones from its initializer; this call replaces it with only the
    // invalidateAll bit and schedules a pass, so both views are filled once even if no variable is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BR.avatarFileUrl == variableId) {
      setAvatarFileUrl((String) variable);
    }
    else if (BR.profile == variableId) {
      setProfile((Profile) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAvatarFileUrl(@Nullable String AvatarFileUrl) {
    this.mAvatarFileUrl = AvatarFileUrl;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.avatarFileUrl);
    super.requestRebind();
  }
  @Override
  public void setProfile(@Nullable Profile Profile) {
    this.mProfile = Profile;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.profile);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setter that runs after this point marks
    // a fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String avatarFileUrl = mAvatarFileUrl;
    jp.jalmebex.model.userme.Profile profile = mProfile;
    java.lang.String profileDisplayName = null;

    // Mask 0x6 is profile or invalidateAll; after only setProfile the flags are 0x2, so the name
    // text is updated while the image is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
        if (profile != null) {
          // read profile.displayName
          profileDisplayName = profile.getDisplayName();
        }
    }
    // Mask 0x5 is avatarFileUrl or invalidateAll; the adapter gets the current URL, null included,
    // and null for its four remaining arguments.
    if ((dirtyFlags & 0x5L) != 0) {
        jp.jalmebex.android.BindingAdaptersKt.loadImageUrl(this.avatarImage, avatarFileUrl, null, null, null, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null profile leaves profileDisplayName null, and that null is still handed to setText
        // rather than skipped.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileDisplayName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): avatarFileUrl
      flag 1 (0x2L): profile
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
