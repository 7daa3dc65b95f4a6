/*
 * Sets the appHelper field of a WelcomeActivity. The provider is stored at construction, and each
 * injectMembers call fetches one helper from it and writes it through injectAppHelper. That static
 * method overwrites any earlier value and can be called directly with a helper in hand.
 */
package com.dorredex.fwalert.ui.activity;

import com.dorredex.fwalert.helper.FWAlertAppHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<FWAlertAppHelper> appHelperProvider;

  public WelcomeActivity_MembersInjector(Provider<FWAlertAppHelper> appHelperProvider) {
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<FWAlertAppHelper> appHelperProvider) {
    return new WelcomeActivity_MembersInjector(appHelperProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectAppHelper(WelcomeActivity instance, FWAlertAppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
