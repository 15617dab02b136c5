/*
 * The file holds three sections, appConfig, trackingState and userBonus, and each is parsed into
 * its own class by one shared Gson. The config drives the printed lines for switches, the profile
 * screen, tabs, ticker, stream, logins, variants, game and coin icon. A coin package built from
 * the placeholder resources comes next, then tracking state before and after marking the adids
 * sent, and last the localized bonus texts.
 */
package app.settings

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.grandview.maturespace.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The start: does the app's part. Loads the settings in the JSON file that -Dconfig names (the sample
 * src/test/resources/example.json by default) with Gson, and prints what each job returns.
 * Run: mvn test -Dtest=Example -Dconfig=FILE
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(System.getProperty("config", "src/test/resources/example.json"))
        // Reads the whole file as one JSON object; each section is then handed to fromJson on its
        // own, so each only needs its own class's keys.
        val json = JsonParser.parseString(file.readText()).asJsonObject
        val gson = Gson()
        val config = gson.fromJson(json["appConfig"], AppConfig::class.java)
        val tracking = gson.fromJson(json["trackingState"], TrackingState::class.java)
        val bonus = gson.fromJson(json["userBonus"], UserBonus::class.java)
        println("1 loaded from $file: AppConfig, TrackingState, UserBonus")
        with(config) {
            println(
                "2 switches: randomChat=$isRandomChat city=$isCity distance=$isDistance " +
                    "inAppNotification=$isInAppNotification topUser=$isTopUser elevation=$isElevation " +
                    "booster=$isBooster ghost=$isGhost giphy=$isGiphy gift=$isGift icebreaker=$isIcebreaker " +
                    "chatButton=$isChatButtonVisible chatImage=$isChatImageEnabled filter=$isFilterEnabled " +
                    "themed=$isThemed titleStyled=$isTitleStyled purchaseItem=$hasPurchaseItem paypal=$isPaypalEnabled"
            )
            // The unchecked cast lets buildActivity launch whichever class the profile setting
            // picked, and setup runs its lifecycle so the printed name belongs to a started
            // instance.
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(activityClass as Class<Activity>).setup().get()
            println("3 profile screen: ${activityClass.simpleName}, opened: ${screen.javaClass.simpleName}")
            println("4 tabs: $tabs activeChats=$shouldShowActiveChats favorites=$isFavorites")
            // isTickerOneAndUpdate() is evaluated before isTickerOneAndUpdate(true) in this
            // string, and the calls share state, so swapping them changes what is printed.
            println(
                "5 ticker: enabled=$isTickerEnabled history=$isTickerHistoryEnabled modeTwo=$isTickerModeTwo " +
                    "modeThree=$isTickerModeThree one=${isTickerOneAndUpdate()} oneAfterUpdate=${isTickerOneAndUpdate(true)}"
            )
            println("6 stream: code=$streamStyleCode offset=$streamOffset card=$cardStyle")
            println(
                "7 logins: facebook=${isFacebookLoginAvailable(context)} google=${isGoogleLoginAvailable(context)} " +
                    "scopes=${getGoogleScopes().map { it.scopeUri }}"
            )
            println(
                "8 variants: splashOne=$isSplashStyleOne splashDisabled=$isSplashDisabled " +
                    "splashTitleStyled=$isSplashTitleStyled registerOne=$isRegisterStyleOne " +
                    "registerTwo=$isRegisterStyleTwo styleDisabled=$isStyleDisabled styleOne=$isStyleOne " +
                    "styleTwo=$isStyleTwo menu=$menu round=$round"
            )
            println("9 game: $game enabled=$isGameEnabled atTop=$isGameAtTop below=$isGamePosBelow")
            // getResourceEntryName prints the mipmap's name instead of its numeric id.
            println("10 coin icon: ${context.resources.getResourceEntryName(coinsIconRes)}")
        }
        // The tokens come from string resources rather than being typed in, so the labels carry
        // the placeholder text the app defines.
        val coins = context.getString(R.string.placeholder_coins)
        val price = context.getString(R.string.placeholder_price)
        val coinPackage = CoinPackage().apply {
            coinsLabel = "$coins coins"
            discountLabel = "$coins for $price"
            bonusLabel = "+10% on $coins"
            footerLabel = "one-time payment of $price"
            productInfo = PriceInfo(500, 4.99, "EUR")
            // Called last because it reads both the labels and productInfo set above.
            applyPlaceholders(context)
        }
        with(coinPackage) { println("11 coin package: $coinsLabel | $discountLabel | $bonusLabel | $footerLabel") }
        with(tracking) {
            // The pending flag is printed before and after the two setters, because they change
            // the state it reads.
            println("12 tracking: updateNeeded=$isUpdateNeeded adidPending=$isAdidSendPending")
            setAdidSent(true)
            setGpsAdidSent(true)
            println("   after setAdidSent, setGpsAdidSent: adidPending=$isAdidSendPending")
            // With no userAgent in the JSON this falls back to the http.agent property, then to
            // "Unknown Agent".
            println("13 user agent: $userAgent")
        }
        with(bonus) {
            // Each text is resolved through the context's string resources.
            println(
                "14 bonus: ${getTitleLocalized(context)} | ${getText1Localized(context)} | " +
                    "${getText2Localized(context)} | ${getText3Localized(context)}"
            )
        }
    }
}
