/*
 * Checks when TrackingState reports that an update or an adid send is still due, and where its
 * user agent comes from. Each state is parsed by Gson from an object body wrapped in braces.
 */
package app.settings

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingStateTest {
    /**
     * A body in which everything counts as sent; a key appended after it replaces the earlier
     * value, which is how each change below is applied.
     */
    private val sent = """"clientHash":"h","token":"t","tokenSend":true,"gpsAdid":"g","gpsAdidSent":true"""

    private fun state(json: String) = Gson().fromJson("{$json}", TrackingState::class.java)

    @Test
    fun updateIsNeededUntilEverythingIsSent() {
        assertFalse(state(sent).isUpdateNeeded)
        assertTrue(state("").isUpdateNeeded)
        // Each change breaks one condition: an empty clientHash, an unsent token, another version
        // or language, or an unsent gps adid.
        for (change in listOf(""""clientHash":""""", """"tokenSend":false""", """"version":21""",
                """"language":"xx"""", """"gpsAdidSent":false""")) {
            assertTrue(change, state("$sent,$change").isUpdateNeeded)
        }
        val gps = state("$sent,\"gpsAdidSent\":false")
        // Marking the gps adid sent removes the need for an update.
        gps.setGpsAdidSent(true)
        assertFalse(gps.isUpdateNeeded)
    }

    @Test
    fun adidIsPendingOnlyWhileSetAndUnsent() {
        // Without an adid nothing is pending; with one it stays pending only until
        // setAdidSent(true).
        assertFalse(state("").isAdidSendPending)
        val state = state(""""adid":"a"""")
        assertTrue(state.isAdidSendPending)
        state.setAdidSent(true)
        assertFalse(state.isAdidSendPending)
    }

    @Test
    fun userAgentFallsBackToSystemPropertyThenUnknown() {
        // http.agent is a JVM-wide property, so it is saved and put back after the test changes
        // it.
        val saved = System.getProperty("http.agent")
        try {
            assertEquals("UA", state(""""userAgent":"UA"""").userAgent)
            System.setProperty("http.agent", "Agent/1")
            assertEquals("Agent/1", state("").userAgent)
            System.clearProperty("http.agent")
            assertEquals("Unknown Agent", state("").userAgent)
        } finally {
            if (saved != null) System.setProperty("http.agent", saved)
        }
    }
}
