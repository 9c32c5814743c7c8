// Stand-in for the vendor player SDK's media model: ids, sources, offline flag and the asset id downloads use.
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class STRMedia implements Serializable {
    private final String id;
    private final String refId;
    private final String projectId;
    private final ArrayList<STRSource> sources;
    private final boolean isOfflinePlay;
    /** Names the media's offline asset; each built media gets its own. */
    private final String assetId;

    private STRMedia(Builder builder) {
        this.id = builder.id;
        this.refId = builder.refId;
        this.projectId = builder.projectId;
        this.sources = builder.sources != null ? builder.sources : new ArrayList<>();
        this.isOfflinePlay = builder.isOfflinePlay;
        this.assetId = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public List<STRSource> getSources() {
        return sources;
    }

    public boolean isOfflinePlay() {
        return isOfflinePlay;
    }

    public String getAssetId() {
        return assetId;
    }

    @Override
    public String toString() {
        return "STRMedia(id=" + id + ", assetId=" + assetId + ", offline=" + isOfflinePlay + ", sources=" + sources + ")";
    }

    public static class Builder {
        private String id;
        private String refId;
        private String projectId;
        private ArrayList<STRSource> sources;
        private boolean isOfflinePlay;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder refId(String refId) {
            this.refId = refId;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder sources(List<STRSource> sources) {
            this.sources = new ArrayList<>(sources);
            return this;
        }

        public Builder isOfflinePlay(boolean isOfflinePlay) {
            this.isOfflinePlay = isOfflinePlay;
            return this;
        }

        public STRMedia build() {
            return new STRMedia(this);
        }
    }
}
