/*
 * Maps this module's two passcode layouts to their binding classes for Android data binding.
 * getDataBinder first turns a layout resource id into a local code (1 or 2) through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected layout tag
 * before constructing the matching binding. getLayoutId does the reverse, turning a tag back into
 * a resource id. convertBrIdToString names the module-local property ids, and collectDependencies
 * lists the mappers of the base adapters library and the jp.jalmebex.android module so their
 * layouts and ids are covered as well.
 */
package jp.jalmebex.passcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.passcode.databinding.PasscodeFragmentBindingImpl;
import jp.jalmebex.passcode.databinding.PasscodeToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PASSCODEFRAGMENT = 1;

  private static final int LAYOUT_PASSCODETOOLBAR = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 means a layout from elsewhere, and the
   * local codes therefore start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_fragment, LAYOUT_PASSCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcode_toolbar, LAYOUT_PASSCODETOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module maps to 0 and falls through to return null, which signals
    // that this mapper does not recognise the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PASSCODEFRAGMENT: {
          // The tag must equal "layout/passcode_fragment_0" exactly; any other non-null tag on a
          // recognised layout throws instead of returning null.
          if("layout/passcode_fragment_0".equals(tag)) {
            return new PasscodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passcode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSCODETOOLBAR: {
          if("layout/passcode_toolbar_0".equals(tag)) {
            return new PasscodeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passcode_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No multi-view binding is built for either layout: a recognised layout whose first view has
    // no tag throws, and every other case returns null.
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
    // A null tag gives 0, the same result as a tag that is not in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id outside 0 to 14; these are this module's own numbering, so passing a
    // BR value such as 69 for name returns null rather than "name".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call: the androidx base adapters mapper first, then the
    // jp.jalmebex.android mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Covers the ids 0 to 14 with no gaps, so the initial capacity of 15 matches the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickReloadListener");
      sKeys.put(2, "content");
      sKeys.put(3, "controller");
      sKeys.put(4, "isClosed");
      sKeys.put(5, "isDescriptionVisible");
      sKeys.put(6, "isError");
      sKeys.put(7, "isInvalidPasscode");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isNegativeButtonVisible");
      sKeys.put(10, "isPositiveButtonVisible");
      sKeys.put(11, "isSecondaryPositiveButtonVisible");
      sKeys.put(12, "isTitleVisible");
      sKeys.put(13, "name");
      sKeys.put(14, "profile");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag accepted there
     * resolves here to its layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/passcode_fragment_0", R.layout.passcode_fragment);
      sKeys.put("layout/passcode_toolbar_0", R.layout.passcode_toolbar);
    }
  }
}
