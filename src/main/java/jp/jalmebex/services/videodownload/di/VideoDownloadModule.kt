package jp.jalmebex.services.videodownload.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import jp.jalmebex.services.videodownload.VideoDownloadServiceClientImpl
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient

/**
 * VideoDownloadModule
 *
 * ダウンロード機能に関するDIを提供するModule
 */
@Module
internal abstract class VideoDownloadModule {

    /**
     * VideoDownloadServiceClient
     */
    @Binds
    @Singleton
    internal abstract fun bindVideoDownloadServiceClient(client: VideoDownloadServiceClientImpl): VideoDownloadServiceClient
}
