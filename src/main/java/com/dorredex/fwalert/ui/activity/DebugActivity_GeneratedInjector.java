/*
 * Declares the single hook that fills a DebugActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface DebugActivity_GeneratedInjector {
  void injectDebugActivity(DebugActivity debugActivity);
}
