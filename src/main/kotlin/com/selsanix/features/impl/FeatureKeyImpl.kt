/*
 * Builds a feature from a context by running beforeLoad and then block on a fresh FeatureImpl. An
 * override reuses the same block and points at the original key, so all overrides share one
 * loadedBefore flag.
 */
package com.selsanix.features.impl

import com.selsanix.features.DI
import com.selsanix.features.Feature
import com.selsanix.features.FeatureKey
import com.selsanix.features.MutableFeature

/**
 * An override keeps the original as its key, so both count as one feature.
 */
class FeatureKeyImpl(
    override val name: String,
    private val beforeLoad: MutableFeature.() -> Unit = {},
    private val original: FeatureKeyImpl? = null,
    private val block: MutableFeature.() -> Unit,
) : FeatureKey {
    override val key: FeatureKeyImpl get() = original ?: this
    private var loadedBefore = false

    override fun load(context: DI): Feature = FeatureImpl(context, key.loadedBefore).apply {
        beforeLoad()
        block()
        // This is set only after both blocks run, so `once` calls inside them still see a first
        // load.
        key.loadedBefore = true
    }

    override fun override(beforeLoad: MutableFeature.() -> Unit): FeatureKey = FeatureKeyImpl(name, beforeLoad, key, block)

    override fun toString() = name
}
