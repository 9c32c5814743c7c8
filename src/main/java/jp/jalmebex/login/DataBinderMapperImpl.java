/*
 * Turns an inflated view and its layout resource id into the binding object for this module's
 * single layout. It also answers reverse lookups from tag strings to layout ids and from property
 * ids to names. The single-view path checks that the layout is known, then requires the root
 * view's tag to be exactly the expected string before building a LoginFragmentBindingImpl. Unknown
 * layouts yield null, and collectDependencies names two further mappers.
 */
package jp.jalmebex.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.login.databinding.LoginFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGINFRAGMENT = 1;

  /**
   * Maps the public layout resource id to a small local id. SparseIntArray.get returns 0 for a
   * missing key, so local ids start at 1 and 0 means unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not one of this module's, so control skips the tag and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENT: {
          // Only an exact match is accepted. Any other non-null tag, for example one ending in _1,
          // throws IllegalArgumentException instead of returning null.
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for the known layout with a tagged first view, this path builds nothing and returns
    // null; only a missing tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Only the exact tag layout/login_fragment_0 has an entry; unknown tags give 0, the same as
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 15 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the library's base adapters mapper and the android package's mapper, both created
    // fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 15 follow the alphabetical order of the names, with _all at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "artworkUrl");
      sKeys.put(2, "clickReloadListener");
      sKeys.put(3, "content");
      sKeys.put(4, "isCloseMode");
      sKeys.put(5, "isClosed");
      sKeys.put(6, "isDescriptionVisible");
      sKeys.put(7, "isError");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isNegativeButtonVisible");
      sKeys.put(10, "isPositiveButtonVisible");
      sKeys.put(11, "isSecondaryPositiveButtonVisible");
      sKeys.put(12, "isTitleVisible");
      sKeys.put(13, "isValidEmail");
      sKeys.put(14, "isValidPassword");
      sKeys.put(15, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
    }
  }
}
