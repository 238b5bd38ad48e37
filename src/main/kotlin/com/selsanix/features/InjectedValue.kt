/*
 * Pairs a lazily produced dependency with its ignoreOverride flag for registration.
 */
package com.selsanix.features

data class InjectedValue<T>(
    val ignoreOverride: Boolean,
    val lazy: Lazy<T>,
)
