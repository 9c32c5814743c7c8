// Stand-in for the vendor player SDK's media source: stream URL, delivery method, DRM key systems, metrics.
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;

public class STRSource implements Serializable {
    private final String videoUrl;
    private final DeliveryMethod deliveryMethod;
    private final ArrayList<KeySystems> keySystem;
    private final STRMetrics metrics;
    private Integer securityLevel;

    private STRSource(Builder builder) {
        this.videoUrl = builder.videoUrl;
        this.deliveryMethod = builder.deliveryMethod;
        this.keySystem = builder.keySystems;
        this.metrics = builder.metrics;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    /** The source's key systems, or null for a clear (DRM-free) source. */
    public List<KeySystems> getKeySystem() {
        return keySystem;
    }

    public boolean isDRM() {
        return keySystem != null && !keySystem.isEmpty();
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    @Override
    public String toString() {
        return "STRSource(videoUrl=" + videoUrl + ", deliveryMethod=" + deliveryMethod
                + ", drm=" + isDRM() + ", securityLevel=" + securityLevel + ", metrics=" + metrics + ")";
    }

    public static class Builder {
        private final String videoUrl;
        private final DeliveryMethod deliveryMethod;
        private ArrayList<KeySystems> keySystems;
        private STRMetrics metrics;

        public Builder(String videoUrl, DeliveryMethod deliveryMethod) {
            this.videoUrl = videoUrl;
            this.deliveryMethod = deliveryMethod;
        }

        public Builder keySystems(ArrayList<KeySystems> keySystems) {
            this.keySystems = keySystems;
            return this;
        }

        public Builder metrics(STRMetrics metrics) {
            this.metrics = metrics;
            return this;
        }

        public STRSource build() {
            return new STRSource(this);
        }
    }
}
