/*
 * Names a feature and loads it against a given DI context.
 */
package com.selsanix.features

interface FeatureKey {
    val name: String

    fun load(context: DI): Feature

    @Suppress("unused")
    fun override(beforeLoad: MutableFeature.() -> Unit): FeatureKey
    val key: FeatureKey

}
