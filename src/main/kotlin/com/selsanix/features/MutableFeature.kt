package com.selsanix.features

interface MutableFeature : Feature, MutableDI {
    /**
     * True when this feature, or an override of it, has loaded before, so `once` skips its block.
     */
    val loadedBefore: Boolean
}
