/*
 * Shared constant naming the push command for opening a message.
 */
package com.dorredex.fwalert.data.model

const val PUSH_COMMAND_OPEN_MESSAGE = "COMMAND_OPEN_MESSAGE"
