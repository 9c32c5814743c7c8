// Stand-in for the vendor player SDK's offline manager: downloads a media's source file under filesDir and reports start, progress, completion.
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import jp.melrovio.streaksplayer.download.db.STRMediaData;
import jp.melrovio.streaksplayer.model.STRDownloadOptions;
import jp.melrovio.streaksplayer.model.STRDownloadStatus;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;

/**
 * Requests run one at a time on a worker thread, which also calls the listeners. A media's
 * first source is fetched to filesDir/STRMovieFileDir/(assetId)/media and the media is recorded
 * in {@link STRMediaData}. A licence request succeeds for a media that has a source.
 */
public class STROfflinePlaybackManager {
    private static final String MEDIA_FILE = "media";
    private static final STROfflinePlaybackManager INSTANCE = new STROfflinePlaybackManager();
    private static Context appContext;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "offline-download");
        thread.setDaemon(true);
        return thread;
    });
    private final List<STROfflinePlaybackManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    private final AtomicInteger pending = new AtomicInteger();
    private volatile STROfflinePlaybackManagerLicenseListener lisenceListener;
    private volatile STROfflinePlaybackManagerErrorListener errorListener;

    private STROfflinePlaybackManager() {
    }

    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static STROfflinePlaybackManager getInstance() {
        return INSTANCE;
    }

    public STROfflinePlaybackManagerLicenseListener getLisenceListener() {
        return lisenceListener;
    }

    public void setLisenceListener(STROfflinePlaybackManagerLicenseListener listener) {
        lisenceListener = listener;
    }

    public void clearLicenseListener() {
        lisenceListener = null;
    }

    public void setErrorListener(STROfflinePlaybackManagerErrorListener listener) {
        errorListener = listener;
    }

    public void clearErrorListener() {
        errorListener = null;
    }

    public void addListener(STROfflinePlaybackManagerListener listener) {
        listeners.add(listener);
    }

    public void clearListener() {
        listeners.clear();
    }

    public void requestLicenseDownload(STRMedia media) {
        worker.execute(() -> {
            STROfflinePlaybackManagerLicenseListener listener = lisenceListener;
            if (listener == null) return;
            if (media.getSources().isEmpty()) {
                listener.onError(media.getAssetId(), new IllegalArgumentException("media has no source"));
            } else {
                listener.onSuccess(media.getAssetId());
            }
        });
    }

    public void requestMediaDownload(STRMedia media, STRDownloadOptions options) {
        String assetId = media.getAssetId();
        cancelled.remove(assetId);
        pending.incrementAndGet();
        worker.execute(() -> {
            try {
                download(media, options);
            } finally {
                if (pending.decrementAndGet() == 0) {
                    for (STROfflinePlaybackManagerListener l : listeners) l.onAllComplete();
                }
            }
        });
    }

    /** Stops the asset's download if it is running or waiting; what was fetched is removed. */
    public void cancelAssetDownload(String assetId) {
        if (assetId != null) cancelled.add(assetId);
    }

    /** Forgets the asset: its record and its media file go; other files in its folder stay. */
    public void removeDownloadAssetId(String assetId) {
        if (assetId == null) return;
        Context context = requireContext();
        STRMediaData.getInstance().deleteAssetIds(context, new ArrayList<>(Collections.singletonList(assetId)));
        new File(assetDir(context, assetId), MEDIA_FILE).delete();
    }

    private void download(STRMedia media, STRDownloadOptions options) {
        String assetId = media.getAssetId();
        if (cancelled.remove(assetId)) return;
        Context context = requireContext();
        STRMediaData.getInstance().putMedia(context, media);
        for (STROfflinePlaybackManagerListener l : listeners) l.onRequested(assetId);

        if (!options.allowsCellularDownload && isMetered(context)) {
            fail(assetId, new STRDownloadException(assetId, "download over a metered network is not allowed", null));
            return;
        }
        if (media.getSources().isEmpty()) {
            fail(assetId, new STRDownloadException(assetId, "media has no source", null));
            return;
        }
        STRSource source = media.getSources().get(0);
        File target = new File(assetDir(context, assetId), MEDIA_FILE);
        try {
            if (!fetch(assetId, source.getVideoUrl(), target)) {
                target.delete();
                return;
            }
        } catch (IOException e) {
            target.delete();
            STROfflinePlaybackManagerErrorListener onError = errorListener;
            if (onError != null) onError.onError(e);
            for (STROfflinePlaybackManagerListener l : listeners) l.onException(assetId, e);
            return;
        }
        for (STROfflinePlaybackManagerListener l : listeners) l.onComplete(assetId);
    }

    /** Fetches url into target, reporting progress; false when the download was cancelled. */
    private boolean fetch(String assetId, String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            long total = connection.getContentLengthLong();
            target.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled.remove(assetId)) return false;
                    out.write(buffer, 0, n);
                    done += n;
                    STRDownloadStatus status = new STRDownloadStatus(done, total > 0 ? total : -1);
                    for (STROfflinePlaybackManagerListener l : listeners) l.onProgress(assetId, status);
                }
            }
            if (total <= 0) {
                STRDownloadStatus status = new STRDownloadStatus(done, done);
                for (STROfflinePlaybackManagerListener l : listeners) l.onProgress(assetId, status);
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }

    private void fail(String assetId, STRDownloadException e) {
        STROfflinePlaybackManagerErrorListener onError = errorListener;
        if (onError != null) onError.onError(e);
        for (STROfflinePlaybackManagerListener l : listeners) l.onError(e);
    }

    private static boolean isMetered(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity != null && connectivity.isActiveNetworkMetered();
    }

    private static File assetDir(Context context, String assetId) {
        return new File(new File(context.getFilesDir(), STRMediaData.BASE_DIR), assetId);
    }

    private static Context requireContext() {
        if (appContext == null) throw new IllegalStateException("setContext must be called first");
        return appContext;
    }

    public interface STROfflinePlaybackManagerLicenseListener {
        void onSuccess(String assetId);

        void onError(String assetId, Exception error);
    }

    /** Told of every download error before the listeners are; its answer does not change that. */
    public interface STROfflinePlaybackManagerErrorListener {
        boolean onError(Exception e);
    }

    public interface STROfflinePlaybackManagerListener {
        void onRequested(String downloadAssetId);

        void onProgress(String downloadAssetId, STRDownloadStatus downloadStatus);

        void onComplete(String downloadAssetId);

        void onError(STRDownloadException e);

        void onAllComplete();

        void onException(String downloadAssetId, Exception e);
    }
}
