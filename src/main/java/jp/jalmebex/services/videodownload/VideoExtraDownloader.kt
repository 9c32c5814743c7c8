/*
 * Downloads two extra images for each downloaded video, an episode thumbnail and a player tile
 * image, into a per-asset directory under the app's files directory, and returns the saved path on
 * success. The create-path methods instead target a nested legacy directory, create it when
 * missing and only return a path string, with no download. Callers can then pass image bytes and
 * such a path to saveImage, which decodes and writes a JPEG in the background. Every path depends
 * on the video's assetId, so a video without one gets no downloads and no paths.
 */
package jp.jalmebex.services.videodownload

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.java.Deserializer
import jp.jalmebex.java.Thumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 動画に関連するエクストラタスク
 */
class VideoExtraDownloader(appContext: Context) {

    companion object {
        private const val VIDEO_DOWNLOAD_BASE_DIR = "STRMovieFileDir"
        private const val VIDEO_DOWNLOAD_EXTRA_BASE_DIR = "extra"

        private const val FILE_NAME_EPISODE_THUMBNAIL = "episodeThumbnail"
        private const val FILE_NAME_PLAYER_TILE_IMAGE = "playerTileImage"
    }

    /**
     * Resolves to <filesDir>/STRMovieFileDir, the root for the per-asset directories built by
     * getExtraDownloadDir.
     */
    private val downloadBaseDir = appContext.filesDir.toString() + "/" + VIDEO_DOWNLOAD_BASE_DIR
    // ベースディレクトリ配下に同名ディレクトリを重ねた旧パス
    private val downloadBaseDirLegacy = downloadBaseDir + "/" + VIDEO_DOWNLOAD_BASE_DIR

    private val fileDownloader = FileDownloader()
    /**
     * saveImage launches each write into this scope, so writes run on IO threads and the caller is
     * never told when they finish.
     */
    private val saveImageScope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * エピソードサムネイルを download する
     */
    fun downloadEpisodeThumbnail(downloadVideo: DownloadVideo): String? {
        val smallThumbnailPath =
            Thumbnail(downloadVideo.episodeDetailMeta?.thumbnail).small
        val destDir = getExtraDownloadDir(downloadVideo)
        // If either the source URL or the destination directory is null, nothing is downloaded and
        // null is returned.
        if (smallThumbnailPath != null && destDir != null) {
            val result =
                fileDownloader.download(smallThumbnailPath, destDir, FILE_NAME_EPISODE_THUMBNAIL)
            Timber.v("downloadEpisodeThumbnail: $result")
            // Any result other than Success also ends in null, so callers see the same null for
            // failed downloads and for missing inputs.
            if (result is FileDownloader.Result.Success) {
                return result.destPath
            }
        }

        return null
    }

    /**
     * プレイヤーTileImageを download する
     */
    fun downloadPlayerTileImage(downloadVideo: DownloadVideo): String? {
        // Only the first tile URL is used; a null or empty list yields null.
        val playerTileImagePath = downloadVideo.media?.thumbnailTileUrls?.getOrNull(0)
        val destDir = getExtraDownloadDir(downloadVideo)
        if (playerTileImagePath != null && destDir != null) {
            val result =
                fileDownloader.download(playerTileImagePath, destDir, FILE_NAME_PLAYER_TILE_IMAGE)
            Timber.v("downloadPlayerTileImage: $result")
            if (result is FileDownloader.Result.Success) {
                return result.destPath
            }
        }

        return null
    }

    /**
     * エピソードサムネイル保存用のファイルパスを構築する
     */
    fun createEpisodeThumbnailPath(downloadVideo: DownloadVideo): String? {
        Timber.v("createEpisodeThumbnailPath: $downloadVideo")
        return createPath(downloadVideo, FILE_NAME_EPISODE_THUMBNAIL)
    }

    /**
     * プレイヤーTileImage保存用のファイルパスを構築する
     */
    fun createPlayerTileImagePath(downloadVideo: DownloadVideo): String? {
        Timber.v("createPlayerTileImagePath: $downloadVideo")
        return createPath(downloadVideo, FILE_NAME_PLAYER_TILE_IMAGE)
    }

    /**
     * For assetId "a1" and the thumbnail name, this returns
     * <filesDir>/STRMovieFileDir/STRMovieFileDir/a1/extra/episodeThumbnail. If an exception is
     * caught while creating the directory, it is logged and null is returned.
     */
    private fun createPath(downloadVideo: DownloadVideo, fileName: String): String? {
        getExtraDownloadDirLegacy(downloadVideo)?.let { destDir ->
            var filePath: String? = null

            try {
                val dir = File(destDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                filePath = "$destDir/$fileName"
            } catch (e: Exception) {
                Timber.e("createPath error: $e")
            }

            if (filePath != null) {
                return filePath
            }
        }

        return null
    }

    /**
     * 画像をローカルに保存する
     */
    fun saveImage(byteArray: ByteArray?, path: String) {
        // Returns at once; decoding and writing happen later on the IO dispatcher.
        saveImageScope.launch {
            Timber.v("<${Thread.currentThread().name}> saveImage: $path")

            val bitmap = Deserializer.deserializeBitmap(byteArray)
            // If the bytes give no bitmap, nothing is written and nothing is logged.
            if (bitmap != null) {
                try {
                    // Overwrites any existing file at the path and always writes JPEG at quality
                    // 100. The use block closes the stream even if compress throws.
                    FileOutputStream(File(path)).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    }
                } catch (e: Exception) {
                    Timber.e("saveImage error: $e")
                }
            }
        }
    }

    private fun getExtraDownloadDir(downloadVideo: DownloadVideo): String? {
        // For assetId "a1" this is <downloadBaseDir>/a1/extra. A null assetId gives null, which
        // blocks both downloads.
        return downloadVideo.assetId?.let {
            "$downloadBaseDir/$it/$VIDEO_DOWNLOAD_EXTRA_BASE_DIR"
        }
    }

    private fun getExtraDownloadDirLegacy(downloadVideo: DownloadVideo): String? {
        return downloadVideo.assetId?.let {
            "$downloadBaseDirLegacy/$it/$VIDEO_DOWNLOAD_EXTRA_BASE_DIR"
        }
    }
}
