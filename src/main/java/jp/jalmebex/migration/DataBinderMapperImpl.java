/*
 * Maps layout resource ids and tagged views to data-binding classes for this module's one layout,
 * fragment_migration_guidance. getDataBinder turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds
 * FragmentMigrationGuidanceBindingImpl. getLayoutId and convertBrIdToString answer reverse lookups
 * from the two inner tables. collectDependencies names three other mappers that the data binding
 * library consults alongside this one.
 */
package jp.jalmebex.migration;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.jalmebex.migration.databinding.FragmentMigrationGuidanceBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTMIGRATIONGUIDANCE = 1;

  /**
   * Keyed by resource id; SparseIntArray.get returns 0 for an unknown key, which is why local ids
   * start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.jalmebex.migration.R.layout.fragment_migration_guidance, LAYOUT_FRAGMENTMIGRATIONGUIDANCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view of a binding layout must carry a tag like the one compared below; a view
        // without a tag is rejected outright.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMIGRATIONGUIDANCE: {
          // Only this exact tag string is accepted; any other tag on a view of this layout raises
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_migration_guidance_0".equals(tag)) {
            return new FragmentMigrationGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_migration_guidance is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; a missing tag throws, and otherwise
    // the method returns null.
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
    // A null tag returns 0 without a lookup, and an unknown tag also gives 0, the same value that
    // marks an unknown layout id above.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 11 give null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.jalmebex.android.DataBinderMapperImpl());
    result.add(new jp.jalmebex.resource.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Twelve names numbered 0 to 11 in character-code order, separate from the ids in BR.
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
      sKeys.put("layout/fragment_migration_guidance_0", jp.jalmebex.migration.R.layout.fragment_migration_guidance);
    }
  }
}
