/*
 * Reified helpers turn a type and optional string key into the pair that DI lookups and MutableDI
 * registrations use, so callers never build a KType themselves.
 */
package com.selsanix.features

import kotlin.reflect.KType
import kotlin.reflect.typeOf

@FeatureDSLMarker
interface DI {
    val injected: List<Pair<Pair<KType, String?>, InjectedValue<*>>>

    @Suppress("unused")
    fun <T> Get(type: Pair<KType?, String?>): T

    fun <T> Lazy(type: Pair<KType?, String?>): Lazy<T>
}

@Suppress("unused")
inline fun <reified T> DI.get(key: String? = null): T = Get(typeOf<T>() to key)

@Suppress("unused")
inline fun <reified T> DI.getLazy(key: String? = null): Lazy<T> = Lazy(typeOf<T>() to key)

@Suppress("unused")
inline fun <reified T> MutableDI.single(key: String? = null, ignoreOverride: Boolean = false, crossinline block: DI.() -> T): Lazy<T> {
    return Put(typeOf<T>() to key, InjectedValue(ignoreOverride, lazy { block() }))
}

@Suppress("unused")
inline fun <reified T> MutableDI.factory(
    key: String? = null,
    ignoreOverride: Boolean = false,
    crossinline block: DI.() -> T
): Lazy<T> {
    // A new value is produced on every access, so it is never considered initialized
    val injectedValue = InjectedValue(ignoreOverride, object : Lazy<T> {
        override val value: T
            get() = block()

        override fun isInitialized(): Boolean = false
    })
    return Put(typeOf<T>() to key, injectedValue)
}

@Suppress("unused")
context(MutableDI)
/**
 * Registers the receiver again under type R with no key, forcing and keeping its value on first
 * access.
 */
inline fun <reified R> Lazy<R>.and(): Lazy<R> = single { this@and.value }
