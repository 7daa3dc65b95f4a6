/*
 * Moshi-mapped holder whose JSON key n_extras parses into FWAlertPushOpenMessageCommand.
 */
package com.dorredex.fwalert.data.model

import com.squareup.moshi.Json

data class JPushExtraData(
    @Json(name = "n_extras")
    val n_extras: FWAlertPushOpenMessageCommand
)
