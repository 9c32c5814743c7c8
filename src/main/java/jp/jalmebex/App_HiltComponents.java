/*
 * Builds the app's Hilt dependency graph as a tree of Dagger components: the singleton root, then
 * activity-retained, activity, fragment and view-with-fragment levels, with view-model, view and
 * service components branching off. Each parent lists a small builder module whose subcomponents
 * entry makes the child's Builder injectable in the parent, and a @Binds method exposes that
 * Builder under the generic Hilt builder type that the component managers ask for. A child sees
 * every binding of its ancestors, so where a module is installed decides who can inject what. The
 * injector interfaces each component implements let activities, fragments, services and the
 * application inject themselves.
 */
package jp.jalmebex;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import jp.jalmebex.account.AccountFragment_GeneratedInjector;
import jp.jalmebex.account.AccountViewModel_HiltModules;
import jp.jalmebex.accountusecase.di.AccountUseCaseModule;
import jp.jalmebex.activities.BaseActivity_GeneratedInjector;
import jp.jalmebex.activities.EpisodeActivity_GeneratedInjector;
import jp.jalmebex.activities.LoginActivity_GeneratedInjector;
import jp.jalmebex.activities.MigrationActivity_GeneratedInjector;
import jp.jalmebex.activities.ProfileActivity_GeneratedInjector;
import jp.jalmebex.activities.SplashActivity_GeneratedInjector;
import jp.jalmebex.activities.TopActivity_GeneratedInjector;
import jp.jalmebex.activities.WebViewActivity_GeneratedInjector;
import jp.jalmebex.advertisings.di.AdvertisingRepositoryModule;
import jp.jalmebex.announce.AnnounceFragment_GeneratedInjector;
import jp.jalmebex.announce.AnnounceViewModel_HiltModules;
import jp.jalmebex.announce.appinbox.AppInboxFragment_GeneratedInjector;
import jp.jalmebex.announce.serviceInformation.ServiceInformationFragment_GeneratedInjector;
import jp.jalmebex.announce.serviceInformation.ServiceInformationViewModel_HiltModules;
import jp.jalmebex.announcebadge.di.AnnounceBadgeRepositoryModule;
import jp.jalmebex.announceusecase.di.AnnounceUseCaseModule;
import jp.jalmebex.api.di.ApiModule;
import jp.jalmebex.apps.di.AppsConfigRepositoryModule;
import jp.jalmebex.attributes.di.AttributesRepositoryModule;
import jp.jalmebex.attributesets.di.AttributeSetsRepositoryModule;
import jp.jalmebex.beacon.di.BeaconRepositoryModule;
import jp.jalmebex.beaconmanager.di.BeaconManagerModule;
import jp.jalmebex.canvases.di.CanvasesRepositoryModule;
import jp.jalmebex.cast.CustomMediaRouteControllerDialogFragment_GeneratedInjector;
import jp.jalmebex.chromecastmanager.di.ChromeCastManagerModule;
import jp.jalmebex.deeplinkmanager.di.DeepLinkManagerModule;
import jp.jalmebex.download.di.DownloadRepositoryModule;
import jp.jalmebex.episode.EpisodeActivityViewModel_HiltModules;
import jp.jalmebex.episode.EpisodeFragment_GeneratedInjector;
import jp.jalmebex.episode.EpisodeViewModel_HiltModules;
import jp.jalmebex.episode.player.VideoPlayerViewModel_HiltModules;
import jp.jalmebex.episodeusecase.di.EpisodeUseCaseModule;
import jp.jalmebex.googleauthmanager.di.GoogleAuthManagerModule;
import jp.jalmebex.home.CanvasFragment_GeneratedInjector;
import jp.jalmebex.home.CanvasViewModel_HiltModules;
import jp.jalmebex.home.GenreParentFragment_GeneratedInjector;
import jp.jalmebex.home.GenreParentViewModel_HiltModules;
import jp.jalmebex.home.HomeFragment_GeneratedInjector;
import jp.jalmebex.home.HomeViewModel_HiltModules;
import jp.jalmebex.homeusecase.di.HomeUseCaseModule;
import jp.jalmebex.leanplummanager.di.LeanplumManagerModule;
import jp.jalmebex.linksets.di.LinkSetsRepositoryModule;
import jp.jalmebex.list.GenreListFragment_GeneratedInjector;
import jp.jalmebex.list.GenreViewModel_HiltModules;
import jp.jalmebex.list.PaletteObjectListFragment_GeneratedInjector;
import jp.jalmebex.list.PaletteObjectListViewModel_HiltModules;
import jp.jalmebex.list.PaletteVerticalFragment_GeneratedInjector;
import jp.jalmebex.list.PaletteVerticalViewModel_HiltModules;
import jp.jalmebex.list.SpecialPaletteObjectListFragment_GeneratedInjector;
import jp.jalmebex.list.SpecialPaletteObjectListViewModel_HiltModules;
import jp.jalmebex.list.SpecialPaletteVerticalFragment_GeneratedInjector;
import jp.jalmebex.list.SpecialPaletteVerticalViewModel_HiltModules;
import jp.jalmebex.listusecase.di.ListUseCaseModule;
import jp.jalmebex.login.LoginFragment_GeneratedInjector;
import jp.jalmebex.login.LoginViewModel_HiltModules;
import jp.jalmebex.loginusecase.di.LoginUseCaseModule;
import jp.jalmebex.logtrackmanager.di.LogTrackManagerModule;
import jp.jalmebex.master.di.MasterRepositoryModule;
import jp.jalmebex.metareviews.di.MetaReviewsRepositoryModule;
import jp.jalmebex.metas.di.MetaDSearchRepositoryModule;
import jp.jalmebex.metas.di.MetaRepositoryModule;
import jp.jalmebex.migration.MigrationGuidanceFragment_GeneratedInjector;
import jp.jalmebex.migration.MigrationGuidanceViewModel_HiltModules;
import jp.jalmebex.migrations.di.MigrationMessagesRepositoryModule;
import jp.jalmebex.migrationusecase.di.MigrationUseCaseModule;
import jp.jalmebex.mylist.MyListFragment_GeneratedInjector;
import jp.jalmebex.mylist.MyListViewModel_HiltModules;
import jp.jalmebex.mylist.download.DownloadFragment_GeneratedInjector;
import jp.jalmebex.mylist.download.DownloadViewModel_HiltModules;
import jp.jalmebex.mylist.favorite.FavoriteFragment_GeneratedInjector;
import jp.jalmebex.mylist.favorite.FavoriteViewModel_HiltModules;
import jp.jalmebex.mylist.history.HistoryFragment_GeneratedInjector;
import jp.jalmebex.mylist.history.HistoryViewModel_HiltModules;
import jp.jalmebex.mylist.rental.RentalFragment_GeneratedInjector;
import jp.jalmebex.mylist.rental.RentalViewModel_HiltModules;
import jp.jalmebex.mylist.watching.WatchingFragment_GeneratedInjector;
import jp.jalmebex.mylist.watching.WatchingViewModel_HiltModules;
import jp.jalmebex.mylistusecase.di.MyListUseCaseModule;
import jp.jalmebex.notification.di.NotificationModule;
import jp.jalmebex.onetimetoken.di.OnetimeTokenRepositoryModule;
import jp.jalmebex.palettes.di.PalettesRepositoryModule;
import jp.jalmebex.passcode.PasscodeFragment_GeneratedInjector;
import jp.jalmebex.passcode.PasscodeViewModel_HiltModules;
import jp.jalmebex.passcodeusecase.di.PasscodeUseCaseModule;
import jp.jalmebex.playback.di.PlaybackRepositoryModule;
import jp.jalmebex.preference.di.PreferenceModule;
import jp.jalmebex.profile.ProfileFragment_GeneratedInjector;
import jp.jalmebex.profile.ProfileViewModel_HiltModules;
import jp.jalmebex.profileusecase.di.ProfileUseCaseModule;
import jp.jalmebex.program.ProgramFragment_GeneratedInjector;
import jp.jalmebex.program.ProgramViewModel_HiltModules;
import jp.jalmebex.programusecase.di.ProgramUseCaseModule;
import jp.jalmebex.realm.di.RealmModule;
import jp.jalmebex.recommend.di.RecommendRepositoryModule;
import jp.jalmebex.room.di.RoomModule;
import jp.jalmebex.router.di.RouterModule;
import jp.jalmebex.screenmanager.di.ScreenManagerModule;
import jp.jalmebex.search.SearchHomeFragment_GeneratedInjector;
import jp.jalmebex.search.SearchHomeViewModel_HiltModules;
import jp.jalmebex.search.SearchResultMetaListFragment_GeneratedInjector;
import jp.jalmebex.search.SearchResultMetaListViewModel_HiltModules;
import jp.jalmebex.search.SearchResultPersonListFragment_GeneratedInjector;
import jp.jalmebex.search.SearchResultPersonListViewModel_HiltModules;
import jp.jalmebex.searchhistory.di.SearchHistoryRepositoryModule;
import jp.jalmebex.searchusecase.di.SearchUseCaseModule;
import jp.jalmebex.services.playerjob.PlayerJobServiceImpl_GeneratedInjector;
import jp.jalmebex.services.playerjob.di.PlayerJobModule;
import jp.jalmebex.services.videodownload.VideoDownloadServiceImpl_GeneratedInjector;
import jp.jalmebex.services.videodownload.VideoDownloadTask;
import jp.jalmebex.services.videodownload.di.VideoDownloadModule;
import jp.jalmebex.services.videoplayer.di.VideoPlayerModule;
import jp.jalmebex.setting.SettingFragment_GeneratedInjector;
import jp.jalmebex.setting.SettingViewModel_HiltModules;
import jp.jalmebex.setting.closedcaption.SettingClosedCaptionFragment_GeneratedInjector;
import jp.jalmebex.setting.closedcaption.SettingClosedCaptionViewModel_HiltModules;
import jp.jalmebex.setting.dialog.PlayerSettingFragment_GeneratedInjector;
import jp.jalmebex.setting.dialog.PlayerSettingViewModel_HiltModules;
import jp.jalmebex.setting.downloadbitrate.SettingDownloadBitrateFragment_GeneratedInjector;
import jp.jalmebex.setting.downloadbitrate.SettingDownloadBitrateViewModel_HiltModules;
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateFragment_GeneratedInjector;
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateViewModel_HiltModules;
import jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateFragment_GeneratedInjector;
import jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateViewModel_HiltModules;
import jp.jalmebex.settingusecase.di.SettingUseCaseModule;
import jp.jalmebex.sharedpreference.di.PreferenceRepositoryModule;
import jp.jalmebex.splash.SplashFragment_GeneratedInjector;
import jp.jalmebex.splash.SplashViewModel_HiltModules;
import jp.jalmebex.splashusecase.di.SplashUseCaseModule;
import jp.jalmebex.token.di.TokenRepositoryModule;
import jp.jalmebex.tokenusecase.di.TokenUseCaseModule;
import jp.jalmebex.users.di.UserRepositoryModule;
import jp.jalmebex.utils.di.UtilRepositoryModule;
import jp.jalmebex.videodownloadmanager.di.VideoDownloadManagerModule;
import jp.jalmebex.videoplayerusecase.di.VideoPlayerUseCaseModule;
import jp.jalmebex.webview.WebViewFragment_GeneratedInjector;
import jp.jalmebex.webview.WebViewViewModel_HiltModules;
import jp.jalmebex.webviewusecase.di.WebViewUseCaseModule;

/**
 * Pure namespace: every component and builder module is a nested type, so the outer class holds no
 * state and is never built.
 */
public final class App_HiltComponents {
  /**
   * Private so the namespace cannot be instantiated; Dagger only reads the nested types.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed only in SingletonC, this makes ActivityRetainedC a direct child of the singleton
   * root, so activity-retained graphs can reach every singleton binding.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC next to the activity-retained builder module, so services hang
   * directly off the singleton root and skip the activity levels entirely.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager, through the entry point on SingletonC, obtain a builder for
     * ServiceC when a service injects itself.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built from an activity-retained graph
   * and shares that graph's scoped objects, including the ViewModel key sets installed there.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * The activity component manager reaches this through ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC, builds an ActivityC, and the activity then injects itself through the
     * injector interface ActivityC implements.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so a ViewModel graph is a sibling of the activity graph:
   * ViewModels can use activity-retained and singleton bindings but not activity or fragment ones.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds a fresh ViewModelC through this builder for each ViewModel it
     * creates, then reads that ViewModel's provider through ViewModelFactoriesEntryPoint.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC the component for views attached directly to an activity.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC when a view injects itself.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC sees the activity, activity-retained and singleton
   * bindings of its host.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Reached through FragmentComponentBuilderEntryPoint on ActivityC; the fragment then injects
     * itself via the injector interface FragmentC implements.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC graphs also see fragment-level bindings such
   * as those from RouterModule and VideoPlayerModule.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC; the returned
     * builder's concrete type is ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Fragment graph. RouterModule and VideoPlayerModule are installed here and nowhere else shown,
   * so their bindings reach fragments and views inside fragments but not activities, services or
   * ViewModels; moving one of them up to ActivityC would widen its reach, and also installing it
   * in an ancestor would make Dagger report duplicate bindings. Each fragment injector interface
   * listed must stay here, or that fragment's graph has no injector to cast to; a new fragment
   * needs its injector added to this list.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class,
          RouterModule.class,
          VideoPlayerModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AccountFragment_GeneratedInjector, AnnounceFragment_GeneratedInjector, AppInboxFragment_GeneratedInjector, ServiceInformationFragment_GeneratedInjector, CustomMediaRouteControllerDialogFragment_GeneratedInjector, EpisodeFragment_GeneratedInjector, CanvasFragment_GeneratedInjector, GenreParentFragment_GeneratedInjector, HomeFragment_GeneratedInjector, GenreListFragment_GeneratedInjector, PaletteObjectListFragment_GeneratedInjector, PaletteVerticalFragment_GeneratedInjector, SpecialPaletteObjectListFragment_GeneratedInjector, SpecialPaletteVerticalFragment_GeneratedInjector, LoginFragment_GeneratedInjector, MigrationGuidanceFragment_GeneratedInjector, MyListFragment_GeneratedInjector, DownloadFragment_GeneratedInjector, FavoriteFragment_GeneratedInjector, HistoryFragment_GeneratedInjector, RentalFragment_GeneratedInjector, WatchingFragment_GeneratedInjector, PasscodeFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, ProgramFragment_GeneratedInjector, SearchHomeFragment_GeneratedInjector, SearchResultMetaListFragment_GeneratedInjector, SearchResultPersonListFragment_GeneratedInjector, SettingFragment_GeneratedInjector, SettingClosedCaptionFragment_GeneratedInjector, PlayerSettingFragment_GeneratedInjector, SettingDownloadBitrateFragment_GeneratedInjector, SettingPlaybackRateFragment_GeneratedInjector, SettingPlayerBitrateFragment_GeneratedInjector, SplashFragment_GeneratedInjector, WebViewFragment_GeneratedInjector {
    // Empty because FragmentComponentBuilder already declares the fragment seed and build methods;
    // Dagger implements this interface for FragmentC.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewModel graph, one instance per created ViewModel. It carries each ViewModel's BindsModule,
   * which contributes that ViewModel's provider, plus most use case modules, so those use case
   * bindings exist only inside ViewModel graphs. Every ViewModel listed here also has its
   * KeyModule in ActivityRetainedC; adding a ViewModel needs both halves, since the factory takes
   * the set of Hilt ViewModel keys from the retained level and the providers from here.
   */
  @Subcomponent(
      modules = {
          AccountUseCaseModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AnnounceUseCaseModule.class,
          AnnounceViewModel_HiltModules.BindsModule.class,
          AttributesRepositoryModule.class,
          CanvasViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          EpisodeActivityViewModel_HiltModules.BindsModule.class,
          EpisodeUseCaseModule.class,
          EpisodeViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          GenreParentViewModel_HiltModules.BindsModule.class,
          GenreViewModel_HiltModules.BindsModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeUseCaseModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ListUseCaseModule.class,
          LoginUseCaseModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MigrationGuidanceViewModel_HiltModules.BindsModule.class,
          MigrationUseCaseModule.class,
          MyListUseCaseModule.class,
          MyListViewModel_HiltModules.BindsModule.class,
          PaletteObjectListViewModel_HiltModules.BindsModule.class,
          PaletteVerticalViewModel_HiltModules.BindsModule.class,
          PasscodeUseCaseModule.class,
          PasscodeViewModel_HiltModules.BindsModule.class,
          PlayerSettingViewModel_HiltModules.BindsModule.class,
          ProfileUseCaseModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProgramUseCaseModule.class,
          ProgramViewModel_HiltModules.BindsModule.class,
          RentalViewModel_HiltModules.BindsModule.class,
          SearchHomeViewModel_HiltModules.BindsModule.class,
          SearchResultMetaListViewModel_HiltModules.BindsModule.class,
          SearchResultPersonListViewModel_HiltModules.BindsModule.class,
          SearchUseCaseModule.class,
          ServiceInformationViewModel_HiltModules.BindsModule.class,
          SettingClosedCaptionViewModel_HiltModules.BindsModule.class,
          SettingDownloadBitrateViewModel_HiltModules.BindsModule.class,
          SettingPlaybackRateViewModel_HiltModules.BindsModule.class,
          SettingPlayerBitrateViewModel_HiltModules.BindsModule.class,
          SettingUseCaseModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SpecialPaletteObjectListViewModel_HiltModules.BindsModule.class,
          SpecialPaletteVerticalViewModel_HiltModules.BindsModule.class,
          SplashUseCaseModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          WatchingViewModel_HiltModules.BindsModule.class,
          WebViewUseCaseModule.class,
          WebViewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Empty beyond ViewModelComponentBuilder, whose seed methods supply the per-ViewModel inputs
    // before build.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity graph. It installs the fragment and view builder modules plus the activity and
   * default-factory wrapper modules; ActivityEntryPoint and ActivityCreatorEntryPoint let the
   * default ViewModel factory for an activity be assembled from this graph. Each activity injector
   * listed here must stay in place for its activity to inject itself.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, BaseActivity_GeneratedInjector, EpisodeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MigrationActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TopActivity_GeneratedInjector, WebViewActivity_GeneratedInjector {
    // Empty beyond ActivityComponentBuilder, which receives the activity instance before build.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          AnnounceViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          CanvasViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          EpisodeActivityViewModel_HiltModules.KeyModule.class,
          EpisodeViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          GenreParentViewModel_HiltModules.KeyModule.class,
          GenreViewModel_HiltModules.KeyModule.class,
          HiltViewModelMapModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MigrationGuidanceViewModel_HiltModules.KeyModule.class,
          MyListViewModel_HiltModules.KeyModule.class,
          PaletteObjectListViewModel_HiltModules.KeyModule.class,
          PaletteVerticalViewModel_HiltModules.KeyModule.class,
          PasscodeViewModel_HiltModules.KeyModule.class,
          PlayerSettingViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProgramViewModel_HiltModules.KeyModule.class,
          RentalViewModel_HiltModules.KeyModule.class,
          SearchHomeViewModel_HiltModules.KeyModule.class,
          SearchResultMetaListViewModel_HiltModules.KeyModule.class,
          SearchResultPersonListViewModel_HiltModules.KeyModule.class,
          ServiceInformationViewModel_HiltModules.KeyModule.class,
          SettingClosedCaptionViewModel_HiltModules.KeyModule.class,
          SettingDownloadBitrateViewModel_HiltModules.KeyModule.class,
          SettingPlaybackRateViewModel_HiltModules.KeyModule.class,
          SettingPlayerBitrateViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SpecialPaletteObjectListViewModel_HiltModules.KeyModule.class,
          SpecialPaletteVerticalViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          WatchingViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Empty beyond ActivityRetainedComponentBuilder; the manager reaches it through the entry
    // point on SingletonC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service graph with no modules of its own, so PlayerJobServiceImpl and VideoDownloadServiceImpl
   * can inject only singleton-level bindings, such as those from PlayerJobModule and
   * VideoDownloadModule installed on SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, PlayerJobServiceImpl_GeneratedInjector, VideoDownloadServiceImpl_GeneratedInjector {
    /**
     * Empty beyond ServiceComponentBuilder, which receives the service instance before build.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Leaf graph for views inside fragments; it adds no modules or injectors, so anything those
   * views inject must already come from FragmentC or above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Empty beyond ViewWithFragmentComponentBuilder, which receives the view before build.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf graph for views attached to an activity; with no modules and no injectors it only exposes
   * bindings from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Empty beyond ViewComponentBuilder, which receives the view before build.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          AdvertisingRepositoryModule.class,
          AnnounceBadgeRepositoryModule.class,
          ApiModule.class,
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AppsConfigRepositoryModule.class,
          AttributeSetsRepositoryModule.class,
          BeaconManagerModule.class,
          BeaconRepositoryModule.class,
          CanvasesRepositoryModule.class,
          ChromeCastManagerModule.class,
          DeepLinkManagerModule.class,
          DownloadRepositoryModule.class,
          GoogleAuthManagerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LeanplumManagerModule.class,
          LinkSetsRepositoryModule.class,
          LogTrackManagerModule.class,
          MasterRepositoryModule.class,
          MetaDSearchRepositoryModule.class,
          MetaRepositoryModule.class,
          MetaReviewsRepositoryModule.class,
          MigrationMessagesRepositoryModule.class,
          NotificationModule.class,
          OnetimeTokenRepositoryModule.class,
          PalettesRepositoryModule.class,
          PlaybackRepositoryModule.class,
          PlayerJobModule.class,
          PreferenceModule.class,
          PreferenceRepositoryModule.class,
          RealmModule.class,
          RecommendRepositoryModule.class,
          RoomModule.class,
          ScreenManagerModule.class,
          SearchHistoryRepositoryModule.class,
          TokenRepositoryModule.class,
          TokenUseCaseModule.class,
          UserRepositoryModule.class,
          UtilRepositoryModule.class,
          VideoDownloadManagerModule.class,
          VideoDownloadModule.class,
          VideoPlayerUseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, VideoDownloadTask.RepositoryProvider {
  }
}
