/*
 * Keeps injected values keyed by type and optional name, in insertion order. Put stores or
 * replaces an entry unless the stored one has ignoreOverride set. Get and Lazy look entries up and
 * throw when none is found, and import copies each entry of another context through Put.
 */
package com.selsanix.features.impl

import com.selsanix.features.DI
import com.selsanix.features.InjectedValue
import com.selsanix.features.MutableDI
import kotlin.reflect.KType

class MutableDIImpl : MutableDI {
    private val values = linkedMapOf<Pair<KType?, String?>, InjectedValue<*>>()

    @Suppress("UNCHECKED_CAST")
    override val injected get() = values.toList() as List<Pair<Pair<KType, String?>, InjectedValue<*>>>

    override fun <T> Get(type: Pair<KType?, String?>): T = Lazy<T>(type).value

    @Suppress("UNCHECKED_CAST")
    override fun <T> Lazy(type: Pair<KType?, String?>): Lazy<T> =
        (values[type] ?: throw IllegalArgumentException("Nothing injected as ${type.first} named ${type.second}")).lazy as Lazy<T>

    /**
     * An entry put with ignoreOverride stays, and its lazy is returned instead.
     */
    override fun <T> Put(type: Pair<KType?, String?>, property: InjectedValue<T>): Lazy<T> {
        // A missing entry compares as null rather than true, so it is stored.
        if (values[type]?.ignoreOverride != true) values[type] = property
        return Lazy(type)
    }

    override fun import(context: DI) = context.injected.forEach { (type, value) -> Put(type, value) }
}
