/*
 * Supplies the AttributesRepository interface by delegating to a specific
 * AttributesRepositoryModule instance instead of a shared singleton module. The module and three
 * providers are captured at construction. Each get() call resolves the AttributesApi,
 * QueryStringProvider and JsonConverter and passes them with the module to the static provide
 * method. That method calls the module and rejects a null result.
 */
package jp.jalmebex.attributes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.AttributesApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.attributes.AttributesRepository;
import jp.jalmebex.java.JsonConverter;

public final class AttributesRepositoryModule_ProvideAttributesRepositoryFactory implements Factory<AttributesRepository> {
  /**
   * Held as a concrete instance because the provide method is an instance method on the module, so
   * the same module object serves every get() call.
   */
  private final AttributesRepositoryModule module;

  private final Provider<AttributesApi> attributesApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public AttributesRepositoryModule_ProvideAttributesRepositoryFactory(
      AttributesRepositoryModule module, Provider<AttributesApi> attributesApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.module = module;
    this.attributesApiProvider = attributesApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public AttributesRepository get() {
    // The module is passed explicitly so the static provide method can be used without a factory
    // instance.
    return provideAttributesRepository(module, attributesApiProvider.get(), queryStringProvider.get(), jsonConverterProvider.get());
  }

  public static AttributesRepositoryModule_ProvideAttributesRepositoryFactory create(
      AttributesRepositoryModule module, Provider<AttributesApi> attributesApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new AttributesRepositoryModule_ProvideAttributesRepositoryFactory(module, attributesApiProvider, queryStringProvider, jsonConverterProvider);
  }

  public static AttributesRepository provideAttributesRepository(AttributesRepositoryModule module,
      AttributesApi attributesApi, QueryStringProvider queryStringProvider,
      JsonConverter jsonConverter) {
    // The module decides which AttributesRepository implementation is returned.
    // checkNotNullFromProvides turns a null return into an exception here.
    return Preconditions.checkNotNullFromProvides(module.provideAttributesRepository(attributesApi, queryStringProvider, jsonConverter));
  }
}
