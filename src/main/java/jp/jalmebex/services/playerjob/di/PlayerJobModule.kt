/*
 * Dagger module that binds PlayerJobServiceClientImpl as PlayerJobServiceClient; @Singleton makes
 * the component share one instance.
 */
package jp.jalmebex.services.playerjob.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import jp.jalmebex.episode.player.PlayerJobServiceClient
import jp.jalmebex.services.playerjob.PlayerJobServiceClientImpl

@Module
abstract class PlayerJobModule {
    @Binds
    @Singleton
    abstract fun bindPlayerJobServiceClient(impl: PlayerJobServiceClientImpl): PlayerJobServiceClient
}
