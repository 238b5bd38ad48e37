/*
 * The manager is the root injection container, seeded with the logger and itself before configure
 * runs, and each loaded feature is cached by its key until unloaded and closed.
 */
package com.selsanix.features

import co.touchlab.kermit.Logger

import com.selsanix.features.impl.MutableDIImpl

import kotlin.reflect.typeOf

/** Loads and unloads features and provides dependency injection for them. */
class FeatureManager(configure: MutableDI.() -> Unit = {}) : MutableDI by MutableDIImpl() {
    private val loaded = mutableMapOf<FeatureKey, Feature>()

    // Runs before the init block, so configure blocks can already load and unload features.
    val logger by Put<Logger.Companion>(typeOf<Logger.Companion>() to null, InjectedValue(true, lazy { Logger }))

    init {
        // Registered before configure, so configuration and features can inject the manager.
        Put<FeatureManager>(typeOf<FeatureManager>() to null, InjectedValue(true, lazy { this }))
        configure()
    }


    fun load(feature: FeatureKey): Result<Feature> {
        val key = feature.key
        // Repeated loads return the cached instance without calling load again.
        if (key in loaded) return Result.success(loaded.getValue(key))
        val result = runCatching { feature.load(this) }
        result.onSuccess {
            loaded[key] = it
            logger.i { "Loaded feature $feature" }
        }
        result.onFailure {
            // Failures are only logged here and still returned; IllegalArgumentException gets its
            // message only, without a stack trace.
            if (it is IllegalArgumentException)
                logger.e { "Failed to load feature $feature: ${it.message}" }
            else
                logger.e(it) { "Failed to load feature $feature" }
        }
        return result
    }

    fun unload(feature: FeatureKey) {
        val key = feature.key
        val feat = loaded[key] ?: return
        runCatching { feat.close() }
            .onSuccess {
            logger.i { "Unloaded feature $feature" }
        }.onFailure {
            logger.e(it) { "Failed to unload $feature" }
        }
        // Removed even when close throws, so a later load builds a fresh instance.
        loaded.remove(key)
    }
}
