package com.selsanix.features

interface Feature : DI, AutoCloseable {
    fun addCloseable(closeable: AutoCloseable)
    /**
     * Wraps the function so it closes along with the other closeables.
     */
    fun addCloseable(closeable: () -> Unit) = addCloseable(AutoCloseable { closeable() })
}
