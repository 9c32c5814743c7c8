/*
 * OkHttp interceptor that turns HTTP error statuses into NetworkException subclasses. It reads the
 * whole body into a string once, then branches on status: 204, 400, 401, 403, 404 and 500 to 511
 * throw, and every other status is rebuilt around the buffered text. For 400, 401 and 403 the
 * error code parsed from the body picks the exception. An outer catch maps timeouts and unknown
 * hosts, rethrows NetworkException and IOException unchanged, and wraps the rest in Other.
 */
package jp.jalmebex.api

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import jp.jalmebex.android.NetworkException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class NetworkErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalResponse = chain.proceed(chain.request())
            // A body can be read only once, so this text is reused both for error parsing and for
            // rebuilding the passthrough body.
            val responseText = originalResponse.body?.string()
            when (originalResponse.code) {
                // Throwing here means a 204 never reaches the converter as an empty success.
                204 -> {
                    // ここが返ってきたらメタ情報が無い
                    throw NetworkException.NotExistMetaError()
                }

                // 400
                400 -> {
                    // Tries the shape without a code first; on a JsonDataException the catch below
                    // reparses the same text as ErrorResponse.
                    try {
                        val errorBody = responseText
                            ?.let { responseBodyAdapterWithoutCode.fromJson(it) }
                        // Order matters because both branches test invalid_grant: with type
                        // playback_session it gives PlaybackSessionError, and with any other type
                        // or none it gives InvalidRefreshTokenError.
                        throw if (errorBody?.message == "invalid_grant" && errorBody?.type == "playback_session") {
                            NetworkException.PlaybackSessionError()
                        } else if (errorBody?.message == "invalid_grant") {
                            NetworkException.InvalidRefreshTokenError()
                        } else {
                            // Any other message, including a null body or null message, becomes a
                            // generic NetworkError carrying 400.
                            NetworkException.NetworkError(
                                errorBody?.message,
                                originalResponse.code
                            )
                        }
                    } catch (e: JsonDataException) {
                        // If this second parse also fails, its exception escapes to the outer
                        // catch instead of producing a 400-specific error.
                        val errorBody = responseText
                            ?.let { responseBodyAdapter.fromJson(it) }
                        Firebase.crashlytics.log(originalResponse.toString())
                        // Example: code 2020 gives NotVideoError; code 10 or no error object gives
                        // NetworkError with the body message, 400 and that code.
                        throw when (errorBody?.error?.code) {
                            2020 -> {
                                NetworkException.NotVideoError()
                            }

                            else -> {
                                NetworkException.NetworkError(
                                    errorBody?.error?.message,
                                    originalResponse.code,
                                    errorBody?.error?.code
                                )
                            }
                        }
                    }
                }

                // 401
                401 -> {
                    // There is no local catch here, so an unparseable 401 body leaves through the
                    // outer catch rather than a 401 branch.
                    val errorBody = responseText
                        ?.let { responseBodyAdapter.fromJson(it) }
                    Firebase.crashlytics.log(originalResponse.toString())
                    // Any code other than 2, 2041 and 10000, including none, falls back to
                    // NetworkError built from the HTTP reason phrase, not the body message.
                    throw when (errorBody?.error?.code) {
                        2 -> {
                            NetworkException.InvalidTokenError()
                        }

                        2041 -> {
                            NetworkException.UnAuthorizedError()
                        }

                        10000 -> {
                            NetworkException.InvalidCredentialError(
                                errorBody?.error?.message
                            )
                        }

                        else -> {
                            NetworkException.NetworkError(
                                originalResponse.message,
                                originalResponse.code
                            )
                        }
                    }
                }

                // 403
                403 -> {
                    // パースに失敗した場合はログを出してnull扱い
                    val errorBody = responseText
                        ?.let {
                            // Unlike 400 and 401, a parse failure here is logged and treated as no
                            // body, so a 403 still ends in one of the exceptions below.
                            try {
                                responseBodyAdapter.fromJson(it)
                            } catch (e: Throwable) {
                                Timber.e(e)
                                null
                            }
                        }
                    Firebase.crashlytics.log(originalResponse.toString())
                    // Example: code 2056 gives NotViewingRightsError; an unparseable body gives
                    // NetworkError with the reason phrase, 403 and a null code.
                    throw when (errorBody?.error?.code) {
                        2050 -> {
                            NetworkException.MultipleViewingError()
                        }

                        2056 -> {
                            NetworkException.NotViewingRightsError()
                        }

                        2065 -> {
                            NetworkException.SuspensionOfRightsError()
                        }

                        2066 -> {
                            NetworkException.ContractStatusUpdateFailureError()
                        }

                        else -> {
                            NetworkException.NetworkError(
                                originalResponse.message,
                                originalResponse.code,
                                errorBody?.error?.code
                            )
                        }
                    }
                }

                // 404
                404 -> {
                    // Not-found and server errors ignore the body and use only the HTTP reason
                    // phrase and status.
                    throw NetworkException.NetworkError(originalResponse.message, originalResponse.code)
                }

                in 500..511 -> {
                    // The range stops at 511, so a status such as 599 falls to the passthrough
                    // branch.
                    throw NetworkException.NetworkError(originalResponse.message, originalResponse.code)
                }

                // 上記以外は全てbodyをいじらずに返す
                else -> {
                    // A fresh body is needed because reading responseText above emptied the
                    // original one.
                    originalResponse
                        .newBuilder()
                        .body(responseText?.let {
                            it.toResponseBody(originalResponse.body?.contentType())
                        })
                        .build()
                }
            }
        } catch (e: Throwable) {
            Timber.d("catch error $e")
            throw when (e) {
                // タイムアウト
                is SocketTimeoutException -> {
                    NetworkException.NetworkTimeout()
                }
                // 接続失敗
                is UnknownHostException -> {
                    NetworkException.UnknownHostException()
                }

                is NetworkException, is IOException -> {
                    // すでにNetworkExceptionが設定されている場合とNetwork通信で失敗した場合は何もしない。
                    e
                }

                else -> {
                    // Other failures, such as a JsonDataException from an unguarded parse, become
                    // Other with e's message and e's own cause, not e itself.
                    NetworkException.Other(e.message, e.cause)
                }
            }
        }
    }
}
