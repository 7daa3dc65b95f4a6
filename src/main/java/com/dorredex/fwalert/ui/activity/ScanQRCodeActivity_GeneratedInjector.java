/*
 * Declares the single hook that fills a ScanQRCodeActivity's injected fields.
 */
package com.dorredex.fwalert.ui.activity;

public interface ScanQRCodeActivity_GeneratedInjector {
  void injectScanQRCodeActivity(ScanQRCodeActivity scanQRCodeActivity);
}
