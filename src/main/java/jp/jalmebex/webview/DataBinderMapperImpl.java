/*
 * Resolves data binding for two layouts, webview_fragment and webview_toolbar. A layout resource
 * id is first mapped to a small private number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag
 * must then match the expected tag string before the matching binding class is built. getLayoutId
 * goes the other way, from a tag to a resource id, and convertBrIdToString turns a local property
 * id into its name. collectDependencies returns three mappers: the base adapters mapper plus the
 * jp.jalmebex.android and jp.jalmebex.cast mappers.
 */
package jp.jalmebex.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.webview.databinding.WebviewFragmentBindingImpl;
import jp.jalmebex.webview.databinding.WebviewToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 1;

  private static final int LAYOUT_WEBVIEWTOOLBAR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_toolbar, LAYOUT_WEBVIEWTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from elsewhere gives 0, skips the block and ends at return null. That lets the
    // caller try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws instead of returning null, so a layout
      // inflated without its binding tag fails loudly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBVIEWFRAGMENT: {
          // Only the exact "_0" tag builds a binding. Any other tag on a known layout throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/webview_fragment_0".equals(tag)) {
            return new WebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWTOOLBAR: {
          if ("layout/webview_toolbar_0".equals(tag)) {
            return new WebviewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for either known layout this path returns null once the first
      // view's tag is found.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same "no layout" value used above. For example,
    // "layout/webview_toolbar_0" gives R.layout.webview_toolbar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 13, since only those keys are filled.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.cast.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 14 names keyed 0 to 13 in alphabetical order. These ids are local to this mapper and
     * differ from the BR values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "controller");
      sKeys.put(4, "isClosed");
      sKeys.put(5, "isDescriptionVisible");
      sKeys.put(6, "isError");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "isNegativeButtonVisible");
      sKeys.put(9, "isPositiveButtonVisible");
      sKeys.put(10, "isSecondaryPositiveButtonVisible");
      sKeys.put(11, "isTitleVisible");
      sKeys.put(12, "name");
      sKeys.put(13, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder. Each tag string here must equal the one compared
     * there for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/webview_fragment_0", R.layout.webview_fragment);
      sKeys.put("layout/webview_toolbar_0", R.layout.webview_toolbar);
    }
  }
}
