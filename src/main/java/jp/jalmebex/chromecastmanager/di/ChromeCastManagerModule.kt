package jp.jalmebex.chromecastmanager.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.chromecastmanager.ChromeCastManagerImpl

@Module
abstract class ChromeCastManagerModule {

    /**
     * One manager for the app: the activities start it as the session listener, and the screens
     * read the connected names and events from that same instance.
     */
    @Binds
    @Singleton
    internal abstract fun bindChromeCastManager(manager: ChromeCastManagerImpl): ChromeCastManager
}
