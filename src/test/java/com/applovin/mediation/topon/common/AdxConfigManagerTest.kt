/*
 * Checks AdxConfigManager under Robolectric. Each test points ATAdxAPI.FILE_PROPERTY at a fresh
 * temp JSON file and drops the singleton. Requests go through checkToRequestAdapterConfig, each
 * callback is recorded as an (isNew, config) pair, and the main looper's clock is moved so that
 * answers and timeouts run. restart acts as a new process, so getInstance then sees only what was
 * stored.
 */
package com.applovin.mediation.topon.common

import android.os.Looper
import com.anythink.core.basead.adx.api.ATAdxAPI
import com.anythink.core.basead.adx.api.ATAdxAdapterConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdxConfigManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<Pair<Boolean, ATAdxAdapterConfig>>()
    private val record = AdxConfigManager.ConfigCallback { isNew, config -> answers.add(isNew to config) }

    @Before
    fun settings() {
        val file = File.createTempFile("adx", ".json").apply { deleteOnExit() }
        // adx_ok answers with bid 7 and ttl 60, adx_short with ttl 1, and adx_late is the entry
        // the timeout test expects to answer too late.
        file.writeText("""{"adx_ok": {"config": {"ttl": 60, "bid": 7}}, "adx_short": {"config": {"ttl": 1}}, "adx_late": {"config": {}, "delay_ms": 8000}}""")
        System.setProperty(ATAdxAPI.FILE_PROPERTY, file.path)
        restart()
    }

    /** Drops the singleton, as a new process would; the next getInstance loads the stored configs. */
    private fun restart() = AdxConfigManager::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    private fun placement(id: String) = LayerInfo(true, "TopOn", "tp_$id", 2.0, 1).let {
        PlacementInfo("name_$id", id, PlacementInfo.PlacementFormat.INTERSTITIAL, listOf(it), it)
    }

    /**
     * Advances the main looper's clock by the given seconds and runs whatever falls due; 0 runs
     * only what is due now.
     */
    private fun idleMain(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun requestedConfigIsCachedAndPersisted() {
        val manager = AdxConfigManager.getInstance(context)
        manager.checkToRequestAdapterConfig(context, "tp1", "adx_ok", true, null, placement("p1"), record)
        idleMain()
        assertTrue(answers.single().first)
        assertEquals(7, answers[0].second.originJSONObject.getInt("bid"))

        val cached = manager.getCachedConfig("tp1")
        manager.checkToRequestAdapterConfig(context, "tp1", "adx_ok", false, cached, placement("p1"), record)
        // Given false and a cached config, the callback gets isNew false and a config equal to the
        // first answer's.
        assertEquals(false to answers[0].second, answers[1])

        restart()
        val reloaded = AdxConfigManager.getInstance(context).getCachedConfig("tp1")
        // Matching JSON after restart shows the config was written to storage, not only kept in
        // memory.
        assertEquals(cached.originJSONObject.toString(), reloaded.originJSONObject.toString())
    }

    @Test
    fun timeoutGivesDefaultConfigAndLateAnswerIsIgnored() {
        val manager = AdxConfigManager.getInstance(context)
        manager.checkToRequestAdapterConfig(context, "tp2", "adx_late", true, null, placement("p2"), record)
        idleMain(5)
        val handler = AdxConfigManager::class.java.getDeclaredField("handler").run { isAccessible = true; get(manager) } as android.os.Handler
        // Idles the looper behind the manager's private handler as well, since the timeout answer
        // is checked right after.
        shadowOf(handler.looper).idle()
        assertTrue(answers.single().second.isDefault)

        idleMain(5)
        // Ten test seconds have now passed, beyond adx_late's delay_ms of 8000, yet no second
        // answer arrived.
        assertEquals(1, answers.size)
        assertTrue(manager.peekConfig("tp2").isDefault)
        // peekConfig returns the default, but the store has no tp2, so the default is never saved.
        assertFalse(ConfigStore.load(context, "to_adx_adapter_config").containsKey("tp2"))
    }

    @Test
    fun expiredConfigIsNeitherServedNorReloaded() {
        val manager = AdxConfigManager.getInstance(context)
        manager.checkToRequestAdapterConfig(context, "tp3", "adx_short", true, null, placement("p3"), record)
        idleMain()
        assertNotNull(manager.getCachedConfig("tp3"))
        Thread.sleep(1100) // ttl is wall-clock time, which the test clock does not move
        // getCachedConfig drops the expired config while peekConfig still returns it; after
        // restart even peek finds nothing, so an expired entry is not loaded back.
        assertNull(manager.getCachedConfig("tp3"))
        assertNotNull(manager.peekConfig("tp3"))
        restart()
        assertNull(AdxConfigManager.getInstance(context).peekConfig("tp3"))
    }

    @Test
    fun queuedCallbacksFireOnceAfterTheRequester() {
        val manager = AdxConfigManager.getInstance(context)
        val order = mutableListOf<String>()
        manager.checkToRequestAdapterConfig(context, "tp4", "adx_ok", true, null, placement("p4")) { n, _ -> order.add("requester $n") }
        // Pending, so even a caller holding a config waits for the answer.
        val held = ATAdxAdapterConfig.parse(JSONObject())
        manager.checkToRequestAdapterConfig(context, "tp4", "adx_ok", false, held, placement("p4")) { n, _ -> order.add("queued $n") }
        // Nothing answers before the looper runs, not even the caller that already holds a config.
        assertTrue(order.isEmpty())
        idleMain()
        assertEquals(listOf("requester true", "queued true"), order)

        manager.checkToRequestAdapterConfig(context, "tp4", "adx_ok", false, held, placement("p4")) { n, c -> assertSame(held, c); order.add("held $n") }
        manager.checkToRequestAdapterConfig(context, "tp4", "adx_ok", true, null, placement("p4")) { n, _ -> order.add("requester $n") }
        idleMain()
        // With no request pending, the held config comes back with isNew false and as the same
        // object, while a request with no config starts a fresh one.
        assertEquals(listOf("requester true", "queued true", "held false", "requester true"), order)
    }
}
