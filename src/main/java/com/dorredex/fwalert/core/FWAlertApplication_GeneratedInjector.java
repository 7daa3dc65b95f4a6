/*
 * Declares one method for injecting an FWAlertApplication; SingletonC implements it.
 */
package com.dorredex.fwalert.core;

public interface FWAlertApplication_GeneratedInjector {
  void injectFWAlertApplication(FWAlertApplication fWAlertApplication);
}
