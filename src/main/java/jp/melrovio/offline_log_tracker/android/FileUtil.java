/*
 * Appends timestamped lines to a log file, first renaming the file aside once it grows past a size
 * limit and refusing the write when free storage would fall under a reserve. It also zips a list
 * of files into one archive, deletes files, lists the plain files in logs/ by name, and builds the
 * log and zip file names. writeLog and archive share one static lock, and the shared date
 * formatter is reset to the caller's time zone on each write, so appends and renames of the same
 * file do not overlap.
 */
package jp.melrovio.offline_log_tracker.android;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 複数のクラスから利用するメソッド
 */
public class FileUtil {


    public static final String TAG = "FileUtil";

    /**
     * Monitor shared by writeLog and archive; logRotate holds it only when called from writeLog.
     */
    private static final Object lock = new Object();
    private static final String LOG_ARCHIVE_DIR = "logs/archive/";
    private static final String LOG_PARENT_DIR = "logs/";
    /**
     * A single SimpleDateFormat, which is not thread-safe, and whose zone is changed on each
     * write, so it is only used inside the lock.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS z Z");


    /**
     * Converts between units: 200 * 1024 * 1024 gives 209,715,200 bytes.
     */
    public static final int FILE_SIZE_UNIT = 1024;

    /**
     * ログをファイルへ書き込む
     *
     * @param text        書き込み内容
     * @param logFile     書き込み先ファイル
     * @param timeZone    タイムゾーン
     * @param leaveSizeMb 書き込み後に残す最低ストレージ容量
     * @param logfileSize ログファイルサイズ制限
     * @return 書き込み成否
     * @throws IOException
     */
    synchronized public static boolean writeLog(
            String text
            , File logFile
            , TimeZone timeZone
            , long leaveSizeMb
            , long logfileSize
    ) throws IOException {
        // A null file gives false without throwing, as full storage or a failed rotation also do.
        if (logFile == null) {
            return false;
        }
        synchronized (lock) {
            BufferedWriter bw = null;
            File parent = logFile.getParentFile();
            if (!parent.exists()) {
                // mkdir creates only the last level, so logs/ must sit directly inside a directory
                // that already exists.
                parent.mkdir();
            }

            // 現在時刻を取得
            Date date = new Date();
            // Set on every call because another caller may have left the shared formatter on a
            // different zone.
            sdf.setTimeZone(timeZone);

            // The prefix is the date, time with milliseconds, zone name and numeric offset, then a
            // space before the text.
            text = sdf.format(date) + " " + text;
            // 空容量がまだあるかチェック
            if (getFreeStrageSize() - text.getBytes().length < leaveSizeMb) {
                // leaveSizeMb is compared directly with bytes here, and SimpleWebServer passes
                // bytes: with 300 MB free, a 60-byte line and a 200 MB reserve, the write goes
                // ahead.
                return false;
            }
            // ログローテート
            if (!logRotate(logFile, logfileSize)) {
                // Rotating before the append makes the new line start a fresh file once the old
                // one is renamed; a failed rename stops the write instead of growing the file past
                // the limit.
                return false;
            }

            try {
                // Opened in append mode, so the file is created if absent; OutputStreamWriter uses
                // the platform default charset.
                FileOutputStream out = new FileOutputStream(logFile, true);
                bw = new BufferedWriter(new OutputStreamWriter(out));
                bw.write(text);
                bw.newLine();
                bw.flush();
            } catch (IOException e) {
                throw e;
            } finally {
                if (bw != null) {
                    try {
                        // A failure on close is ignored because the line was already flushed.
                        bw.close();
                    } catch (IOException ee) {
                    }
                }
            }
        }
        return true;
    }

    private static long getFreeStrageSize() {
        // Available blocks times block size gives the bytes an app may still use on the data
        // partition.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    /**
     * ファイルをアーカイブディレクトにアーカイブ
     *
     * @param targetFile アーカイブ対象ファイル
     */
    public static void archive(File targetFile) {
        synchronized (lock) {
            // getNameAndExtension returns null for a name without a dot, so the target needs an
            // extension or .first throws NullPointerException.
            Pair<String, String> nameAndExtension = getNameAndExtension(targetFile);
            // For "log.txt" at time T in milliseconds the new name is "log_T.txt" in the same
            // directory.
            File dest = new File(targetFile.getParent()
                    , nameAndExtension.first + "_" + String.valueOf(System.currentTimeMillis()) + nameAndExtension.second);

            // The rename result is not checked; on failure the file simply stays where it is.
            targetFile.renameTo(dest);
        }
    }

    /**
     * ログのローテーションを行う
     *
     * @param file        状態を確認するファイル
     * @param logfileSize ファイルサイズ制限
     * @return 成否
     */
    public static boolean logRotate(File file, long logfileSize) {
        boolean success = true;
        // The test is strictly greater, so a file exactly at the limit gets one more line; an
        // absent file has length 0 and is not rotated.
        if (file.length() > logfileSize) {
            Pair<String, String> nameAndExtension = getNameAndExtension(file);
            File dest = new File(file.getParent()
                    , nameAndExtension.first + "_" + String.valueOf(System.currentTimeMillis()) + nameAndExtension.second);

            // The renamed file stays in logs/, not logs/archive/, so getSendFiles still lists it.
            success = file.renameTo(dest);
        }
        // True when no rotation was needed.
        return success;
    }

    /**
     * ファイル名と拡張子の組みを返す
     *
     * @param file ファイル
     * @return ファイル名と拡張子
     */
    private static Pair<String, String> getNameAndExtension(File file) {
        String fileName = file.getName();
        // lastIndexOf splits "a.b.txt" into "a.b" and ".txt"; ".log" gives an empty name and
        // ".log".
        int position = fileName.lastIndexOf('.');
        Pair<String, String> result = null;
        if (position != -1) {
            result = new Pair<>(fileName.substring(0, position)
                    , fileName.substring(position));
        }
        return result;
    }

    /**
     * ログディレクトリのファイルを名前順に取得
     *
     * @param context
     * @param maxCount 取得するファイル数
     * @return ファイルリスト
     */
    public static File[] getSendFiles(Context context, int maxCount) {
        // Lists the plain files in the log file's parent, logs/. Subdirectories such as archive are skipped.
        final File archiveDir = getLogFile(context).getParentFile();
        File[] files = archiveDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                return f.isFile();
            }
        });
        // A missing, unreadable or empty directory gives null, not an empty array.
        if (files == null || files.length == 0) {
            return null;
        }
        // For rotated names base_T.ext with the same base and the same digit count, name order is
        // also age order, oldest first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        // Keeps the first maxCount names; 0 gives an empty array and a negative count throws
        // NegativeArraySizeException.
        File[] result = new File[files.length < maxCount ? files.length : maxCount];
        System.arraycopy(files, 0, result, 0, result.length);
        return result;
    }

    /**
     * ファイルリストを圧縮する
     *
     * @param destFile      圧縮したファイルを出力するファイルパス
     * @param compressFiles 圧縮対象のファイルリスト
     * @throws IOException
     */
    public static void zip(File destFile, File[] compressFiles) throws IOException {
        InputStream is = null;
        ZipOutputStream zos = null;
        try {

            File parent = destFile.getParentFile();
            // Only the last directory level is created, as in writeLog.
            if (!parent.exists()) {
                parent.mkdir();
            }

            // An existing destFile is overwritten.
            zos = new ZipOutputStream(new FileOutputStream(destFile));

            byte[] buf = new byte[1024];

            for (File compressFile : compressFiles) {
                // Missing inputs are skipped silently, so the archive can hold fewer entries than
                // given, or none.
                if (!compressFile.exists()) {
                    continue;
                }
                is = new FileInputStream(compressFile);
                // Entries use the bare file name, so two inputs with the same name make
                // ZipOutputStream throw ZipException on the second.
                zos.putNextEntry(new ZipEntry(compressFile.getName()));
                while (true) {
                    int bytes = is.read(buf);
                    // Read the end of the stream IF <= 0
                    if (bytes <= 0) {
                        // read returns -1 at end of stream and 0 only for an empty buffer, so any
                        // value up to 0 ends the copy.
                        break;
                    }

                    zos.write(buf, 0, bytes);
                }
                // Each input is closed once copied; the finally block closes only the one open
                // when an exception stops the loop.
                is.close();
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (zos != null) {
                try {
                    // Closing the stream finishes the archive by writing its central directory.
                    zos.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * ファイルを削除する
     *
     * @param removeFiles 削除するファイルリスト
     */
    public static void removeFiles(File[] removeFiles) {
        for (File f : removeFiles) {
            // Directories are skipped, not emptied, and delete results are not checked.
            if (!f.isDirectory()) {
                f.delete();
            }
        }
    }

    public static void remove(File mLogFile) {
        // Walks depth-first and deletes files only; the directories themselves, including the top
        // one, are left in place.
        if (mLogFile.isDirectory()) {
            File[] files = mLogFile.listFiles();
            if (files != null) {
                for (File f : files) {
                    remove(f);
                }
            }
        } else {
            mLogFile.delete();
        }
    }

    /**
     * ユーザIDから圧縮後のファイル名を取得
     *
     * @param context Context
     * @return "{userId}.zip"
     */
    public static String getZipFileName(Context context) {
        // The UUID is stored by LogTracker's constructor through setUUIDIfNotHave.
        String userId = PreferenceHelper.getUUID(context);
        return userId + ".zip";
    }

    public static File getLogFile(Context context) {
        // A fixed name under files/logs/, so each start() without a prefix appends to the same
        // file.
        return new File(context.getFilesDir(), LOG_PARENT_DIR + context.getString(R.string.logtracker_logfile_name));
    }

    public static File getLogFile(Context context, String prefix) {
        // With prefix "app" at time T in milliseconds the file is files/logs/app-T followed by the
        // suffix resource, one new file per call.
        return new File(context.getFilesDir(), LOG_PARENT_DIR + prefix + "-" + String.valueOf(System.currentTimeMillis()) + context.getString(R.string.logtracker_logfile_suffix));
    }

    public static String getLogArchiveDir() {
        return LOG_ARCHIVE_DIR;
    }

    public static String getLogParentDir() {
        return LOG_PARENT_DIR;
    }
}
