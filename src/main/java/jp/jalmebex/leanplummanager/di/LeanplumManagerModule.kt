/*
 * Dagger module that binds LeanplumManager to LeanplumManagerImpl, so each singleton component
 * shares one instance.
 */
package jp.jalmebex.leanplummanager.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.leanplummanager.LeanplumManagerImpl

@Module
abstract class LeanplumManagerModule {

    @Binds
    @Singleton
    internal abstract fun bindLeanplumManager(manager: LeanplumManagerImpl): LeanplumManager
}
