/*
 * Token-aware operations that return Flows. Each processor takes a caller's lambda that gets the
 * current UserToken and returns the Flow to run. The tokenProcessor forms also pass a nullable
 * exception code.
 */
package jp.jalmebex.tokenusecase

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

/**
 * The second tokenProcessor adds a nullable error-broadcast flag that defaults to false.
 */
interface TokenUseCase {

    /**
     * トークンチェッカー
     */
    fun tokenChecker(): Flow<Boolean>

    /**
     * セッションプロセッサ
     */
    fun <T> sessionProcessor(process: (userToken: UserToken) -> Flow<T>): Flow<T>

    /**
     * トークンプロセッサ
     */
    fun <T> tokenProcessor(process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T>

    /**
     * トークンプロセッサ
     *
     * エラー ブロードキャストを設定する、しないを選択可能
     */
    fun <T> tokenProcessor(@Suppress("SameParameterValue") notErrorBroadcast: Boolean? = false, process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T>
}
