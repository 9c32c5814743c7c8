/*
 * Subscription list; with no @Json name, it reads the JSON key subscriptions.
 */
package jp.jalmebex.model.migration

data class Subscriptions(
    /**
     * 定期購入
     */
    val subscriptions: List<Subscription>?
)
