/*
 * A plain Exception subclass that holds only the message it is given.
 */
package com.dorredex.fwalert.core

class FWAlertAPIUnexpectedResponseException(
    message: String
) : Exception(message)
