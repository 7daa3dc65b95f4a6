/*
 * Declares the single hook that fills a BindAccountActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface BindAccountActivity_GeneratedInjector {
  void injectBindAccountActivity(BindAccountActivity bindAccountActivity);
}
