/*
 * Binds ScreenManagerImpl as ScreenManager; @Singleton makes every injection within the component
 * share one instance.
 */
package jp.jalmebex.screenmanager.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import jp.jalmebex.screenmanager.ScreenManager
import jp.jalmebex.screenmanager.ScreenManagerImpl

@Module
abstract class ScreenManagerModule {

    @Singleton
    @Binds
    internal abstract fun bindScreenManager(manager: ScreenManagerImpl): ScreenManager
}
