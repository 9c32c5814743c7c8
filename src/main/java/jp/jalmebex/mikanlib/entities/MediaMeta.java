/*
 * Holds serializable metadata for one media item: two integer ids, a video id string and a list of
 * thumbnail tile URLs, all set through plain setters.
 */
package jp.jalmebex.mikanlib.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaMeta implements Serializable {

    private int mediaId;

    private int ovpId;

    private String ovpVideoId;

    /**
     * The getter returns this same list, so edits made through it change this object.
     */
    private ArrayList<String> thumbnailTileUrls;

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getOvpId() {
        return ovpId;
    }

    public void setOvpId(int ovpId) {
        this.ovpId = ovpId;
    }

    public String getOvpVideoId() {
        return ovpVideoId;
    }

    public void setOvpVideoId(String ovpVideoId) {
        this.ovpVideoId = ovpVideoId;
    }

    public ArrayList<String> getThumbnailTileUrls() {
        return thumbnailTileUrls;
    }

    public void setThumbnailTileUrls(ArrayList<String> thumbnailTileUrls) {
        this.thumbnailTileUrls = thumbnailTileUrls;
    }

    public boolean isThumbnailEmpty() {
        // True for a null list and for an empty one, so a freshly constructed object reports
        // empty.
        return this.thumbnailTileUrls == null || this.thumbnailTileUrls.isEmpty();
    }

}
