package jp.jalmebex.notification.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.notification.JalmebexNotificationManager
import jp.jalmebex.notification.JalmebexNotificationManagerImpl
import javax.inject.Singleton

/**
 * 通知関連のDIモジュール
 */
@Module
abstract class NotificationModule {

    /**
     * Every injection of JalmebexNotificationManager shares one Impl instance within the Singleton
     * component.
     */
    @Singleton
    @Binds
    internal abstract fun bindNotificationManager(
        jalmebexNotificationManagerImpl: JalmebexNotificationManagerImpl
    ): JalmebexNotificationManager
}
