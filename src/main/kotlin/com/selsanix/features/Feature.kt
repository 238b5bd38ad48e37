/*
 * A Feature is a closable DI scope with cleanup hooks, and feature() wraps a named setup block
 * into a FeatureKey.
 */
package com.selsanix.features

import com.selsanix.features.impl.FeatureKeyImpl

interface Feature : DI, AutoCloseable {
    fun addCloseable(closeable: AutoCloseable)
    fun addCloseable(closeable: () -> Unit) = addCloseable(AutoCloseable { closeable() })
}

fun feature(name: String, block: MutableFeature.() -> Unit): FeatureKey {
    return FeatureKeyImpl(name, block = block)
}
