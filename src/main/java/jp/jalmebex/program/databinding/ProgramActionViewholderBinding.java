/*
 * Gives typed access to the two buttons of the action row layout and holds its one bindable value,
 * a nullable favorite flag. Instances come from inflate, which builds the layout, or from bind,
 * which wraps a view that is already inflated. Every overload ends in the base class with this
 * layout's id. The concrete subclass supplies the two buttons and implements setIsFavorite.
 */
package jp.jalmebex.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.program.R;

/**
 * Typed holder for R.layout.program_action_viewholder: the favorite and share buttons, with the
 * favorite flag shown as the favorite button's selected state.
 */
public abstract class ProgramActionViewholderBinding extends ViewDataBinding {
  @NonNull
  public final Button programFavoriteButton;

  @NonNull
  public final Button programShareButton;

  @Bindable
  protected Boolean mIsFavorite;

  protected ProgramActionViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button programFavoriteButton, Button programShareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFavoriteButton = programFavoriteButton;
    this.programShareButton = programShareButton;
  }

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  @NonNull
  public static ProgramActionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component held by DataBindingUtil to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramActionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, a non-null parent still supplies layout params, but the new root
    // is not added to it.
    return ViewDataBinding.<ProgramActionViewholderBinding>inflateInternal(inflater, R.layout.program_action_viewholder, parent, attachToParent, component);
  }

  @NonNull
  public static ProgramActionViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramActionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<ProgramActionViewholderBinding>inflateInternal(inflater, R.layout.program_action_viewholder, null, false, component);
  }

  @NonNull
  public static ProgramActionViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramActionViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout's id and narrows it to this type.
    return (ProgramActionViewholderBinding)bind(component, view, R.layout.program_action_viewholder);
  }
}
