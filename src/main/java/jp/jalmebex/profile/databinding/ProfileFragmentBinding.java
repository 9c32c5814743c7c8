/*
 * Describes the screen laid out by R.layout.profile_fragment. It exposes a title TextView and a
 * RecyclerView as final fields and has no bindable variables. Its inflate and bind overloads work
 * like those of the grid item binding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones call ViewDataBinding to inflate
 * or attach.
 */
package jp.jalmebex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.profile.R;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView profileTitleView;

  @NonNull
  public final RecyclerView profilesGridview;

  /**
   * Both views are assigned once here and never replaced; the subclass supplies them after finding
   * them by id in the inflated layout.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView profileTitleView, RecyclerView profilesGridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileTitleView = profileTitleView;
    this.profilesGridview = profilesGridview;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from profile_fragment.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
