/*
 * Marker interface that puts DSL receivers under FeatureDSLMarker scope control.
 */
package com.selsanix.features

@FeatureDSLMarker
interface FeatureDSL
