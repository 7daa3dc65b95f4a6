/*
 * Declares the single hook that fills a MainActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
