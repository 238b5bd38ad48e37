package com.selsanix.features

import com.selsanix.features.impl.FeatureKeyImpl

/**
 * Returns a key carrying the name and the unrun block.
 */
fun feature(name: String, block: MutableFeature.() -> Unit): FeatureKey {
    return FeatureKeyImpl(name, block = block)
}
