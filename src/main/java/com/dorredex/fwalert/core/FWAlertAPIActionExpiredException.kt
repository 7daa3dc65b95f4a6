/*
 * A plain Exception subclass whose only state is the message passed in.
 */
package com.dorredex.fwalert.core

class FWAlertAPIActionExpiredException(message: String) : Exception(message)
