package jp.jalmebex.services.videodownload

import android.os.Binder
import jp.jalmebex.videodownloadmanager.VideoDownloadService

/**
 * Binder that carries a VideoDownloadService so holders can reach it directly.
 */
class VideoDownloadServiceBinder(val service: VideoDownloadService) : Binder()
