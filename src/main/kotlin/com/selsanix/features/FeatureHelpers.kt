/*
 * Runs the block only when the feature has not loaded before.
 */
package com.selsanix.features

@Suppress("unused")
inline fun MutableFeature.once(block: () -> Unit) {
    if (!loadedBefore) block()
}
