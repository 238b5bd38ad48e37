package com.selsanix.features

import com.selsanix.features.npc.NpcAction.*
import com.selsanix.features.quests.LocationsConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Checks that the game data classes decode from JSON with the default Json settings. Both present
 * and absent optional fields are tested, and a missing required field must fail.
 */
class GameDataTest {
    @Test
    fun decodesTradeTable() {
        // The output leaves out amount and still equals TradeEntry("bar"), so amount has a
        // default.
        val table = Json.decodeFromString<TradeTable>("""{"id":"smith","trades":[{"input":{"prefab":"ore","amount":3},"output":{"prefab":"bar"}}]}""")
        assertEquals(listOf(Trade(TradeEntry("ore", 3), TradeEntry("bar"))), table.trades)
        // A trade without output must throw.
        assertThrows<SerializationException> { Json.decodeFromString<TradeTable>("""{"id":"smith","trades":[{"input":{"prefab":"ore"}}]}""") }
    }

    @Test
    fun decodesLocations() {
        assertEquals(setOf("town"), Json.decodeFromString<LocationsConfig>("""{"locations":{"town":{}}}""").locations.keys)
        // Leaving out locations gives an empty map.
        assertEquals(emptyMap<String, Any>(), Json.decodeFromString<LocationsConfig>("{}").locations)
    }
}
