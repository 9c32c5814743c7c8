/*
 * Delivery-type codes, each with the string value it is sent as.
 */
package jp.jalmebex.beaconmanager

enum class DeliveryType(val value: String) {
    EPISODE("001"),
    LIVE("003"),
    LINEAR("004"),
    INVALID("999")
}
