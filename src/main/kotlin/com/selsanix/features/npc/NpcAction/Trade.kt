/*
 * Pairs one input entry with one output entry to form a serializable trade.
 */
package com.selsanix.features.npc.NpcAction

import kotlinx.serialization.Serializable

@Serializable
data class Trade(
    val input: TradeEntry,
    val output: TradeEntry,
)
