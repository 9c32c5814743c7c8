/*
 * Provides a JsonConverter by passing a Moshi instance, taken from its provider, to
 * ApiModule.INSTANCE.provideJsonConverter and refusing a null result.
 */
package jp.jalmebex.api.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.java.JsonConverter;

public final class ApiModule_ProvideJsonConverterFactory implements Factory<JsonConverter> {
  private final Provider<Moshi> moshiProvider;

  public ApiModule_ProvideJsonConverterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonConverter get() {
    // Moshi is requested on every call and no converter is cached here, so each get() runs the
    // module method again.
    return provideJsonConverter(moshiProvider.get());
  }

  public static ApiModule_ProvideJsonConverterFactory create(Provider<Moshi> moshiProvider) {
    return new ApiModule_ProvideJsonConverterFactory(moshiProvider);
  }

  public static JsonConverter provideJsonConverter(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideJsonConverter(moshi));
  }
}
