/*
 * Turns layout resource ids and tags into binding objects for the download snackbar module, which
 * has one bound layout. getDataBinder looks up the layout id, checks the root view's tag and
 * builds ViewDownloadSnackBarBindingImpl. getLayoutId and convertBrIdToString work in reverse,
 * from a tag string to a layout id and from a variable id to its name. collectDependencies names
 * the other mappers, so lookups for layouts outside this module go to them.
 */
package jp.jalmebex.downloadsnackbar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.downloadsnackbar.databinding.ViewDownloadSnackBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must be above 0: SparseIntArray.get returns 0 for missing keys, and the checks below treat 0
   * as a layout that belongs to another module.
   */
  private static final int LAYOUT_VIEWDOWNLOADSNACKBAR = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.downloadsnackbar.R.layout.view_download_snack_bar, LAYOUT_VIEWDOWNLOADSNACKBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id reads as 0 and falls through to null, which leaves the layout to
    // another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDOWNLOADSNACKBAR: {
          // Only this exact tag is accepted; any other tag throws instead of returning null, so a
          // view inflated from a different layout fails loudly.
          if ("layout/view_download_snack_bar_0".equals(tag)) {
            return new ViewDownloadSnackBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_download_snack_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read from an
    // empty array.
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
    // No layout here has several root views, so even a known id with a valid tag ends with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 11, because the SparseArray holds only those keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below: the base adapters library mapper and the app
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Twelve entries, keyed 0 to 11, and separate from the ids in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "isClosed");
      sKeys.put(4, "isDescriptionVisible");
      sKeys.put(5, "isError");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "isNegativeButtonVisible");
      sKeys.put(8, "isPositiveButtonVisible");
      sKeys.put(9, "isSecondaryPositiveButtonVisible");
      sKeys.put(10, "isTitleVisible");
      sKeys.put(11, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_download_snack_bar_0", jp.jalmebex.downloadsnackbar.R.layout.view_download_snack_bar);
    }
  }
}
