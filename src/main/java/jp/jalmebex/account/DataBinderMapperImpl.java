/*
 * Turns an inflated view into its generated binding class for this module's one layout,
 * fragment_account, and converts between layout tag strings, layout ids and property names. A
 * lookup goes from the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, and then
 * the view's tag picks the binding. Layouts from other modules are reached through the mappers
 * returned by collectDependencies.
 */
package jp.jalmebex.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.account.databinding.FragmentAccountBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0: SparseIntArray.get returns 0 for an unknown layout id, and the > 0 checks
   * treat 0 as not belonging to this mapper.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNT: {
          // Only the exact tag layout/fragment_account_0 builds a binding; any other non-null tag
          // throws instead of returning null.
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids fall through to null rather than raising an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Even for fragment_account, this variant returns null once the first view's tag is confirmed
    // non-null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_account_0 gives R.layout.fragment_account, while any other tag, or
    // null, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads its own 15-entry table covering ids 0 to 14; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order is the library's base adapters, then the android and resource modules' mappers;
    // this mapper itself is not in the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "isClosed");
      sKeys.put(4, "isDescriptionVisible");
      sKeys.put(5, "isError");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "isLoggedIn");
      sKeys.put(8, "isNegativeButtonVisible");
      sKeys.put(9, "isPositiveButtonVisible");
      sKeys.put(10, "isSecondaryPositiveButtonVisible");
      sKeys.put(11, "isTitleVisible");
      sKeys.put(12, "name");
      sKeys.put(13, "showConfirmationVideo");
      sKeys.put(14, "viewModel");
    }
  }
}
