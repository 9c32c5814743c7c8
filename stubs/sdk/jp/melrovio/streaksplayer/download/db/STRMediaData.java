// Stand-in for the vendor player SDK's offline media store: the downloaded medias by asset id, kept in a file under filesDir.
package jp.melrovio.streaksplayer.download.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRMedia;

public class STRMediaData {
    /** Folder of the offline assets under filesDir; each asset has a folder named by its id. */
    public static final String BASE_DIR = "STRMovieFileDir";
    private static final String STORE_FILE = "STRMediaData.ser";
    private static final STRMediaData INSTANCE = new STRMediaData();

    private LinkedHashMap<String, STRMedia> medias;
    private File loadedFrom;

    private STRMediaData() {
    }

    public static STRMediaData getInstance() {
        return INSTANCE;
    }

    public synchronized STRMedia getMedia(Context context, String assetId) {
        return load(context).get(assetId);
    }

    public synchronized List<STRMedia> getAllMedia(Context context) {
        return new ArrayList<>(load(context).values());
    }

    /** Stores (or replaces) the media under its asset id. */
    public synchronized void putMedia(Context context, STRMedia media) {
        load(context).put(media.getAssetId(), media);
        save(context);
    }

    public synchronized void deleteAssetIds(Context context, ArrayList<String> assetIds) {
        if (load(context).keySet().removeAll(assetIds)) save(context);
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, STRMedia> load(Context context) {
        File file = storeFile(context);
        if (medias != null && file.equals(loadedFrom)) return medias;
        medias = new LinkedHashMap<>();
        loadedFrom = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                medias.putAll((LinkedHashMap<String, STRMedia>) in.readObject());
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // an unreadable store starts empty
            }
        }
        return medias;
    }

    private void save(Context context) {
        File file = storeFile(context);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(medias);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    private static File storeFile(Context context) {
        return new File(new File(context.getFilesDir(), BASE_DIR), STORE_FILE);
    }
}
