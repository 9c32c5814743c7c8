/*
 * Dagger factory for the BuildConfigResolver binding: get delegates to the static provider, which
 * calls AppModule and rejects a null result.
 */
package jp.jalmebex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.jalmebex.android.BuildConfigResolver;

public final class AppModule_ProvideBuildConfigResolverFactory implements Factory<BuildConfigResolver> {
  @Override
  public BuildConfigResolver get() {
    return provideBuildConfigResolver();
  }

  public static AppModule_ProvideBuildConfigResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfigResolver provideBuildConfigResolver() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBuildConfigResolver());
  }

  /**
   * Loaded on the first create call, so the single stateless instance is built lazily, with the
   * JVM's class initialization guarding it.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideBuildConfigResolverFactory INSTANCE = new AppModule_ProvideBuildConfigResolverFactory();
  }
}
