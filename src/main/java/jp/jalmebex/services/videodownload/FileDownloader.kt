/*
 * Copies a file from an HTTP or HTTPS URL or from a local path into a destination directory and
 * reports the outcome as a sealed Result. The two-argument download takes the file name from the
 * URL, then the three-argument form creates the directory, opens a source stream through
 * requestGetFile and copies it, with use closing both streams. Errors inside the copy are returned
 * as GetFileError rather than thrown.
 */
package jp.jalmebex.services.videodownload

import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileDownloader {
    private val httpClient = OkHttpClient()

    /**
     * 指定したURLからファイルを取得するdownload
     *
     * @return ダウンロード結果
     */
    fun download(url: String, destPath: String): Result {
        val urlSegment = Uri.parse(url).lastPathSegment ?: return Result.InvalidUrlError(url)

        return download(url, destPath, urlSegment)
    }

    /**
     * 指定したURLからファイルを取得するdownload
     *
     * @return ダウンロード結果
     */
    fun download(url: String, destPath: String, destName: String): Result {
        // 保存先ディレクトリがなければ作成
        val destDir = File(destPath)
        // If creating the directory fails, opening the output stream below throws and the catch
        // turns that into GetFileError.
        if (!destDir.exists()) destDir.mkdirs()

        // 保存先ファイルの生成
        val destFile = File(destPath, destName)

        try {
            // A null stream means a non-2xx response, a network IOException, a null body or a
            // missing local file.
            val inputStream = requestGetFile(url) ?: return Result.GetFileError(url)
            inputStream.use { inputStream ->

                // ファイルの保存
                FileOutputStream(destFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            return Result.Success(destFile.path)

        } catch (e: Exception) {
            return Result.GetFileError(url)
        }
    }


    private fun requestGetFile(url: String): InputStream? {
        // Checking for the "http" prefix sends both http and https URLs over the network; anything
        // else, such as "/sdcard/a.mp4", is read as a local path.
        return if (url.startsWith("http")) requestGetFileHttp(url)
        else requestGetFileLocal(url)
    }

    private fun requestGetFileHttp(url: String): InputStream? {
        var responseBody: ResponseBody? = null

        try {
            val request = Request.Builder().url(url).build()

            val response = httpClient
                .newCall(request)
                .execute()
            // The response is closed here because its body is never handed to the caller.
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            responseBody = response.body

        } catch (e: IOException) {
            // 取得失敗時はnullを返す
        }

        // The stream keeps the response open until the caller's use block closes it.
        return responseBody?.byteStream()
    }

    private fun requestGetFileLocal(localPath: String): InputStream? {

        return try {
            val file = File(localPath)
            if (!file.exists()) return null

            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            null
        }
    }

    sealed class Result {
        data class Success(val destPath: String) : Result()
        data class InvalidUrlError(val url: String) : Result()
        data class GetFileError(val url: String) : Result()
    }
}
