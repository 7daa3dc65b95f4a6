/*
 * Sets the appHelper field of a ScanQRCodeActivity from the provider passed to the constructor.
 * Each injectMembers call fetches one helper and assigns it through injectAppHelper. Code that
 * already holds a helper can call that method directly and skip the provider.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.helper.FWAlertAppHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQRCodeActivity_MembersInjector implements MembersInjector<ScanQRCodeActivity> {
  private final Provider<FWAlertAppHelper> appHelperProvider;

  public ScanQRCodeActivity_MembersInjector(Provider<FWAlertAppHelper> appHelperProvider) {
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<ScanQRCodeActivity> create(
      Provider<FWAlertAppHelper> appHelperProvider) {
    return new ScanQRCodeActivity_MembersInjector(appHelperProvider);
  }

  @Override
  public void injectMembers(ScanQRCodeActivity instance) {
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectAppHelper(ScanQRCodeActivity instance, FWAlertAppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
