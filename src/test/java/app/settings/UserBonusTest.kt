/*
 * Checks that UserBonus fills its bonus percent into the resource texts, keeps a given title, and
 * gives empty strings when the status is unknown.
 */
package app.settings

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserBonusTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun texts(json: String) = with(Gson().fromJson(json, UserBonus::class.java)) {
        listOf(getTitleLocalized(context), getText1Localized(context), getText2Localized(context), getText3Localized(context))
    }

    @Test
    fun activeBonusFillsThePercentIntoEveryText() {
        val texts = texts("""{"iscoinbonusstatus":"active","bonusPercent":25}""")
        for (text in texts) {
            // Each text must show the percent, with 25 appearing as 25%, and no {bonus} token may
            // remain.
            assertTrue(text, text.contains("25%") && !text.contains("{bonus}"))
        }
        // All four texts must differ from one another.
        assertEquals(4, texts.toSet().size)
    }

    @Test
    fun givenTextsStayAndUnknownStatusGivesNone() {
        assertEquals("Welcome", texts("""{"iscoinbonusstatus":"active","title":"Welcome"}""")[0])
        // An empty object leaves the status unknown, which gives four empty texts.
        assertEquals(List(4) { "" }, texts("{}"))
    }
}
