/*
 * Checks how AppConfig, parsed from JSON strings by Gson, turns raw keys into switches, enums,
 * screen classes and style codes. Each test builds fresh configs through the config helper, so
 * nothing carries over between cases. The only exception is state a test sets up itself, such as
 * the Play services package installed into Robolectric's package manager. Robolectric supplies the
 * Context, the resources and the activity launches on the JVM.
 */
package app.settings

import android.app.Activity
import android.content.pm.PackageInfo
import com.boranuonline.datingapp.views.ProfileActivity
import com.boranuonline.datingapp.views.ProfileActivity2
import com.boranuonline.datingapp.views.ProfileActivity3
import com.boranuonline.datingapp.views.ProfileActivity4
import com.google.gson.Gson
import com.grandview.maturespace.R
import options.CardStyle
import options.GameSlot
import options.ProfileTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    /**
     * The Robolectric application, which supplies the resources and the package manager that the
     * login and icon checks read.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Keys missing from the JSON show AppConfig's defaults, as the "{}" cases below assert.
     */
    private fun config(json: String) = Gson().fromJson(json, AppConfig::class.java)

    @Test
    fun readsEnumKeysAndKeepsDefaultsForMissingOnes() {
        val config = config(
            """{"favorites":false,"tabs":["favorites","stream"],"cardStyle":"card1","game":"none",
               "googleScopes":["birthday","gender"]}"""
        )
        assertEquals(listOf(ProfileTab.FAVORITES, ProfileTab.STREAM), config.tabs)
        // favorites:false still gives true here because tabs holds favorites; favorites:false with
        // the default tabs gives false.
        assertTrue(config.isFavorites)
        assertEquals(CardStyle.CARD1, config.cardStyle)
        // The game value "none" turns the game off.
        assertFalse(config.isGameEnabled)
        // Each scope key turns into its scope URI, and the listed order is kept.
        assertEquals(
            listOf(
                "https://www.googleapis.com/auth/user.birthday.read",
                "https://www.googleapis.com/auth/user.gender.read"
            ),
            config.getGoogleScopes().map { it.scopeUri }
        )

        // An empty object, so every key takes its default.
        val defaults = config("{}")
        assertEquals(
            listOf(ProfileTab.STREAM, ProfileTab.CHAT_LIST, ProfileTab.DISCOVERY, ProfileTab.MATCH_ME, ProfileTab.VISITOR),
            defaults.tabs
        )
        assertEquals(CardStyle.CARD2, defaults.cardStyle)
        // A missing googleScopes key gives an empty list rather than a failure.
        assertTrue(defaults.getGoogleScopes().isEmpty())
    }

    @Test
    fun featureSwitchesFollowTheirKeys() {
        // Gathers the eighteen switches in a fixed order so that one list comparison covers them
        // all.
        fun switches(config: AppConfig) = with(config) {
            listOf(
                isRandomChat, isCity, isDistance, isInAppNotification, isTopUser, isElevation, isBooster, isGhost,
                isGiphy, isGift, isIcebreaker, isChatButtonVisible, isChatImageEnabled, isFilterEnabled, isThemed,
                isTitleStyled, hasPurchaseItem, isPaypalEnabled
            )
        }
        // With defaults the first eleven are on, then chatButton off, chatImage on, filter off,
        // themed off, titleStyled on, purchaseItem on and paypal off.
        assertEquals(List(11) { true } + listOf(false, true, false, false, true, true, false), switches(config("{}")))
        val flipped = config(
            """{"randomChat":false,"city":false,"distance":false,"inAppNotification":false,"topUser":false,
               "elevation":false,"booster":false,"ghost":false,"giphy":false,"gift":false,"icebreaker":false,
               "chatButton":1,"chatImage":0,"filter":1,"theme":2,"titleStyle":0,"purchaseItem":0,"paypal":true}"""
        )
        // theme 2 counts as themed, chatButton 1 and filter 1 turn their switches on, purchaseItem
        // 0 turns the item off, and paypal:true alone leaves isPaypalEnabled false.
        assertEquals(List(11) { false } + listOf(true, false, true, true, false, false, false), switches(flipped))
        // A negative purchaseItem still counts as present; 0 is the value shown to turn it off.
        assertTrue(config("""{"purchaseItem":-1}""").hasPurchaseItem)
    }

    @Test
    fun profileSettingPicksTheScreenThatOpens() {
        // Profile values 0 to 3 pick the four screens in order, and -1 gives ProfileActivity3.
        val screens = mapOf(
            0 to ProfileActivity::class.java, 1 to ProfileActivity2::class.java, 2 to ProfileActivity3::class.java,
            3 to ProfileActivity4::class.java, -1 to ProfileActivity3::class.java
        )
        for ((profile, screen) in screens) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = config("""{"profile":$profile}""").activityClass as Class<Activity>
            assertEquals(screen, activityClass)
            // setup runs the activity lifecycle, which proves the chosen class can actually be
            // started and not only named.
            assertTrue(screen.isInstance(Robolectric.buildActivity(activityClass).setup().get()))
        }
    }

    @Test
    fun tabsDecideActiveChatsAndFavorites() {
        // Active chats show by default, but both a tabs list holding activeChatChatList and
        // activeChats:false hide them.
        assertTrue(config("{}").shouldShowActiveChats)
        assertFalse(config("""{"tabs":["activeChatChatList"]}""").shouldShowActiveChats)
        assertFalse(config("""{"activeChats":false}""").shouldShowActiveChats)
        assertFalse(config("""{"favorites":false}""").isFavorites)
    }

    @Test
    fun tickerModes() {
        // ticker 0 turns the ticker off and overrides tickerHistory:true.
        val off = config("""{"ticker":0,"tickerHistory":true}""")
        assertFalse(off.isTickerEnabled)
        assertFalse(off.isTickerHistoryEnabled)
        // By default the ticker runs in mode three with history on.
        assertTrue(config("{}").isTickerModeThree && config("{}").isTickerHistoryEnabled)
        assertFalse(config("""{"tickerHistory":false}""").isTickerHistoryEnabled)

        // These calls share state, so their order matters: the first plain call is true, and after
        // the call with true the plain call is false. ticker 1 also counts as mode two.
        val one = config("""{"ticker":1}""")
        assertTrue(one.isTickerOneAndUpdate())
        assertFalse(one.isTickerOneAndUpdate(true))
        assertTrue(one.isTickerModeTwo)
        assertFalse(one.isTickerOneAndUpdate())
    }

    @Test
    fun streamStyleGivesLayoutCodeAndOffset() {
        // Each streamStyle from 0 to 5 gives a (code, offset) pair; for example, 2 gives code 4
        // with offset 1, and 5 gives the same pair as 0.
        val codes = (0..5).map { config("""{"streamStyle":$it}""").let { c -> c.streamStyleCode to c.streamOffset } }
        assertEquals(listOf(1 to 0, 2 to 0, 4 to 1, 3 to 2, 3 to 0, 1 to 0), codes)
    }

    @Test
    fun loginsNeedTheirSwitchAndPrerequisites() {
        // Facebook login is on by default and off with facebook:false.
        assertTrue(config("{}").isFacebookLoginAvailable(context))
        assertFalse(config("""{"facebook":false}""").isFacebookLoginAvailable(context))

        val google = config("""{"google":true}""")
        // Google login needs both the switch and Play services, so it stays false until the
        // package is installed.
        assertFalse(google.isGoogleLoginAvailable(context))
        // Adds the Play services package to Robolectric's package manager so that
        // PlayServicesChecker finds it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        assertTrue(google.isGoogleLoginAvailable(context))
        // With the switch off, having Play services present makes no difference.
        assertFalse(config("""{"google":false}""").isGoogleLoginAvailable(context))
    }

    @Test
    fun splashRegisterAndStyleVariants() {
        fun variants(json: String) = with(config(json)) {
            listOf(
                isSplashStyleOne, isSplashDisabled, isSplashTitleStyled, isRegisterStyleOne, isRegisterStyleTwo,
                isStyleDisabled, isStyleOne, isStyleTwo, menu, round
            )
        }
        // With defaults, splash is disabled, register and style use style one, menu is 3 and round
        // is 1.
        assertEquals(listOf(false, true, false, true, false, false, true, false, 3, 1), variants("{}"))
        assertEquals(
            listOf(true, false, true, false, true, false, false, true, 5, 0),
            variants("""{"splash":1,"splashTitleStyle":1,"register":2,"style":2,"menu":5,"round":0}""")
        )
        // -1 disables both the splash and the style.
        assertTrue(with(config("""{"splash":-1,"style":-1}""")) { isSplashDisabled && isStyleDisabled })
    }

    @Test
    fun gameSlotAndPosition() {
        // For gamePos 0 to 3, 1 sets at-top, 2 sets below and 3 sets both.
        val positions = (0..3).map { config("""{"gamePos":$it}""").let { c -> c.isGameAtTop to c.isGamePosBelow } }
        assertEquals(listOf(false to false, true to false, false to true, true to true), positions)
        assertEquals(GameSlot.SLOT1, config("""{"game":"slot1"}""").game)
        // Without a game key the slot is SLOT3 and the game is on.
        assertEquals(GameSlot.SLOT3, config("{}").game)
        assertTrue(config("{}").isGameEnabled)
    }

    @Test
    fun coinsIconPicksOneOfTwoImages() {
        // coinsIcon 0 and 1 select the two mipmaps; the getDrawable checks below confirm both
        // resources exist.
        assertEquals(R.mipmap.coin, config("""{"coinsIcon":0}""").coinsIconRes)
        assertEquals(R.mipmap.coin_alternative, config("""{"coinsIcon":1}""").coinsIconRes)
        assertNotNull(context.getDrawable(R.mipmap.coin))
        assertNotNull(context.getDrawable(R.mipmap.coin_alternative))
    }
}
