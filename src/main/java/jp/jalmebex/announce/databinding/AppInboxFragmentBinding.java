/*
 * Abstract binding for the app_inbox_fragment layout: it keeps final references to eight inbox
 * views (delete controls, header, list, empty-list message and swipe-refresh container) and three
 * nullable Boolean values that drive them. The static inflate and bind overloads all pass the
 * layout id to ViewDataBinding, which returns the matching concrete binding. The three setters are
 * abstract, so the subclass can record each change and schedule a rebind; the getters only return
 * the stored fields. A caller gets an instance from inflate or bind, then sets the flags, and the
 * views follow on the next binding pass.
 */
package jp.jalmebex.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jalmebex.announce.R;

public abstract class AppInboxFragmentBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so this can be null until a setter runs; the concrete binding unboxes it with
   * safeUnbox, which turns null into false.
   */
  @Bindable
  protected Boolean mIsNoContentMessageVisible;

  @Bindable
  protected Boolean mIsEditing;

  @Bindable
  protected Boolean mIsChecked;

  /**
   * Each view field is assigned once in the constructor and points at a view inside the inflated
   * layout.
   */
  public final TextView appInboxDelete;

  public final TextView appInboxDeleteCancel;

  public final ConstraintLayout appInboxDeleteContainer;

  public final ImageView appInboxDeleteIcon;

  public final ConstraintLayout appInboxHeaderContainer;

  public final RecyclerView appInboxRecyclerView;

  public final TextView listNoContentMessage;

  public final SwipeRefreshLayout listSwipeRefresh;

  /**
   * The subclass passes the views in this fixed order. The three TextViews and the two
   * ConstraintLayouts share types, so swapping two of them would still compile but would wire the
   * wrong view.
   */
  protected AppInboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appInboxDelete, TextView appInboxDeleteCancel,
      ConstraintLayout appInboxDeleteContainer, ImageView appInboxDeleteIcon,
      ConstraintLayout appInboxHeaderContainer, RecyclerView appInboxRecyclerView,
      TextView listNoContentMessage, SwipeRefreshLayout listSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInboxDelete = appInboxDelete;
    this.appInboxDeleteCancel = appInboxDeleteCancel;
    this.appInboxDeleteContainer = appInboxDeleteContainer;
    this.appInboxDeleteIcon = appInboxDeleteIcon;
    this.appInboxHeaderContainer = appInboxHeaderContainer;
    this.appInboxRecyclerView = appInboxRecyclerView;
    this.listNoContentMessage = listNoContentMessage;
    this.listSwipeRefresh = listSwipeRefresh;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind, so the views change
   * only on the next binding pass.
   */
  public abstract void setIsNoContentMessageVisible(Boolean isNoContentMessageVisible);

  /**
   * Returns the last value passed to the setter, or null if the setter has never been called.
   */
  public Boolean getIsNoContentMessageVisible() {
    return mIsNoContentMessageVisible;
  }

  public abstract void setIsEditing(Boolean isEditing);

  public Boolean getIsEditing() {
    return mIsEditing;
  }

  public abstract void setIsChecked(Boolean isChecked);

  public Boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated root is also added to
   * root.
   */
  @NonNull
  public static AppInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppInboxFragmentBinding>inflateInternal(inflater, R.layout.app_inbox_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from a parent are not applied to the root view.
   */
  @NonNull
  public static AppInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppInboxFragmentBinding>inflateInternal(inflater, R.layout.app_inbox_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from app_inbox_fragment instead of inflating a new one.
   */
  @NonNull
  public static AppInboxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppInboxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from app_inbox_fragment; the layout id selects which
    // binding class is built.
    return (AppInboxFragmentBinding)bind(component, view, R.layout.app_inbox_fragment);
  }
}
