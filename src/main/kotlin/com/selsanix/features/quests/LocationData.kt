/*
 * Empty class marked for kotlinx serialization, with no fields yet.
 */
package com.selsanix.features.quests

import kotlinx.serialization.Serializable

@Serializable
class LocationData
