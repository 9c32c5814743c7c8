/*
 * Describes a grid cell laid out by R.layout.grid_item. It exposes the avatar ImageView and the
 * name TextView as final fields, and holds two bindable variables: an avatar file URL and a
 * Profile. The getters live here, but the setters are left to a subclass. The static inflate and
 * bind overloads create or attach an instance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding to
 * do the work.
 */
package jp.jalmebex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.model.userme.Profile;
import jp.jalmebex.profile.R;

public abstract class GridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the subclass setter and returned unchanged by getAvatarFileUrl; null is allowed and
   * is the value until a setter runs.
   */
  @Bindable
  protected String mAvatarFileUrl;

  @Bindable
  protected Profile mProfile;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views arrive already located in the
   * inflated layout and stay fixed for the life of the binding.
   */
  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  public abstract void setAvatarFileUrl(@Nullable String avatarFileUrl);

  @Nullable
  public String getAvatarFileUrl() {
    return mAvatarFileUrl;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates grid_item under root; with attachToRoot false, root only supplies layout parameters
    // and the caller adds the returned root view itself.
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.grid_item, null, false, component);
  }

  public static GridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from grid_item; the cast holds only when the view came
    // from that layout.
    return (GridItemBinding)bind(component, view, R.layout.grid_item);
  }
}
