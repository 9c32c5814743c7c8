package jp.jalmebex

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.net.URI
import javax.inject.Singleton
import jp.jalmebex.android.BuildConfigResolver

/**
 * App-wide bindings that no other module provides: the plain Context and the build settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * System property naming the backend's root, e.g. "http://127.0.0.1:8080". Every server URL
     * below is a path under it, so a run or test points the whole app at one host.
     */
    const val BACKEND_PROPERTY = "jalmebex.backend"
    private const val DEFAULT_BACKEND = "http://127.0.0.1:8080"

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Provides
    @Singleton
    fun provideBuildConfigResolver(): BuildConfigResolver {
        val root = System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND).trimEnd('/')
        return BuildConfigResolver(
            applicationId = "jp.jalmebex",
            isDebug = true,
            versionCode = 1,
            versionName = "1.0",
            baseUrl = "$root/api/",
            masterUrl = "$root/master/",
            tokenUrl = "$root/",
            playerProxyUrl = "$root/player/",
            playbackProxyUrl = "$root/playback/",
            buildType = "debug",
            trackUrl = "$root/track/",
            localTrackUploadUrl = "$root/track/upload/",
            flavor = "production",
            webUrl = "$root/web/",
            webDomain = URI(root).host,
            streaksOvpId = 0,
            googleAuthClientId = "local.apps.googleusercontent.com",
            leanplumAppId = "",
            leanplumAccessKey = "",
            castReceiverName = "urn:x-cast:jp.jalmebex",
            migrationMessages = "$root/migration/messages.json",
            uNextLoginToken = "$root/login-token/"
        )
    }
}
