package com.aldabex.mobile.common.ftrjobmanager

import app.events.SdkStateDependency
import app.events.SdkStateHolder
import app.storage.NetworkMonitor
import com.aldabex.mobile.fortersdk.A4
import app.storage.ValueCallback
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class FTRJobManagerTest {

    @Test
    fun jobWaitsForNetworkAndIsRetriedAfterAFailure() {
        val manager = g_2.d
        manager.debugMode = true
        var runs = 0
        val done = CountDownLatch(1)
        var value: Any? = null
        val job = j_2()
        job.d("test job")
        h.b(job, null)
        job.c {
            runs++
            if (runs == 1) throw IllegalStateException("first run fails")
            "done"
        }
        manager.c(job.b(), ValueCallback { value = it; done.countDown() }, null)

        // No validated network yet: the job waits on connectivity_dependency.
        assertFalse(done.await(1500, TimeUnit.MILLISECONDS))
        assertEquals(0, runs)
        NetworkMonitor.onAvailable(ShadowNetwork.newInstance(1))

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(2, runs)
        assertEquals("done", value)
    }

    @Test
    fun jobNamingTheSdkStateDependencyRunsOnceTheSdkIsActive() {
        val manager = g_2.d
        manager.debugMode = true
        manager.d(SdkStateDependency(SdkStateHolder))
        SdkStateHolder.setState(A4.STARTING)
        val done = CountDownLatch(1)
        val job = j_2()
        job.d("flushEventsBuffer")
        job.a(k_2("sdk_state_dependency"))
        job.c { done.countDown() }
        manager.b(job.b())

        assertFalse(done.await(500, TimeUnit.MILLISECONDS))
        SdkStateHolder.setState(A4.ACTIVE)
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }
}
