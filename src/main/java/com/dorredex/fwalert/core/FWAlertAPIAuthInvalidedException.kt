/*
 * A plain Exception subclass that carries nothing beyond the given message.
 */
package com.dorredex.fwalert.core

class FWAlertAPIAuthInvalidedException(message: String) : Exception(message)
