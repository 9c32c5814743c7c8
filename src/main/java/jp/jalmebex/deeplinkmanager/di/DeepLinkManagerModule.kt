/*
 * Tells Dagger to supply DeepLinkManagerImpl wherever a DeepLinkManager is injected, with no scope
 * on this binding.
 */
package jp.jalmebex.deeplinkmanager.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.deeplinkmanager.DeepLinkManager
import jp.jalmebex.deeplinkmanager.DeepLinkManagerImpl

@Module
abstract class DeepLinkManagerModule {
    @Binds
    internal abstract fun bindDeepLinkManager(manager: DeepLinkManagerImpl): DeepLinkManager
}
