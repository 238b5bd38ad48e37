package com.selsanix.features

import kotlin.reflect.KType

@FeatureDSLMarker
interface DI {
    /**
     * Each entry is keyed by its type plus an optional name.
     */
    val injected: List<Pair<Pair<KType, String?>, InjectedValue<*>>>

    @Suppress("unused")
    fun <T> Get(type: Pair<KType?, String?>): T

    fun <T> Lazy(type: Pair<KType?, String?>): Lazy<T>
}
