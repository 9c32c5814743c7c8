package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name. It holds the mapper of each
 * module package in the build; addMapper also adds every mapper a module lists in
 * collectDependencies. A package joining the build adds its mapper here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.jalmebex.android.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.list.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.resource.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.search.DataBinderMapperImpl());
  }
}
