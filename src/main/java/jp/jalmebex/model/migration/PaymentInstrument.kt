/*
 * Moshi wrapper nesting a nullable PaymentMethod under the payment_method key.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class PaymentInstrument(
    /**
     * 支払い方法
     */
    @Json(name = "payment_method") val paymentMethod: PaymentMethod?
)
