/*
 * Holds a serializable map from string keys to LocationData entries.
 */
package com.selsanix.features.quests

import kotlinx.serialization.Serializable

/**
 * The empty-map default lets input without a locations field still decode.
 */
@Serializable
class LocationsConfig(
    val locations: Map<String, LocationData> = mapOf()
)
