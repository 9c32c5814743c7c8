/*
 * Declares the data-binding class for the home_billboard_content layout. It exposes the layout's
 * ForegroundImageView and holds one bindable variable, a HomePaletteObject named content. The
 * static inflate overloads build the views from R.layout.home_billboard_content, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. Content is set through the abstract setContent, implemented
 * in HomeBillboardContentBindingImpl, which schedules a rebind rather than updating the view at
 * once.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.commit451.foregroundviews.ForegroundImageView;

import jp.jalmebex.home.R;
import jp.jalmebex.homeusecase.HomePaletteObject;

public abstract class HomeBillboardContentBinding extends ViewDataBinding {
  @NonNull
  public final ForegroundImageView homeBillboardImageview;

  @Bindable
  protected HomePaletteObject mContent;

  protected HomeBillboardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ForegroundImageView homeBillboardImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBillboardImageview = homeBillboardImageview;
  }

  /**
   * Implementations store the value and request a rebind, so the image changes only when bindings
   * execute.
   */
  public abstract void setContent(@Nullable HomePaletteObject content);

  @Nullable
  public HomePaletteObject getContent() {
    return mContent;
  }

  @NonNull
  public static HomeBillboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeBillboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds it to root; the binding for the
    // layout's root view is returned.
    return ViewDataBinding.<HomeBillboardContentBinding>inflateInternal(inflater, R.layout.home_billboard_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBillboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeBillboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<HomeBillboardContentBinding>inflateInternal(inflater, R.layout.home_billboard_content, null, false, component);
  }

  public static HomeBillboardContentBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from home_billboard_content for the cast
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomeBillboardContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for this view by layout id and then cast to this class.
    return (HomeBillboardContentBinding)bind(component, view, R.layout.home_billboard_content);
  }
}
