/*
 * Dagger module binding the LogTrackManager interface to its LogTrackManagerImpl implementation.
 */
package jp.jalmebex.logtrackmanager.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import jp.jalmebex.logtrackmanager.LogTrackManager
import jp.jalmebex.logtrackmanager.LogTrackManagerImpl

@Module
abstract class LogTrackManagerModule {
    /**
     * Scoped, so one shared instance per singleton component.
     */
    @Singleton
    @Binds
    internal abstract fun bindLogTrackManager(manager: LogTrackManagerImpl): LogTrackManager
}
