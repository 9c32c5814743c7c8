/*
 * Builds MyListViewModel instances for Dagger from two providers, one for a MyListUseCase and one
 * for a DeviceService. get pulls one value from each provider, use case first, and passes both to
 * newInstance, which calls the constructor. create only wraps the providers and builds nothing.
 */
package jp.jalmebex.mylist;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.mylistusecase.MyListUseCase;

public final class MyListViewModel_Factory implements Factory<MyListViewModel> {
  private final Provider<MyListUseCase> myListUseCaseProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public MyListViewModel_Factory(Provider<MyListUseCase> myListUseCaseProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  /**
   * Nothing is cached here, so each call to get returns a new view model.
   */
  @Override
  public MyListViewModel get() {
    return newInstance(myListUseCaseProvider.get(), deviceServiceProvider.get());
  }

  public static MyListViewModel_Factory create(Provider<MyListUseCase> myListUseCaseProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new MyListViewModel_Factory(myListUseCaseProvider, deviceServiceProvider);
  }

  public static MyListViewModel newInstance(MyListUseCase myListUseCase,
      DeviceService deviceService) {
    return new MyListViewModel(myListUseCase, deviceService);
  }
}
