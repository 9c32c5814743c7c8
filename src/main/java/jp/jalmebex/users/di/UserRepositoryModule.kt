/*
 * Tells Dagger which implementation to supply whenever one of the nine user repository interfaces
 * is requested. Each abstract @Binds method takes an implementation and returns its interface, so
 * Dagger writes no body and reuses the implementation's own binding. Each implementation class
 * must itself be constructible by Dagger, for example through an @Inject constructor, or the graph
 * fails at compile time. No scope annotation appears here, so each binding keeps whatever scope
 * its implementation declares.
 */
package jp.jalmebex.users.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.users.UserAccessHistoryRepository
import jp.jalmebex.users.UserAccessHistoryRepositoryImpl
import jp.jalmebex.users.UserAuthGoogleRepository
import jp.jalmebex.users.UserAuthGoogleRepositoryImpl
import jp.jalmebex.users.UserAuthRepository
import jp.jalmebex.users.UserAuthRepositoryImpl
import jp.jalmebex.users.UserEntitlementRepository
import jp.jalmebex.users.UserEntitlementRepositoryImpl
import jp.jalmebex.users.UserFavoriteRepository
import jp.jalmebex.users.UserFavoriteRepositoryImpl
import jp.jalmebex.users.UserLogoutRepository
import jp.jalmebex.users.UserLogoutRepositoryImpl
import jp.jalmebex.users.UserMeRepository
import jp.jalmebex.users.UserMeRepositoryImpl
import jp.jalmebex.users.UserViewingBookmarkRepository
import jp.jalmebex.users.UserViewingBookmarkRepositoryImpl
import jp.jalmebex.users.UserViewingHistoryRepository
import jp.jalmebex.users.UserViewingHistoryRepositoryImpl

@Module
internal abstract class UserRepositoryModule {
    /**
     * Dagger matches on the parameter and return types, so method names do not matter, but binding
     * the same interface twice would be a duplicate-binding error.
     */
    @Binds
    internal abstract fun bindUserAuthRepository(
        repository: UserAuthRepositoryImpl
    ): UserAuthRepository

    @Binds
    internal abstract fun bindUserAuthGoogleRepository(
        repository: UserAuthGoogleRepositoryImpl
    ): UserAuthGoogleRepository

    @Binds
    internal abstract fun bindUserMeRepository(
        repository: UserMeRepositoryImpl
    ): UserMeRepository

    @Binds
    internal abstract fun bindUserEntitlementRepository(
        repository: UserEntitlementRepositoryImpl
    ): UserEntitlementRepository

    @Binds
    internal abstract fun bindUserLogoutRepository(
        repository: UserLogoutRepositoryImpl
    ): UserLogoutRepository

    @Binds
    internal abstract fun bindUserViewingHistoryRepository(
        repository: UserViewingHistoryRepositoryImpl
    ): UserViewingHistoryRepository

    @Binds
    internal abstract fun bindUserViewingBookmarkRepository(
        repository: UserViewingBookmarkRepositoryImpl
    ): UserViewingBookmarkRepository

    @Binds
    internal abstract fun bindUserFavoriteRepository(
        repository: UserFavoriteRepositoryImpl
    ): UserFavoriteRepository

    @Binds
    internal abstract fun bindUserAccessHistoryRepository(
        repository: UserAccessHistoryRepositoryImpl
    ): UserAccessHistoryRepository
}
