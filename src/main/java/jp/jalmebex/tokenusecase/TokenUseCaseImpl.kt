/*
 * Runs caller flows that need the stored active profile id and user token, and recovers from
 * invalid-token errors by refreshing the token and restarting. tokenProcessor and tokenChecker
 * share one pipeline: two single-value preference reads are combined, the inner flow runs under
 * transformLatest, retryWhen refreshes and stores a new token, and catch turns a failed refresh
 * into deleting user data plus a local broadcast. Because the reads sit inside flow builders, each
 * retry re-reads the newly stored token. sessionProcessor reads the token once and has no retry or
 * error handling.
 */
package jp.jalmebex.tokenusecase

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.token.TokenRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest

import timber.log.Timber

class TokenUseCaseImpl @Inject constructor(@ApplicationContext private val appContext: Context, private val tokenRepository: TokenRepository, private val preferenceRepository: PreferenceRepository) : TokenUseCase {

    override fun <T> tokenProcessor(process: (Int?, UserToken) -> Flow<T>): Flow<T> {
        // Passing false means a failed refresh does broadcast, since false.not() == true holds
        // below.
        return tokenProcessor(false, process)
    }

    override fun <T> tokenProcessor(notErrorBroadcast: Boolean?, process: (Int?, UserToken) -> Flow<T>): Flow<T> {
        val profileFlow = flow {
            // Emits null when no profile is stored, because of the safe call on id.
            emit(preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)?.id)
        }
        val userTokenFlow = flow {
            emit(preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java))
        }
        // Each source emits exactly once, so combine yields one pair per collection, and a retry
        // re-runs both reads.
        return profileFlow.combine(userTokenFlow) { profileId, userToken -> profileId to userToken }
            .transformLatest { (id, token) ->
                // Signed out, the token is null: processors written for that take UserToken?.
                @Suppress("UNCHECKED_CAST")
                emitAll((process as (Int?, UserToken?) -> Flow<T>)(id, token))
            }.retryWhen { exception, count ->
                Timber.d("token Process Error : $exception, attempt : $count")
                // On an invalid token, refresh it and retry up to the limit
                when {
                    // Only InvalidTokenError triggers a refresh; every other exception returns
                    // false, reaches catch and is rethrown there.
                    exception is NetworkException.InvalidTokenError -> {
                        try {
                            // The token is read again from preferences rather than taken from the
                            // combined pair. If the refresh throws InvalidRefreshTokenError, it
                            // leaves retryWhen and is handled by catch below.
                            val userToken = preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
                            val refreshUserToken = tokenRepository.refreshUserToken(userToken)
                            preferenceRepository.putObject(PreferenceKey.USER_TOKEN, refreshUserToken)
                        } catch (e: NetworkException.InvalidRefreshTokenError) {
                            Timber.e("TokenRefresh failed.")
                            throw e
                        }
                        // The refresh has already run before this check. count starts at 0, so
                        // counts 0 to 3 retry (four retries), and the error at count 4 goes
                        // downstream, where catch rethrows it.
                        count <= TOKEN_ERROR_RETRY_COUNT
                    }

                    else                                       -> false
                }
            }.catch { exception ->
                if (exception is NetworkException.InvalidRefreshTokenError) {
                    // A null flag gives null?.not() == null, which is not true, so only an
                    // explicit false broadcasts. Either branch ends the flow normally without
                    // emitting.
                    if (notErrorBroadcast?.not() == true){
                        Timber.d("TokenRefresh error broadcast")
                        // User data is deleted before the broadcast, so receivers already see the
                        // cleared state.
                        preferenceRepository.deleteUserData()
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("ACTION_REFRESH_TOKEN_ERROR"))
                    }else{
                        Timber.d("TokenRefresh not error broadcast")
                    }
                } else {
                    throw exception
                }

            }
    }

    override fun <T> sessionProcessor(process: (UserToken) -> Flow<T>): Flow<T> {
        // Read once when this method is called, not when the flow is collected. A null token is
        // passed through to process.
        val userTokenFlow = preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
        return flowOf(userTokenFlow)
            .transformLatest { token ->
                @Suppress("UNCHECKED_CAST")
                emitAll((process as (UserToken?) -> Flow<T>)(token))
            }
    }

    override fun tokenChecker(): Flow<Boolean> {
        val profileFlow = flow {
            emit(preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)?.id)
        }
        val userTokenFlow = flow {
            emit(preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java))
        }
        return profileFlow.combine(userTokenFlow) { profileId, userToken -> profileId to userToken }
            .transformLatest { (id, token) ->
                emitAll(tokenRepository.isUserTokenValid(token).map { it.result }.catch {
                    // An HTTP 401 is mapped to InvalidTokenError so the retryWhen below refreshes
                    // the token. For example, a NetworkError with status 500 is rethrown
                    // unchanged.
                    if (it is NetworkException.NetworkError && it.statusCode == 401) {
                        throw NetworkException.InvalidTokenError()
                    } else {
                        throw it
                    }
                })
            }.retryWhen { exception, count ->
                Timber.d("tokenChecker Error : $exception, attempt : $count")
                // On an invalid token, refresh it and retry up to the limit
                when {
                    exception is NetworkException.InvalidTokenError -> {
                        try {
                            val userToken = preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
                            val refreshUserToken = tokenRepository.refreshUserToken(userToken)
                            preferenceRepository.putObject(PreferenceKey.USER_TOKEN, refreshUserToken)
                        } catch (e: NetworkException.InvalidRefreshTokenError) {
                            Timber.e("TokenRefresh failed.")
                            throw e
                        }
                        count <= TOKEN_ERROR_RETRY_COUNT
                    }

                    else                                       -> false
                }
            }.catch { exception ->
                if (exception is NetworkException.InvalidRefreshTokenError) {
                    // Unlike tokenProcessor, there is no flag here: a failed refresh always
                    // deletes user data and broadcasts.
                    preferenceRepository.deleteUserData()
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("ACTION_REFRESH_TOKEN_ERROR"))
                } else {
                    throw exception
                }
            }
    }

    companion object {
        /**
         * Upper bound compared against the zero-based retry count in both retryWhen blocks.
         */
        private const val TOKEN_ERROR_RETRY_COUNT = 3
    }
}
