/*
 * Moshi model holding the pay_method string as a nullable payMethod.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class PaymentMethod(
    /**
     * 支払い方法
     */
    @Json(name = "pay_method") val payMethod: String?
)
