// Stand-in for the vendor player SDK's DRM key system (licence URL and DRM type of a source).
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

import jp.melrovio.streaksplayer.enums.DrmType;

public class KeySystems implements Serializable {
    private final String licenseUrl;
    private final DrmType drmType;

    private KeySystems(String licenseUrl, DrmType drmType) {
        this.licenseUrl = licenseUrl;
        this.drmType = drmType;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public DrmType getDrmType() {
        return drmType;
    }

    public static class Builder {
        private String licenseUrl;
        private DrmType drmType;

        public Builder licenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
            return this;
        }

        public Builder drmType(DrmType drmType) {
            this.drmType = drmType;
            return this;
        }

        public KeySystems build() {
            return new KeySystems(licenseUrl, drmType);
        }
    }
}
