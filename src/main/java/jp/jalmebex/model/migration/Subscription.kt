/*
 * One subscription's payment method ID and payment info; the method string sits at
 * paymentInstrument?.paymentMethod?.payMethod.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class Subscription(
    /**
     * 決済手段 ID
     */
    @Json(name = "payment_method_id") val paymentMethodId: Int?,

    /**
     * 支払情報
     */
    @Json(name = "payment_instrument") val paymentInstrument: PaymentInstrument?
)
