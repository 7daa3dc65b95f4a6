/*
 * Declares the single hook that fills a MessageDetailActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface MessageDetailActivity_GeneratedInjector {
  void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity);
}
