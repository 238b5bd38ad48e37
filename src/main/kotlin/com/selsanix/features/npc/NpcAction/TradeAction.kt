/*
 * Declares the TradeAction class, which has no fields or methods.
 */
package com.selsanix.features.npc.NpcAction

class TradeAction {
}
