/*
 * Alerts response payload holding the message list and the Forward rules returned with it.
 */
package com.dorredex.fwalert.data.model

data class GetAlertsResponseData(
    val alerts: List<Message>,
    val rules: List<Forward>
)
