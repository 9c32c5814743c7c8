/*
 * Holds the two Moshi adapters NetworkErrorInterceptor uses to parse error bodies, one for the
 * coded ErrorResponse shape and one for the shape without a code.
 */
@file:JvmName("NetworkErrorInterceptorKt")

package jp.jalmebex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.jalmebex.model.ErrorResponse
import jp.jalmebex.model.ErrorResponseWithoutCode

/**
 * Built once on first access with reflection-based Kotlin support, then shared by every
 * interceptor call.
 */
internal val responseBodyAdapter: JsonAdapter<ErrorResponse> = Moshi.Builder()
    .add(KotlinJsonAdapterFactory()).build().adapter(ErrorResponse::class.java)

internal val responseBodyAdapterWithoutCode: JsonAdapter<ErrorResponseWithoutCode> = Moshi.Builder()
    .add(KotlinJsonAdapterFactory()).build().adapter(ErrorResponseWithoutCode::class.java)
