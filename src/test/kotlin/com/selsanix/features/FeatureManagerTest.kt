/*
 * Tests FeatureManager's loading, caching, failure handling, unloading, `once` and DI forms. The
 * init block routes Kermit messages into logs, and the tests assert on those messages. With
 * JUnit's default of one instance per test method, each test starts with an empty list.
 */
package com.selsanix.features

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import kotlin.reflect.typeOf

class FeatureManagerTest {
    private val logs = mutableListOf<String>()

    init {
        Logger.setLogWriters(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
                logs += message
            }
        })
    }

    @Test
    fun load() {
        val manager = FeatureManager { single("who") { "x" } }
        // The feature sees the manager and "who" because FeatureImpl imports its context's
        // entries.
        val feature = manager.load(feature("a") { single { get<FeatureManager>() to get<String>("who") } })
        assertEquals(manager to "x", feature.getOrThrow().get<Pair<FeatureManager, String>>())
        assertTrue("Loaded feature a" in logs)
        // The setup block can fetch its own manager and load a feature from inside.
        FeatureManager { get<FeatureManager>().load(feature("b") {}) }
        assertTrue("Loaded feature b" in logs)
    }

    @Test
    fun loadAgainReturnsTheLoadedFeature() {
        var runs = 0
        val key = feature("a") { runs++ }
        val manager = FeatureManager()
        val first = manager.load(key).getOrThrow()
        assertSame(first, manager.load(key).getOrThrow())
        assertSame(first, manager.load(key.override {}).getOrThrow())
        // The override and the repeated load both return the first instance, so the block ran
        // once.
        assertEquals(1, runs)
    }

    @Test
    fun failedLoadIsReturnedAndNotKept() {
        var runs = 0
        val key = feature("a") { runs++; get<Int>() }
        val manager = FeatureManager()
        assertTrue(manager.load(key).exceptionOrNull() is IllegalArgumentException)
        // Nothing injects Int, so the lookup throws. The failure is not kept, so the second load
        // runs the block again and runs reaches 2.
        assertTrue(manager.load(key).isFailure)
        assertEquals(2, runs)
        assertTrue(logs.any { it.startsWith("Failed to load feature a: ") && "${typeOf<Int>()}" in it })
    }

    @Test
    fun unloadClosesTheFeature() {
        var runs = 0
        var closed = 0
        val key = feature("a") { runs++; addCloseable { closed++ }; addCloseable(AutoCloseable { closed++ }) }
        val manager = FeatureManager()
        manager.load(key)
        manager.unload(key)
        // A second unload closes nothing more and logs nothing.
        manager.unload(key)
        assertEquals(2, closed)
        assertEquals(listOf("Loaded feature a", "Unloaded feature a"), logs)
        manager.load(key)
        // After unloading, loading runs the block again.
        assertEquals(2, runs)
    }

    @Test
    fun onceRunsOnTheFirstLoadOnly() {
        var runs = 0
        var onceRuns = 0
        val key = feature("a") { runs++; once { onceRuns++ } }
        val manager = FeatureManager()
        manager.load(key)
        manager.unload(key)
        manager.load(key.override {})
        // The override shares the original's load-once flag, so the block runs twice but `once`
        // runs only once.
        assertEquals(2 to 1, runs to onceRuns)
    }

    @Test
    fun diForms() {
        var singles = 0
        var factories = 0
        val manager = FeatureManager {
            single { ++singles }
            factory("made") { ++factories }
            single("kept", ignoreOverride = true) { "first" }
            single("kept") { "second" }
            single { arrayListOf("item") }.and<List<String>>()
        }
        val lazy = manager.getLazy<Int>()
        // A single is built only when first read.
        assertEquals(0, singles)
        // The single gives 1 on both reads. The factory builds anew each time, giving 1 and then
        // 2.
        assertEquals(listOf(1, 1, 1, 2), listOf(lazy.value, manager.get<Int>(), manager.get("made"), manager.get("made")))
        assertEquals("first", manager.get<String>("kept"))
        assertEquals(listOf("item"), manager.get<List<String>>())
        val base = manager.load(feature("base") { single { 2.5 } }).getOrThrow()
        // The import copies base's Double so this block can read it.
        val user = manager.load(feature("user") { import(base); single { get<Double>().toString() } })
        assertEquals("2.5", user.getOrThrow().get<String>())
    }

    @Test
    fun overridePutsItsValueFirst() {
        val key = feature("a") { single { "real" } }
        // beforeLoad puts "fake" with ignoreOverride first, so the block's "real" does not replace
        // it.
        val feature = FeatureManager().load(key.override { single(ignoreOverride = true) { "fake" } })
        assertEquals("fake", feature.getOrThrow().get<String>())
    }
}
