/*
 * Exposes the cast button layout as typed fields, a floating action button, the enclosing
 * ConstraintLayout and a media route button, and offers static ways to inflate layout_cast_button
 * or bind an already inflated copy. The three-argument inflate, the one-argument inflate and the
 * one-argument bind use the default binding component. The overloads that take a component pass it
 * straight to ViewDataBinding.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.jalmebex.android.R;

public abstract class LayoutCastButtonBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton castButtonContainer;

  @NonNull
  public final ConstraintLayout castButtonLayout;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Receives views already taken from the inflated layout; the fields are final and set once here.
   */
  protected LayoutCastButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton castButtonContainer, ConstraintLayout castButtonLayout,
      MediaRouteButton mediaRouteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castButtonContainer = castButtonContainer;
    this.castButtonLayout = castButtonLayout;
    this.mediaRouteButton = mediaRouteButton;
  }

  @NonNull
  public static LayoutCastButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that ViewDataBinding creates for
    // this layout id, cast to this type.
    return ViewDataBinding.<LayoutCastButtonBinding>inflateInternal(inflater, R.layout.layout_cast_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCastButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false builds the view detached; the caller must add it to a
    // parent.
    return ViewDataBinding.<LayoutCastButtonBinding>inflateInternal(inflater, R.layout.layout_cast_button, null, false, component);
  }

  public static LayoutCastButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_cast_button for the cast to hold.
    return (LayoutCastButtonBinding)bind(component, view, R.layout.layout_cast_button);
  }
}
