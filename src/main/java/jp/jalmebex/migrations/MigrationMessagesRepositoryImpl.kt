/*
 * Wraps four remote calls behind MigrationRepository, each in a cold Flow that calls its API only
 * when collected and emits that one response. The subscription and OAuth calls first build a
 * header map from the access token and id of the given UserToken. Each call then builds its own
 * query map through QueryStringProvider before it calls the API. No state is kept between calls,
 * so the methods can be called in any order, and any exception from a builder or an API reaches
 * the collector.
 */
package jp.jalmebex.migrations

import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.api.MigrationApi
import jp.jalmebex.api.MigrationOauthApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.SubscriptionsApi
import jp.jalmebex.api.UNextLoginTokenApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.migration.MigrationMessages
import jp.jalmebex.model.migration.MigrationOauth
import jp.jalmebex.model.migration.Subscriptions
import jp.jalmebex.model.migration.UNextLoginToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MigrationMessagesRepositoryImpl @Inject constructor(
    private val migrationApi: MigrationApi,
    private val subscriptionsApi: SubscriptionsApi,
    private val migrationOauthApi: MigrationOauthApi,
    private val uNextLoginTokenApi: UNextLoginTokenApi,
    private val queryStringProvider: QueryStringProvider,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val buildConfigResolver: BuildConfigResolver
) : MigrationRepository {

    /**
     * Nothing is fetched until the flow is collected, and collecting it again repeats the request.
     * The endpoint argument comes from buildConfigResolver.migrationMessages.
     */
    override fun getMigrationMessages(): Flow<MigrationMessages> = flow {
        emit(migrationApi.getMigrationMessages(buildConfigResolver.migrationMessages))
    }

    override fun getSubscriptions(userId: Int?, userToken: UserToken?): Flow<Subscriptions> = flow {
        // The header takes both values from userToken, so a null userToken passes null for both
        // the token and the id to the builder.
        val header = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // The four statuses travel as one comma-joined value under STATUS, so changing the filter
        // means editing this string. The three flags ask for course, payment method and payment
        // instrument data along with each subscription.
        val queryString = queryStringProvider.QueryMapBuilder()
            .addParameter(
                queryString = QueryStringProvider.QueryStringKey.WITH_COURSE,
                value = true
            )
            .addParameter(
                queryString = QueryStringProvider.QueryStringKey.STATUS,
                value = "trial,contracted,applied_cancel,waiting_apply_cancel"
            )
            .addParameter(
                queryString = QueryStringProvider.QueryStringKey.WITH_PAYMENT_METHOD,
                value = true
            )
            .addParameter(
                queryString = QueryStringProvider.QueryStringKey.WITH_PAYMENT_INSTRUMENT,
                value = true
            )
            .build()
        emit(subscriptionsApi.getSubscriptions(header, queryString))
    }

    override fun getOauth(userId: Int?, userToken: UserToken?): Flow<MigrationOauth> = flow {
        val header = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // DEST is the only query parameter, and it is set to "plain_json".
        val queryString = queryStringProvider.QueryMapBuilder()
            .addParameter(
                queryString = QueryStringProvider.QueryStringKey.DEST,
                value = "plain_json"
            )
            .build()
        emit(migrationOauthApi.getOauth(header, queryString))
    }

    /**
     * This call sends no header; the given token goes only into the query map, under the JWS key.
     */
    override fun getUNextLoginToken(token: String): Flow<UNextLoginToken> = flow {
        val queryString = queryStringProvider.QueryMapBuilder()
            .addParameter(
                queryString = QueryStringProvider.QueryStringKey.JWS,
                value = token
            )
            .build()
        emit(uNextLoginTokenApi.getUNextLoginToken(queryString))
    }
}
