/*
 * Declares the single hook that fills a MessagesActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface MessagesActivity_GeneratedInjector {
  void injectMessagesActivity(MessagesActivity messagesActivity);
}
