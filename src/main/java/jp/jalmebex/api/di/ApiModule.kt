/*
 * Builds the app's networking stack for Dagger and exposes each remote API interface as a
 * singleton. One Moshi instance feeds both the Retrofit converter and JsonConverter. One
 * OkHttpClient, carrying the device headers, the error interceptor and a logging interceptor, sits
 * under every Retrofit instance. The shared Retrofit is bound to the resolver's baseUrl, and each
 * provider either calls create on it directly or first derives a copy through newBuilder with a
 * base URL from BuildConfigResolver, so every API inherits the same client and converter. Dagger
 * resolves the graph by return type, so Moshi and the client are built before Retrofit, and
 * Retrofit before any API.
 */
package jp.jalmebex.api.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.AdvertisingsApi
import jp.jalmebex.api.AppsConfigApi
import jp.jalmebex.api.AttributeSetsApi
import jp.jalmebex.api.AttributesApi
import jp.jalmebex.api.BeaconApi
import jp.jalmebex.api.CanvasesApi
import jp.jalmebex.api.DownloadApi
import jp.jalmebex.api.EntitlementApi
import jp.jalmebex.api.EventsApi
import jp.jalmebex.api.LinkSetsApi
import jp.jalmebex.api.MasterApi
import jp.jalmebex.api.MetaApi
import jp.jalmebex.api.MetaDSearchApi
import jp.jalmebex.api.MetaReviewsApi
import jp.jalmebex.api.MigrationApi
import jp.jalmebex.api.MigrationOauthApi
import jp.jalmebex.api.NetworkErrorInterceptor
import jp.jalmebex.api.NotificationApi
import jp.jalmebex.api.OnetimeTokenApi
import jp.jalmebex.api.PalettesApi
import jp.jalmebex.api.PlaybackApi
import jp.jalmebex.api.RecommendApi
import jp.jalmebex.api.SessionApi
import jp.jalmebex.api.SessionMerchantApi
import jp.jalmebex.api.SingleToArrayAdapter
import jp.jalmebex.api.StreaksPlayBackApi
import jp.jalmebex.api.SubscriptionsApi
import jp.jalmebex.api.TermsApi
import jp.jalmebex.api.TokenApi
import jp.jalmebex.api.TrackApi
import jp.jalmebex.api.UNextLoginTokenApi
import jp.jalmebex.api.UserAccessHistoryApi
import jp.jalmebex.api.UserAuthApi
import jp.jalmebex.api.UserAuthGoogleApi
import jp.jalmebex.api.UserEntitlementApi
import jp.jalmebex.api.UserFavoriteApi
import jp.jalmebex.api.UserLogoutApi
import jp.jalmebex.api.UserMeApi
import jp.jalmebex.api.UserViewingBookmarkApi
import jp.jalmebex.api.UserViewingHistoryApi
import jp.jalmebex.api.UtilApi
import jp.jalmebex.java.JsonConverter

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object ApiModule {

    /**
     * This Moshi instance is injected both into provideRetrofit and into provideJsonConverter, so
     * both see the same set of adapter factories.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // Moshi consults added factories in the order they were added and ahead of its built-in
        // adapters, so a type claimed by KotlinJsonAdapterFactory never reaches
        // SingleToArrayAdapterFactory.
        return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(SingleToArrayAdapter.SingleToArrayAdapterFactory())
                .build()
    }

    /**
     * The client is passed to the shared Retrofit and carried into every newBuilder copy, so its
     * interceptors apply to requests for every base URL in this module.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(deviceService: DeviceService): OkHttpClient {
        // Application interceptors run in the order added: the header interceptor rewrites the
        // request first, NetworkErrorInterceptor sees that rewritten request, and the logging
        // interceptor is innermost; responses pass back through them in reverse order.
        val builder = OkHttpClient.Builder()
                .addInterceptor(object: Interceptor {
                    // MODEL and userAgentString are read on every call rather than when the client
                    // is built, so each request carries the values the service holds at that
                    // moment.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        // OkHttp requests are immutable, so a new one is built from the original.
                        // OkHttp adds its default User-Agent only when the request has none, so
                        // the value set here is the one sent.
                        val request = original.newBuilder()
                                .addHeader("X-P-Device-Model", deviceService.MODEL)
                                .addHeader("User-Agent", deviceService.userAgentString)
                                .build()
                        // Only the rebuilt request goes down the chain; the original is dropped
                        // here.
                        return chain.proceed(request)
                    }
                })
                .addInterceptor(NetworkErrorInterceptor())
        // With level NONE the logging interceptor passes traffic through without writing anything;
        // changing the level here affects every API at once.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE;
        builder.addInterceptor(interceptor);
        return builder.build()
    }

    /**
     * Acts as the template for every API. Retrofit requires a base URL whose path ends in a slash,
     * or build throws IllegalArgumentException. Interface paths resolve against it: a relative
     * path keeps the base's path segments, while a leading slash replaces them.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, buildConfigResolver: BuildConfigResolver, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(buildConfigResolver.baseUrl)
                .client(okHttpClient)
                .build()
    }

    /**
     * Uses the shared Retrofit as is, so calls go to baseUrl. create returns a proxy implementing
     * the interface, and each method's annotations are parsed on its first call.
     */
    @Provides
    @Singleton
    fun provideUserAccessHistoryApi(retrofit: Retrofit): UserAccessHistoryApi {
        return retrofit.create(UserAccessHistoryApi::class.java)
    }

    /**
     * newBuilder copies the shared client and converter factories into a new Retrofit, then sets
     * the base URL again from the same baseUrl property. This API therefore targets the same host
     * as those created directly, but through its own Retrofit instance.
     */
    @Provides
    @Singleton
    fun provideAdvertisingsApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): AdvertisingsApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(AdvertisingsApi::class.java)
    }

    /**
     * Same pattern as provideAdvertisingsApi: a separate Retrofit copy pointed at baseUrl.
     */
    @Provides
    @Singleton
    fun provideAttributesApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): AttributesApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(AttributesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserViewingBookmarkApi(retrofit: Retrofit): UserViewingBookmarkApi {
        return retrofit.create(UserViewingBookmarkApi::class.java)
    }

    /**
     * Separate Retrofit copy on baseUrl, sharing the client and Moshi converter.
     */
    @Provides
    @Singleton
    fun provideCanvasesApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): CanvasesApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(CanvasesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAppsConfigApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): AppsConfigApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(AppsConfigApi::class.java)
    }

    /**
     * Built straight from the shared Retrofit, so its paths resolve against baseUrl.
     */
    @Provides
    @Singleton
    fun provideDownloadApi(retrofit: Retrofit): DownloadApi {
        return retrofit.create(DownloadApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMetaDSearchApi(retrofit: Retrofit): MetaDSearchApi {
        return retrofit.create(MetaDSearchApi::class.java)
    }

    @Provides
    @Singleton
    fun provideEntitlementApi(retrofit: Retrofit): EntitlementApi {
        return retrofit.create(EntitlementApi::class.java)
    }

    /**
     * Separate Retrofit copy on baseUrl, like AdvertisingsApi.
     */
    @Provides
    @Singleton
    fun provideEventsApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): EventsApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(EventsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserFavoriteApi(retrofit: Retrofit): UserFavoriteApi {
        return retrofit.create(UserFavoriteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAttributeSetsApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): AttributeSetsApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(AttributeSetsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserAuthGoogleApi(retrofit: Retrofit): UserAuthGoogleApi {
        return retrofit.create(UserAuthGoogleApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserViewingHistoryApi(retrofit: Retrofit): UserViewingHistoryApi {
        return retrofit.create(UserViewingHistoryApi::class.java)
    }

    /**
     * This uses trackUrl from BuildConfigResolver and is shared with SessionMerchantApi.
     */
    @Provides
    @Singleton
    fun provideTrackApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): TrackApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.trackUrl).build().create(TrackApi::class.java)
    }

    /**
     * This uses trackUrl from BuildConfigResolver, like TrackApi.
     */
    @Provides
    @Singleton
    fun provideBeaconApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): BeaconApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.trackUrl).build().create(BeaconApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserAuthApi(retrofit: Retrofit): UserAuthApi {
        return retrofit.create(UserAuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserLogoutApi(retrofit: Retrofit): UserLogoutApi {
        return retrofit.create(UserLogoutApi::class.java)
    }

    /**
     * MasterApi is the only binding here on masterUrl. The copy keeps the shared client, so the
     * device headers and NetworkErrorInterceptor apply to this host too.
     */
    @Provides
    @Singleton
    fun provideMasterApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): MasterApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.masterUrl).build().create(MasterApi::class.java)
    }

    /**
     * Direct create on the shared instance, so this targets baseUrl.
     */
    @Provides
    @Singleton
    fun provideMetaApi(retrofit: Retrofit): MetaApi {
        return retrofit.create(MetaApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMetaReviewsApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): MetaReviewsApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(MetaReviewsApi::class.java)
    }

    @Provides
    @Singleton
    fun providePalettesApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): PalettesApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(PalettesApi::class.java)
    }

    @Provides
    @Singleton
    fun providePlaybackApi(retrofit: Retrofit): PlaybackApi {
        return retrofit.create(PlaybackApi::class.java)
    }

    /**
     * SessionApi and StreaksPlayBackApi are the two bindings on playbackProxyUrl. Each gets its
     * own Retrofit copy, and the two share only the client and converter.
     */
    @Provides
    @Singleton
    fun provideSessionApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): SessionApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.playbackProxyUrl).build().create(SessionApi::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }

    /**
     * This is the third binding on trackUrl, alongside TrackApi and BeaconApi, and each is built
     * from its own copy of the shared Retrofit.
     */
    @Provides
    @Singleton
    fun provideSessionMerchantApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): SessionMerchantApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.trackUrl).build().create(SessionMerchantApi::class.java)
    }

    @Provides
    @Singleton
    fun provideTermsApi(retrofit: Retrofit): TermsApi {
        return retrofit.create(TermsApi::class.java)
    }

    /**
     * TokenApi and OnetimeTokenApi both resolve their paths against tokenUrl.
     */
    @Provides
    @Singleton
    fun provideTokenApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): TokenApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.tokenUrl).build().create(TokenApi::class.java)
    }

    /**
     * The method name's spelling differs from the return type. Dagger ignores this because the
     * binding key is the return type, OnetimeTokenApi.
     */
    @Provides
    @Singleton
    fun provideOneTimeTokenApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): OnetimeTokenApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.tokenUrl).build().create(OnetimeTokenApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserMeApi(retrofit: Retrofit): UserMeApi {
        return retrofit.create(UserMeApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUtilApi(retrofit: Retrofit): UtilApi {
        return retrofit.create(UtilApi::class.java)
    }

    /**
     * Hands the same Moshi singleton to JsonConverter, so it has the same two adapter factories
     * registered as the Retrofit converter.
     */
    @Provides
    @Singleton
    fun provideJsonConverter(moshi: Moshi): JsonConverter {
        return JsonConverter(moshi)
    }

    /**
     * Separate Retrofit copy on baseUrl.
     */
    @Provides
    @Singleton
    fun provideLinkSetsApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): LinkSetsApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(LinkSetsApi::class.java)
    }

    /**
     * Shares playbackProxyUrl with SessionApi, from a separate Retrofit copy.
     */
    @Provides
    @Singleton
    fun provideStreaksPlayBackApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): StreaksPlayBackApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.playbackProxyUrl).build().create(StreaksPlayBackApi::class.java)
    }

    /**
     * Separate Retrofit copy on baseUrl.
     */
    @Provides
    @Singleton
    fun provideRecommendApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): RecommendApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(RecommendApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserEntitlementApi(retrofit: Retrofit): UserEntitlementApi {
        return retrofit.create(UserEntitlementApi::class.java)
    }

    /**
     * Named after its type rather than with a provide prefix. Dagger keys the binding by the
     * MigrationApi return type, so renaming the method does not affect injection sites.
     */
    @Provides
    @Singleton
    fun MigrationApi(retrofit: Retrofit): MigrationApi {
        return retrofit.create(MigrationApi::class.java)
    }

    /**
     * Same as the other baseUrl copies: a new Retrofit with the shared client and converter, bound
     * to SubscriptionsApi by return type.
     */
    @Provides
    @Singleton
    fun SubscriptionsApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): SubscriptionsApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(SubscriptionsApi::class.java)
    }

    /**
     * A Retrofit copy on baseUrl; as with MigrationApi, only the return type matters to Dagger.
     */
    @Provides
    @Singleton
    fun MigrationOauthApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): MigrationOauthApi {
        return retrofit.newBuilder().baseUrl(buildConfigResolver.baseUrl).build().create(MigrationOauthApi::class.java)
    }

    /**
     * Points a Retrofit copy at the resolver's login-token URL property, which no other provider
     * in this module uses; the shared client and converter still apply.
     */
    @Provides
    @Singleton
    fun uNextLoginTokenApi(retrofit: Retrofit, buildConfigResolver: BuildConfigResolver): UNextLoginTokenApi {
        // BaseUrlが異なる
        return retrofit.newBuilder().baseUrl(buildConfigResolver.uNextLoginToken).build().create(
            UNextLoginTokenApi::class.java)
    }
}
