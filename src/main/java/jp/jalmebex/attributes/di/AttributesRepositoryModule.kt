/*
 * Supplies the attributes repository to Dagger by building the implementation by hand from an API
 * client, a query-string provider and a JSON converter.
 */
package jp.jalmebex.attributes.di

import dagger.Module
import dagger.Provides
import jp.jalmebex.api.AttributesApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.attributes.AttributesRepository
import jp.jalmebex.attributes.AttributesRepositoryImpl
import jp.jalmebex.java.JsonConverter

@Module
class AttributesRepositoryModule {

    @Provides
    fun provideAttributesRepository(
        attributesApi: AttributesApi,
        queryStringProvider: QueryStringProvider,
        jsonConverter: JsonConverter
    ): AttributesRepository {
        // Unscoped, so each injection gets a new instance.
        return AttributesRepositoryImpl(attributesApi, queryStringProvider, jsonConverter)
    }
}
