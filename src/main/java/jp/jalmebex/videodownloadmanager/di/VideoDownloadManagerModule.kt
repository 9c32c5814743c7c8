/*
 * Dagger module that provides VideoDownloadHelper: Dagger resolves the download repository,
 * preference repository and token use case from other bindings and passes them to
 * VideoDownloadHelperImpl.
 */
package jp.jalmebex.videodownloadmanager.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper
import jp.jalmebex.videodownloadmanager.VideoDownloadHelperImpl

@Module
object VideoDownloadManagerModule {
    @Provides
    @Singleton
    fun provideDownloadHelper(
        downloadRepository: DownloadRepository,
        preferenceRepository: PreferenceRepository,
        tokenUseCase: TokenUseCase
    ): VideoDownloadHelper {
        return VideoDownloadHelperImpl(downloadRepository, preferenceRepository, tokenUseCase)
    }
}
