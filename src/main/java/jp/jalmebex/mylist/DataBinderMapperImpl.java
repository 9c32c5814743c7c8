/*
 * Turns an inflated view plus a layout resource id from this module into the matching binding
 * object. It also answers reverse lookups, from view tags to layout ids and from local property
 * ids to names. getDataBinder first maps the resource id to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the single tag string each
 * layout accepts before constructing that layout's binding class. getLayoutId and
 * convertBrIdToString read two lazily loaded tables held in nested classes, and
 * collectDependencies returns mappers from four other packages.
 */
package jp.jalmebex.mylist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.mylist.databinding.MylistDownloadFragmentBindingImpl;
import jp.jalmebex.mylist.databinding.MylistDownloadViewholderBindingImpl;
import jp.jalmebex.mylist.databinding.MylistFavoriteFragmentBindingImpl;
import jp.jalmebex.mylist.databinding.MylistFavoriteToolbarBindingImpl;
import jp.jalmebex.mylist.databinding.MylistFavoriteViewholderBindingImpl;
import jp.jalmebex.mylist.databinding.MylistFragmentBindingImpl;
import jp.jalmebex.mylist.databinding.MylistHistoryFragmentBindingImpl;
import jp.jalmebex.mylist.databinding.MylistHistoryToolbarBindingImpl;
import jp.jalmebex.mylist.databinding.MylistHistoryViewholderBindingImpl;
import jp.jalmebex.mylist.databinding.MylistRentalFragmentBindingImpl;
import jp.jalmebex.mylist.databinding.MylistRentalViewholderBindingImpl;
import jp.jalmebex.mylist.databinding.MylistWatchingFragmentBindingImpl;
import jp.jalmebex.mylist.databinding.MylistWatchingToolbarBindingImpl;
import jp.jalmebex.mylist.databinding.MylistWatchingViewholderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14, one per layout. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key, so 0 has to mean "not a layout of this module".
   */
  private static final int LAYOUT_MYLISTDOWNLOADFRAGMENT = 1;

  private static final int LAYOUT_MYLISTDOWNLOADVIEWHOLDER = 2;

  private static final int LAYOUT_MYLISTFAVORITEFRAGMENT = 3;

  private static final int LAYOUT_MYLISTFAVORITETOOLBAR = 4;

  private static final int LAYOUT_MYLISTFAVORITEVIEWHOLDER = 5;

  private static final int LAYOUT_MYLISTFRAGMENT = 6;

  private static final int LAYOUT_MYLISTHISTORYFRAGMENT = 7;

  private static final int LAYOUT_MYLISTHISTORYTOOLBAR = 8;

  private static final int LAYOUT_MYLISTHISTORYVIEWHOLDER = 9;

  private static final int LAYOUT_MYLISTRENTALFRAGMENT = 10;

  private static final int LAYOUT_MYLISTRENTALVIEWHOLDER = 11;

  private static final int LAYOUT_MYLISTWATCHINGFRAGMENT = 12;

  private static final int LAYOUT_MYLISTWATCHINGTOOLBAR = 13;

  private static final int LAYOUT_MYLISTWATCHINGVIEWHOLDER = 14;

  /**
   * Keyed by layout resource id, with the local id as value. Its initial capacity equals its 14
   * entries. It is filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_download_fragment, LAYOUT_MYLISTDOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_download_viewholder, LAYOUT_MYLISTDOWNLOADVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_favorite_fragment, LAYOUT_MYLISTFAVORITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_favorite_toolbar, LAYOUT_MYLISTFAVORITETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_favorite_viewholder, LAYOUT_MYLISTFAVORITEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_fragment, LAYOUT_MYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_history_fragment, LAYOUT_MYLISTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_history_toolbar, LAYOUT_MYLISTHISTORYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_history_viewholder, LAYOUT_MYLISTHISTORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_rental_fragment, LAYOUT_MYLISTRENTALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_rental_viewholder, LAYOUT_MYLISTRENTALVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_watching_fragment, LAYOUT_MYLISTWATCHINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_watching_toolbar, LAYOUT_MYLISTWATCHINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.mylist.R.layout.mylist_watching_viewholder, LAYOUT_MYLISTWATCHINGVIEWHOLDER);
  }

  /**
   * Returns null when layoutId belongs to no layout of this module. For a known layout it throws
   * RuntimeException if the view has no tag, and IllegalArgumentException if the tag differs from
   * that layout's expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.mylist_rental_fragment yields 10 here, which selects the
    // LAYOUT_MYLISTRENTALFRAGMENT case. Any unlisted resource id yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so untagged views of other
      // layouts get null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. The literal string sits on the left of equals, so a tag
      // that is not a String simply fails the comparison and reaches the throw instead of causing
      // a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_MYLISTDOWNLOADFRAGMENT: {
          // Only the exact tag layout/mylist_download_fragment_0 builds
          // MylistDownloadFragmentBindingImpl. The exception message includes the received tag, so
          // a mismatch can be traced to the view that carried it.
          if("layout/mylist_download_fragment_0".equals(tag)) {
            return new MylistDownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_download_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTDOWNLOADVIEWHOLDER: {
          if("layout/mylist_download_viewholder_0".equals(tag)) {
            return new MylistDownloadViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_download_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTFAVORITEFRAGMENT: {
          if("layout/mylist_favorite_fragment_0".equals(tag)) {
            return new MylistFavoriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_favorite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTFAVORITETOOLBAR: {
          if("layout/mylist_favorite_toolbar_0".equals(tag)) {
            return new MylistFavoriteToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_favorite_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTFAVORITEVIEWHOLDER: {
          if("layout/mylist_favorite_viewholder_0".equals(tag)) {
            return new MylistFavoriteViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_favorite_viewholder is invalid. Received: " + tag);
        }
        // Local ids, case order and constant names all follow alphabetical layout names, which is
        // why mylist_fragment sits between the favorite and history layouts.
        case  LAYOUT_MYLISTFRAGMENT: {
          if("layout/mylist_fragment_0".equals(tag)) {
            return new MylistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTHISTORYFRAGMENT: {
          if("layout/mylist_history_fragment_0".equals(tag)) {
            return new MylistHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTHISTORYTOOLBAR: {
          if("layout/mylist_history_toolbar_0".equals(tag)) {
            return new MylistHistoryToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_history_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTHISTORYVIEWHOLDER: {
          if("layout/mylist_history_viewholder_0".equals(tag)) {
            return new MylistHistoryViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_history_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTRENTALFRAGMENT: {
          if("layout/mylist_rental_fragment_0".equals(tag)) {
            return new MylistRentalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_rental_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTRENTALVIEWHOLDER: {
          if("layout/mylist_rental_viewholder_0".equals(tag)) {
            return new MylistRentalViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_rental_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTWATCHINGFRAGMENT: {
          if("layout/mylist_watching_fragment_0".equals(tag)) {
            return new MylistWatchingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_watching_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTWATCHINGTOOLBAR: {
          if("layout/mylist_watching_toolbar_0".equals(tag)) {
            return new MylistWatchingToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_watching_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTWATCHINGVIEWHOLDER: {
          if("layout/mylist_watching_viewholder_0".equals(tag)) {
            return new MylistWatchingViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mylist_watching_viewholder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every known layout either returns inside its case or
    // throws.
    return null;
  }

  /**
   * The multi-root overload returns null for a null or empty array before any lookup. For a known
   * layout it checks only the first view's tag and throws when that tag is absent. Every other
   * path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps a tag such as layout/mylist_watching_toolbar_0 to
   * R.layout.mylist_watching_toolbar. It gives 0 for a null tag or any tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the ternary turns that into 0 instead of
    // unboxing null into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup, or null when the id is not one of its
   * 21 keys, since SparseArray.get returns null on a miss.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, sized for exactly four mappers: the library's base adapters
   * first, then the mappers of the android, cast and resource packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is built only when convertBrIdToString first touches
   * sKeys. Ids 0 to 20 map to 21 names, with _all at 0 and the rest in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorController");
      sKeys.put(5, "isClosed");
      sKeys.put(6, "isDescriptionVisible");
      sKeys.put(7, "isEditing");
      sKeys.put(8, "isError");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "isLoggedIn");
      sKeys.put(11, "isNegativeButtonVisible");
      sKeys.put(12, "isPositiveButtonVisible");
      sKeys.put(13, "isSecondaryPositiveButtonVisible");
      sKeys.put(14, "isTitleVisible");
      sKeys.put(15, "item");
      sKeys.put(16, "name");
      sKeys.put(17, "shouldShowNoContent");
      sKeys.put(18, "state");
      sKeys.put(19, "title");
      sKeys.put(20, "toolbarController");
    }
  }

  /**
   * Loaded on first use by getLayoutId. Its 14 keys are the same tag strings that getDataBinder
   * tests, each mapped back to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/mylist_download_fragment_0", jp.jalmebex.mylist.R.layout.mylist_download_fragment);
      sKeys.put("layout/mylist_download_viewholder_0", jp.jalmebex.mylist.R.layout.mylist_download_viewholder);
      sKeys.put("layout/mylist_favorite_fragment_0", jp.jalmebex.mylist.R.layout.mylist_favorite_fragment);
      sKeys.put("layout/mylist_favorite_toolbar_0", jp.jalmebex.mylist.R.layout.mylist_favorite_toolbar);
      sKeys.put("layout/mylist_favorite_viewholder_0", jp.jalmebex.mylist.R.layout.mylist_favorite_viewholder);
      sKeys.put("layout/mylist_fragment_0", jp.jalmebex.mylist.R.layout.mylist_fragment);
      sKeys.put("layout/mylist_history_fragment_0", jp.jalmebex.mylist.R.layout.mylist_history_fragment);
      sKeys.put("layout/mylist_history_toolbar_0", jp.jalmebex.mylist.R.layout.mylist_history_toolbar);
      sKeys.put("layout/mylist_history_viewholder_0", jp.jalmebex.mylist.R.layout.mylist_history_viewholder);
      sKeys.put("layout/mylist_rental_fragment_0", jp.jalmebex.mylist.R.layout.mylist_rental_fragment);
      sKeys.put("layout/mylist_rental_viewholder_0", jp.jalmebex.mylist.R.layout.mylist_rental_viewholder);
      sKeys.put("layout/mylist_watching_fragment_0", jp.jalmebex.mylist.R.layout.mylist_watching_fragment);
      sKeys.put("layout/mylist_watching_toolbar_0", jp.jalmebex.mylist.R.layout.mylist_watching_toolbar);
      sKeys.put("layout/mylist_watching_viewholder_0", jp.jalmebex.mylist.R.layout.mylist_watching_viewholder);
    }
  }
}
