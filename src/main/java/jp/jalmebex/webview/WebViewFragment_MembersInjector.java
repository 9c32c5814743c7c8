/*
 * Fills five fields on an existing WebViewFragment instead of constructing one. The constructor
 * and create store one provider per field. injectMembers asks each provider once and assigns the
 * value through the matching static method. Each static method writes a fragment field directly,
 * so those fields must stay visible to this package. Code that already holds the objects can call
 * a single static method to set just that field.
 */
package jp.jalmebex.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.deeplinkmanager.DeepLinkManager;
import jp.jalmebex.googleauthmanager.GoogleAuthManager;
import jp.jalmebex.leanplummanager.LeanplumManager;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  private final Provider<GoogleAuthManager> googleAuthManagerProvider;

  public WebViewFragment_MembersInjector(Provider<LeanplumManager> leanplumManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider) {
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.googleAuthManagerProvider = googleAuthManagerProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<WebViewRouter> webViewRouterProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider) {
    // Returns the MembersInjector interface rather than this class, so callers see only
    // injectMembers.
    return new WebViewFragment_MembersInjector(leanplumManagerProvider, deepLinkManagerProvider, buildConfigResolverProvider, webViewRouterProvider, googleAuthManagerProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Fields are assigned in the order the providers are asked. Nothing here reads the fields, so
    // this order matters only if a provider does work when called.
    injectLeanplumManager(instance, leanplumManagerProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectBuildConfigResolver(instance, buildConfigResolverProvider.get());
    injectWebViewRouter(instance, webViewRouterProvider.get());
    injectGoogleAuthManager(instance, googleAuthManagerProvider.get());
  }

  public static void injectLeanplumManager(WebViewFragment instance,
      LeanplumManager leanplumManager) {
    // Plain field write with no check. Calling it again overwrites the earlier value, and a null
    // argument is stored as null.
    instance.leanplumManager = leanplumManager;
  }

  public static void injectDeepLinkManager(WebViewFragment instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectBuildConfigResolver(WebViewFragment instance,
      BuildConfigResolver buildConfigResolver) {
    instance.buildConfigResolver = buildConfigResolver;
  }

  public static void injectWebViewRouter(WebViewFragment instance, WebViewRouter webViewRouter) {
    // Same direct write as the others. Making webViewRouter private on the fragment would stop
    // this line from compiling.
    instance.webViewRouter = webViewRouter;
  }

  public static void injectGoogleAuthManager(WebViewFragment instance,
      GoogleAuthManager googleAuthManager) {
    instance.googleAuthManager = googleAuthManager;
  }
}
