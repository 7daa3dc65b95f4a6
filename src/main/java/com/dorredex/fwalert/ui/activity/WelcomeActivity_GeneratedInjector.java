/*
 * Declares the single hook that fills a WelcomeActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
