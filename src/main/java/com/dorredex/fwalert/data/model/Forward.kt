/*
 * Forward rule model implementing IForward that can convert itself to its database ForwardEntity.
 */
package com.dorredex.fwalert.data.model

import com.dorredex.fwalert.data.database.ForwardEntity

data class Forward (
    override val id: String,
    override val creator: String,
    override val displayName: String,
    override val organization: String?
) : IForward {
    /**
     * Fields are passed by position, so ForwardEntity's constructor must keep this order.
     */
    fun toForwardEntity(): ForwardEntity {
        return ForwardEntity(id, creator, displayName, organization)
    }
}
