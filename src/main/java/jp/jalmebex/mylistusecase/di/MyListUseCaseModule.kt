package jp.jalmebex.mylistusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.mylistusecase.MyListUseCase
import jp.jalmebex.mylistusecase.MyListUseCaseImpl

/**
 * [Module] for [MyListUseCase]
 */
@Module
internal abstract class MyListUseCaseModule {

    /**
     * Bind [MyListUseCase] and [MyListUseCaseImpl]
     */
    @Binds
    internal abstract fun bindMyListUseCase(
        myListUseCaseImpl: MyListUseCaseImpl
    ): MyListUseCase
}
