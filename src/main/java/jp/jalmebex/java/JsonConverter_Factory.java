/*
 * Dagger factory for JsonConverter: get() pulls a Moshi from the provider each time and passes it
 * to newInstance, which calls the constructor directly.
 */
package jp.jalmebex.java;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new JsonConverter on every get(); nothing is cached here.
 */
public final class JsonConverter_Factory implements Factory<JsonConverter> {
  private final Provider<Moshi> moshiProvider;

  public JsonConverter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonConverter get() {
    return newInstance(moshiProvider.get());
  }

  public static JsonConverter_Factory create(Provider<Moshi> moshiProvider) {
    return new JsonConverter_Factory(moshiProvider);
  }

  /**
   * Also callable without a provider when a Moshi is already at hand.
   */
  public static JsonConverter newInstance(Moshi moshi) {
    return new JsonConverter(moshi);
  }
}
