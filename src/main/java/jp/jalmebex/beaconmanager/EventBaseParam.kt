package jp.jalmebex.beaconmanager

/**
 * Groups position, display size, delivery type, full-screen state and extra log parameters.
 */
data class EventBaseParam(
    val currentPos: Int,
    val displaySize: String,
    val deliveryType: DeliveryType,
    val isFullScreen: Boolean,
    val logParams: Map<String, String>
)
