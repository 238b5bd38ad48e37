/*
 * Groups an ordered list of trades under one string id for serialization.
 */
package com.selsanix.features.npc.NpcAction

import kotlinx.serialization.Serializable

/**
 * Not a data class, so two tables with equal contents are still unequal.
 */
@Serializable
class TradeTable(
    val id: String,
    val trades: List<Trade>
)
