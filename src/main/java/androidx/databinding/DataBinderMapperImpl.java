package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name. It holds the mapper of each
 * module package in the build; addMapper also adds every mapper a module lists in
 * collectDependencies. A package joining the build adds its mapper here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.jalmebex.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.account.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.android.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.announce.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.downloadsnackbar.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.episode.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.home.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.list.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.login.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.migration.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.mylist.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.passcode.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.profile.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.program.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.resource.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.search.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.setting.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.splash.DataBinderMapperImpl());
    addMapper(new jp.jalmebex.webview.DataBinderMapperImpl());
  }
}
