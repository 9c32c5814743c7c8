// Stand-in for the video catalog SDK's callback of a video request.
package com.brightcove.player.edge;

import android.util.Log;

import com.brightcove.player.model.Video;

import java.util.List;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    /** Logs the errors; override to handle them. */
    public void onError(List<CatalogError> errors) {
        Log.e("VideoListener", "catalog request failed: " + errors);
    }
}
