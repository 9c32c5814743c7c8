/*
 * Drives the library: start opens a loopback SimpleWebServer that appends each request's URL to a
 * log file, stop ends it, and sendLogAsync uploads the files in logs/archive/ on a background
 * thread. Results reach registered SendLogListener objects through callbacks posted to the main
 * looper. The constructor makes sure a device UUID exists, and start must run before
 * setStorageLeaveSize, which forwards to the server it creates.
 */
package jp.melrovio.offline_log_tracker.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

public class LogTracker {

    public static final String TAG = "LogTracker";

    /**
     * Status values given to onFail; the shown send path reports only FAIL_SEND.
     */
    public interface SendLogListener {
        int FAIL_ZIP = 1;
        int FAIL_SEND = 2;
        int FAIL_NOT_EXISTS_TARGET = 3;

        void onSendSuccess(String message, String fileName);

        void onFail(String message, int status, Exception exception);
    }

    private SimpleWebServer mWebServer;
    private Context mContext;
    private TimeZone mTimeZone;
    private File mLogFile;
    /**
     * Cap on uploads per pass; setSendLogFileMaxNum rejects values below 1.
     */
    private int mMaxSendLogFileNum = 100; // デフォルトで100ファイルまで送信
    private ArrayList<SendLogListener> mListeners = new ArrayList<>();

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread sends.
     */
    private Handler mHandler;

    public LogTracker(Context context, TimeZone timeZone) {
        mContext = context;
        // The UUID exists before anything reads it for getZipFileName.
        PreferenceHelper.setUUIDIfNotHave(mContext);
        mTimeZone = timeZone;
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * ログ取得のためのサーバを起動する。
     *
     * @throws SimpleWebServer.InitSocketException ソケットの初期化に失敗した場合
     */
    public void start() throws SimpleWebServer.InitSocketException {
        // Each start builds a new server and replaces the field without stopping an earlier one.
        mLogFile = FileUtil.getLogFile(mContext);
        mWebServer = new SimpleWebServer(mContext, mTimeZone, mLogFile);
        mWebServer.start();

    }

    /**
     * 任意のプレフィックスを指定しログ取得のためのサーバを起動する。
     *
     * @param prefix ログファイルを一意に識別するためのプレフィックス
     * @throws SimpleWebServer.InitSocketException ソケットの初期化に失敗した場合
     */
    public void start(String prefix) throws SimpleWebServer.InitSocketException {
        // A new timestamped file per call, so each session writes its own file, which the server
        // zips into logs/archive/ when it ends.
        mLogFile = FileUtil.getLogFile(mContext, prefix);
        mWebServer = new SimpleWebServer(mContext, mTimeZone, mLogFile);
        mWebServer.start();
    }

    /**
     * ログ取得のサーバを終了する。
     */
    public void stop() {
        if (mWebServer != null) {
            // Returns at once; the zip is made on the server thread after accept is interrupted.
            mWebServer.stop();
        }
    }

    /**
     * 現在のポートを取得する。
     *
     * @return ポート番号
     */
    public int getServerPort() {
        if (mWebServer == null) {
            // -1 before start; after stop the last server's port is still returned.
            return -1;
        }
        return mWebServer.getPort();
    }

    /**
     * ログ記録後にストレージに残すサイズを変更する。
     *
     * @param size 残量
     */
    public void setStorageLeaveSize(int size) {
        if (size < 0) {
            return;
        }
        // Needs start first, since mWebServer is set there; size is in MB and the server converts
        // it to bytes.
        mWebServer.setStorageLeaveSize(size);
    }

    /**
     * ログ送信で送信するファイル数を指定する。
     *
     * @param num 最大ファイル数
     */
    public void setSendLogFileMaxNum(int num) {
        if (num < 1) {
            return;
        }
        mMaxSendLogFileNum = num;
    }

    public void sendLogAsync(final URL url) {
        // Returns immediately; the outcome is reported only through listeners.
        send(url);
    }


    private void send(final URL url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the tracker makes overlapping sendLogAsync calls run their passes one
                // after another.
                synchronized (LogTracker.this) {

                    // Up to mMaxSendLogFileNum entries in logs/archive/ are sent.
                    File[] files = new File(mContext.getFilesDir(), FileUtil.getLogArchiveDir()).listFiles();
                    // listFiles gives no fixed order, so which files fall within the cap is not
                    // chosen by name.
                    if (files != null && files.length > 0) {
                        int count = 0;
                        for (File file : files) {
                            // Post-increment: with a cap of 100, the 101st file ends the loop
                            // before any upload.
                            if (count++ >= mMaxSendLogFileNum) {
                                break;
                            }
                            URL newUrl = null;
                            try {
                                // The file name is appended to the URL text, so a base ending in a
                                // slash gets the name as its last path segment.
                                newUrl = new URL(url.toString() + file.getName());
                                int status = sendInternal(newUrl, null, file);
                                // Any status below 400, 3xx included, counts as success and
                                // deletes the local file.
                                if (status < 400) {
                                    callOnSucced("送信成功。HTTP Status-Code:" + status, file.getName());
                                    FileUtil.remove(file);
                                } else {
                                    // An HTTP error ends the pass and leaves the remaining files
                                    // for a later call.
                                    callOnSendFail("送信失敗。HTTP Status-Code:" + status, SendLogListener.FAIL_SEND, null);
                                    break;
                                }
                            } catch (IOException e) {
                                // An IOException reports failure but moves on to the next file,
                                // unlike an HTTP error status.
                                callOnSendFail("送信失敗。", SendLogListener.FAIL_SEND, e);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * ログ送受信 API 接続
     *
     * @param url      接続 URL
     * @param formData ログに添付した文字列データ
     * @param up       送信するファイルデータ
     * @return HTTPステータスコード
     * @throws IOException
     */
    private int sendInternal(URL url, Map<String, String> formData, File up) throws IOException {
        HttpURLConnection con = null;
        DataOutputStream dos = null;
        FileInputStream fis = null;
        try {
            con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            // The body is the raw file bytes, not a multipart form.
            con.setRequestProperty("Content-Type", "application/x-compress");
            dos = new DataOutputStream(con.getOutputStream());

            // At most 3,145,728 bytes are read per chunk.
            int bufSize = 1024 * 3072;
            // バイナリ送信
            fis = new FileInputStream(up);
            // For a local file available() is the remaining byte count, so a 1 MB file is sent in
            // one read and a 5 MB file in two; an empty file gives a zero-length buffer and only
            // the trailing CRLFs are sent.
            int bytesAvailable = Math.min(fis.available(), bufSize);

            byte[] buffer = new byte[bytesAvailable];

            int bytesRead = fis.read(buffer, 0, bytesAvailable);

            while (bytesRead > 0) {
                dos.write(buffer, 0, bytesRead);
                bytesAvailable = Math.min(fis.available(), bufSize);
                bytesRead = fis.read(buffer, 0, bytesAvailable);
            }
            // These CRLF bytes become part of the uploaded body after the file data.
            dos.writeBytes("\r\n");

            // フォームデータが指定されていたら送信
            if (formData != null) {

                // Multi Part 送信 後処理
                for (Map.Entry<String, String> data : formData.entrySet()) {
                    // Runs only with non-null formData, and the only caller passes null.
                    dos.writeBytes("\r\n");
                    dos.writeBytes("\r\n");
                    dos.writeBytes(data.getValue());
                    dos.writeBytes("\r\n");
                }
            }

            // getResponseCode sends the request and blocks until the status line arrives.
            dos.writeBytes("\r\n");

            // レスポンスを表す HTTP ステータスコード値を確認
            return con.getResponseCode();
        } catch (IOException e) {
            throw e;
        } finally {
            if (fis != null) {
                // Streams are closed here, and a failing close propagates as IOException.
                fis.close();
            }
            if (dos != null) {
                dos.close();
            }
        }
    }

    /**
     * 結果受信リスナーを設定する。
     *
     * @param sendLogListener リスナー
     */
    public void addSendLogListener(SendLogListener sendLogListener) {
        synchronized (mListeners) {
            // Duplicates are ignored; listeners stay referenced until removed.
            if (!mListeners.contains(sendLogListener)) {
                mListeners.add(sendLogListener);
            }
        }
    }

    /**
     * 結果受信リスナーを削除する。
     *
     * @param sendLogListener リスナー
     */
    public void removeSendLogListener(SendLogListener sendLogListener) {
        synchronized (mListeners) {
            if (mListeners.contains(sendLogListener)) {
                mListeners.remove(sendLogListener);
            }
        }
    }

    /**
     * すべての結果受信リスナーを削除する。
     */
    public void removeAllSendLogListener() {
        synchronized (mListeners) {
            mListeners.clear();
        }
    }

    private void callOnSucced(final String message, final String fileName) {
        synchronized (mListeners) {
            int size = mListeners.size();
            for (int i = 0; i < size; i++) {
                final SendLogListener listener = mListeners.get(i);
                // Each post captures the listener as it is now, so one removed after posting still
                // gets the pending callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSendSuccess(message, fileName);
                    }
                });
            }
        }
    }

    private void callOnSendFail(final String message, final int status, final Exception exception) {
        synchronized (mListeners) {
            int size = mListeners.size();
            for (int i = 0; i < size; i++) {
                final SendLogListener listener = mListeners.get(i);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(message, status, exception);
                    }
                });
            }
        }
    }
}
