/*
 * Adds writes to DI: registering values and importing another context.
 */
package com.selsanix.features

import kotlin.reflect.KType

interface MutableDI : DI {
    @Suppress("unused")
    fun <T> Put(type: Pair<KType?, String?>, property: InjectedValue<T>): Lazy<T>
    infix fun import(context: DI)
}
