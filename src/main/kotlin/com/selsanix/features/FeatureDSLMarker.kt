/*
 * Keeps nested feature builders from implicitly using outer DSL receivers.
 */
package com.selsanix.features

@DslMarker
annotation class FeatureDSLMarker
