package com.selsanix.features.impl

import com.selsanix.features.DI
import com.selsanix.features.MutableDI
import com.selsanix.features.MutableFeature

/**
 * Starts with every entry of the context it is loaded in.
 */
class FeatureImpl(context: DI, override val loadedBefore: Boolean) : MutableFeature, MutableDI by MutableDIImpl() {
    private val closeables = mutableListOf<AutoCloseable>()

    init {
        import(context)
    }

    override fun addCloseable(closeable: AutoCloseable) {
        closeables += closeable
    }

    override fun close() = closeables.forEach { it.close() }
}
