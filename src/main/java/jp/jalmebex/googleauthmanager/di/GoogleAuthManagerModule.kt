/*
 * Dagger module that binds the internal implementation to the auth interface as a singleton, so
 * every injection shares one lazy client.
 */
package jp.jalmebex.googleauthmanager.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import jp.jalmebex.googleauthmanager.GoogleAuthManager
import jp.jalmebex.googleauthmanager.GoogleAuthManagerImpl

@Module
internal abstract class GoogleAuthManagerModule {
    @Singleton
    @Binds
    internal abstract fun bindGoogleAuthManager(manager: GoogleAuthManagerImpl): GoogleAuthManager
}
