/*
 * Declares the abstract binding for the list_toolbar layout. It holds the back button and the
 * right-hand spacer view, plus two bindable variables: a title String and a
 * CommonListToolbarController. The setters are abstract, so a subclass writes the fields and
 * updates the views. The static inflate and bind methods create or attach the binding, using
 * DataBindingUtil's default component when none is given.
 */
package jp.jalmebex.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.list.CommonListToolbarController;
import jp.jalmebex.list.R;

public abstract class ListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final View viewRightIconSpace;

  /**
   * Title text, null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  /**
   * Read by the subclass when the back button is clicked; a null controller makes the click do
   * nothing.
   */
  @Bindable
  protected CommonListToolbarController mController;

  /**
   * Keeps the views the subclass finds in the mapped layout.
   */
  protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, View viewRightIconSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.viewRightIconSpace = viewRightIconSpace;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setController(@Nullable CommonListToolbarController controller);

  @Nullable
  public CommonListToolbarController getController() {
    return mController;
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_toolbar; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ListToolbarBinding>inflateInternal(inflater, R.layout.list_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListToolbarBinding>inflateInternal(inflater, R.layout.list_toolbar, null, false, component);
  }

  public static ListToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_toolbar.
    return (ListToolbarBinding)bind(component, view, R.layout.list_toolbar);
  }
}
