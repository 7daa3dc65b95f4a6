/*
 * Declares the one method a component uses to fill an AppHeaderFragment's injected fields.
 */
package com.dorredex.fwalert.ui.fragment;

public interface AppHeaderFragment_GeneratedInjector {
  void injectAppHeaderFragment(AppHeaderFragment appHeaderFragment);
}
