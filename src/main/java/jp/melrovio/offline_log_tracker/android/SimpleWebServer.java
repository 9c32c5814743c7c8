/*
 * Runs a small HTTP listener on a loopback port; for each GET request the host, port and path are
 * rebuilt into a URL and appended to the log file through FileUtil.writeLog. start picks a free
 * port and runs the accept loop on a new thread; stop clears the running flag and closes the
 * socket, which ends that loop. When the loop ends, the log file is zipped into logs/archive/ and
 * the original deleted, where LogTracker's send finds it.
 */
package jp.melrovio.offline_log_tracker.android;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.TimeZone;

/**
 * ログ記録用の簡易的なサーバ機能を提供する。
 */
public class SimpleWebServer implements Runnable {
    private static final String TAG = "SimpleWebServer";

    /**
     * A non-static inner class, so instances are created from a server instance, as in
     * getUnusedPort.
     */
    public class InitSocketException extends Exception {
        InitSocketException(String message) {
            super(message);
        }
    }

    private Resources mResources;
    private File mFilesDir;
    private TimeZone mTimeZone;
    private File mLogFile;
    /**
     * volatile because run assigns it on the server thread while stop reads and closes it from the
     * caller's thread.
     */
    private volatile ServerSocket mServerSocket;
    private volatile boolean mIsRunning;
    /**
     * Stays -1 until start picks a port.
     */
    private int mPort = -1;
    // ストレージをどこまで減らして良いかを指定。
    // ログの操作でこのサイズからオーバーする場合はログ書き込みに失敗する。（デフォルトは200MB）
    private long mLeaveStoregeSize = 200 * FileUtil.FILE_SIZE_UNIT * FileUtil.FILE_SIZE_UNIT;


    protected SimpleWebServer(Context context, TimeZone timeZone, File logFile) {
        mResources = context.getResources();
        mFilesDir = context.getFilesDir();
        if (timeZone == null) {
            mTimeZone = TimeZone.getDefault();
        } else {
            mTimeZone = timeZone;
        }
        mLogFile = logFile;
    }

    /**
     * サーバを開始する。
     *
     * @throws InitSocketException ポートが確保できない場合
     */
    protected void start() throws InitSocketException {
        mPort = getUnusedPort();
        if (mPort == -1) {
            throw new InitSocketException("空きポートが取得できませんでした。");
        }
        // Set before the thread starts so the first loop check passes.
        mIsRunning = true;
        Thread serverThread = new Thread(this);
        serverThread.start();
    }

    /**
     * サーバを終了する。
     */
    protected void stop() {
        try {
            // Clearing the flag alone does not wake a blocked accept; closing the socket makes
            // accept throw SocketException, which run handles by zipping.
            mIsRunning = false;
            if (mServerSocket != null) {
                mServerSocket.close();
                mServerSocket = null;
            }
        } catch (IOException ioe) {
        }
    }

    /**
     * 現在のポートを取得
     *
     * @return 使用中のポート
     */
    protected int getPort() {
        return mPort;
    }

    /**
     * 待受を行うポートを取得する
     */
    private int getUnusedPort() throws InitSocketException {
        Socket s = null;
        try {
            try {
                s = new Socket();
                // bind(null) takes an ephemeral port on a local address; the socket is closed in
                // finally so run can bind that port again.
                s.bind(null);
                return s.getLocalPort();
            } catch (IOException e) {
                throw new InitSocketException("ソケットの初期化に失敗しました。");
            }
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * ストレージサイズの残量指定
     *
     * @param size ストレージサイズ
     */
    public void setStorageLeaveSize(int size) {
        // Converts MB to bytes in long arithmetic: 200 gives 209,715,200, and the L suffix keeps
        // sizes above 2047 MB from overflowing int.
        mLeaveStoregeSize = size * 1024L * 1024;
    }

    @Override
    public void run() {
        try {
            // A backlog of 0 means the default; binding to loopback admits only on-device clients.
            ServerSocket serverSocket = new ServerSocket(mPort, 0, InetAddress.getLoopbackAddress());
            mServerSocket = serverSocket;

            while (mIsRunning) {
                // Connections are handled one at a time on this thread.
                Socket socket = serverSocket.accept();
                handle(socket);
                socket.close();
            }
            serverSocket.close();
            // Reached when the flag is found false after a request has been handled.
            zipFile(mLogFile);
        } catch (SocketException se) {
            // stop closed the socket while accept waited; the log is archived as on a normal end.
            // Other IOExceptions end the server without zipping.
            zipFile(mLogFile);
        } catch (IOException e) {
        }
    }

    private void handle(Socket socket) throws IOException {
        BufferedReader reader = null;
        PrintStream output = null;
        try {
            String route = null;
            boolean isGet = false;
            String host = null;
            String port = null;

            // Read HTTP headers and parse out the route.
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line;
            // Reading stops at the blank line ending the headers, at end of stream, or once both
            // route and host are found.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                if (line.startsWith("GET /")) {
                    // "GET /a/b?c HTTP/1.1" gives route "a/b?c".
                    int start = line.indexOf('/') + 1;
                    int end = line.indexOf(' ', start);
                    if (end == -1) {
                        end = line.length();
                    }
                    route = line.substring(start, end);
                    isGet = true;
                }
                if (line.startsWith("Host:")) {
                    int endIndex = line.indexOf(' ') + 1;
                    int hostEndIndex = line.indexOf(':', endIndex);
                    if (hostEndIndex == -1) {
                        host = line.substring(endIndex);
                    } else {
                        host = line.substring(endIndex, hostEndIndex);
                        port = line.substring(hostEndIndex + 1);
                    }
                }
                if (route != null && host != null) {
                    break;
                }
            }
            // Write a header response back to the client.
            output = new PrintStream(socket.getOutputStream());
            // Only GET requests with an explicit port in Host are logged.
            if (!isGet || TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
                // Rejected requests write nothing to the log.
                writeServerError(output, "ログ追記失敗。ホスト/ポートが取得できない");
                return;
            }

            // The rotation limit resource is in MB and converted to bytes in int arithmetic.
            int size = mResources.getInteger(R.integer.logfile_size_m)
                    *
                    FileUtil.FILE_SIZE_UNIT
                    *
                    FileUtil.FILE_SIZE_UNIT;

            boolean success = FileUtil.writeLog(
                    "http://" + host + ":" + port + "/" + route
                    , mLogFile
                    , mTimeZone
                    , mLeaveStoregeSize
                    , size
            );

            if (!success) {
                writeServerError(output, "ログ追記失敗。書き込み時エラー");
                return;
            }

            // println adds a second newline after the embedded one, closing the header block.
            output.println("HTTP/1.0 200 OK\n");
            output.flush();
        } catch (IOException e) {
        } finally {
            if (output != null) {
                output.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    private void writeServerError(PrintStream output, String message) {
        // No blank line follows this status line; the client sees the connection close.
        output.println("HTTP/1.0 500 Internal Server Error. " + message);
        output.flush();
    }

    private void zipFile(File logFile) {
        if (logFile == null) {
            return;
        }

        File[] files = new File[]{logFile};
        // The archive takes the log file's name plus the zip suffix resource, inside
        // logs/archive/.
        File zipFile = new File(mFilesDir
                , FileUtil.getLogArchiveDir() + mLogFile.getName() + mResources.getString(R.string.logtracker_zipfile_suffix));
        try {
            FileUtil.zip(zipFile, files);
            // The original is deleted only after zip returns normally; if it throws, the file
            // stays in logs/.
            FileUtil.removeFiles(files);
        } catch (IOException e) {
        }
    }
}
