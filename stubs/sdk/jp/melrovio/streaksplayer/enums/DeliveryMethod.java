// Stand-in for the vendor player SDK's delivery method enum: the stream formats and their MIME type names.
package jp.melrovio.streaksplayer.enums;

public enum DeliveryMethod {
    HLS("application/x-mpegURL"),
    DASH("application/dash+xml"),
    MP4("video/mp4");

    private final String deliveryMethodName;

    DeliveryMethod(String deliveryMethodName) {
        this.deliveryMethodName = deliveryMethodName;
    }

    public String getDeliveryMethodName() {
        return deliveryMethodName;
    }
}
