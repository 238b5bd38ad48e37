/*
 * Names a prefab and how many of it, with an amount of one when omitted.
 */
package com.selsanix.features.npc.NpcAction

import kotlinx.serialization.Serializable

@Serializable
data class TradeEntry(
    val prefab: String,
    val amount: Int = 1
)
