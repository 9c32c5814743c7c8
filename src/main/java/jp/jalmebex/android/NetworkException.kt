/*
 * Models network failures as a sealed family of IOException subtypes, so callers can catch them as
 * IO errors or branch over every case with when. Most cases carry no data. NetworkError keeps a
 * message, a status code and an optional error code, InvalidCredentialError keeps a message, and
 * Other wraps a message with its cause.
 */
package jp.jalmebex.android

import java.io.IOException

sealed class NetworkException : IOException() {
    data class NetworkError(
        override val message: String?,
        val statusCode: Int,
        val errorCode: Int? = null,
    ) : NetworkException()

    class NetworkTimeout : NetworkException()

    class InvalidTokenError : NetworkException()

    class InvalidRefreshTokenError : NetworkException()

    class PlaybackSessionError : NetworkException()

    class UnAuthorizedError : NetworkException()

    class MultipleViewingError : NetworkException()

    class NotViewingRightsError : NetworkException()

    class SuspensionOfRightsError : NetworkException()

    class ContractStatusUpdateFailureError : NetworkException()

    data class InvalidCredentialError(override val message: String?) : NetworkException()

    class NotExistMetaError : NetworkException()

    class NotVideoError : NetworkException()

    /**
     * Belongs to this sealed family and is not java.net.UnknownHostException, so catching one does
     * not catch the other.
     */
    class UnknownHostException : NetworkException()

    data class Other(override val message: String?, override val cause: Throwable?) : NetworkException()
}
