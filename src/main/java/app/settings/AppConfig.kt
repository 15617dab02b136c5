/*
 * Holds app-wide feature switches and layout choices that Gson fills from the JSON keys named in
 * each @SerializedName; a key that is missing keeps the default from the field initializer. Most
 * fields are private numeric codes or flags, and callers read them only through derived properties
 * that compare a code against fixed values or ranges. Some results also depend on the tabs list, a
 * string resource or a Play Services check passed in through a Context. The only method that
 * changes state after loading is isTickerOneAndUpdate, which can advance the ticker code.
 */
package app.settings

import android.content.Context
import android.text.TextUtils
import com.boranuonline.datingapp.views.ProfileActivity
import com.boranuonline.datingapp.views.ProfileActivity2
import com.boranuonline.datingapp.views.ProfileActivity3
import com.boranuonline.datingapp.views.ProfileActivity4
import com.google.android.gms.common.api.Scope
import com.google.gson.annotations.SerializedName
import com.grandview.maturespace.R
import options.CardStyle
import options.GameSlot
import options.GoogleScope
import options.ProfileTab
import utils.PlayServicesChecker

/**
 * Properties with a private setter can be read by any caller but are written only by this class or
 * by Gson during deserialization.
 */
class AppConfig {
    @SerializedName("theme")
    private var theme = 0

    @SerializedName("splash")
    private var splash = 0

    @SerializedName("splashTitleStyle")
    private var splashTitleStyle = 0

    @SerializedName("filter")
    private var filter = 0

    @SerializedName("chatButton")
    private var chatButton = 0

    @SerializedName("style")
    private var style = 1

    @SerializedName("round")
    var round = 1
        private set

    @SerializedName("elevation")
    private var elevation = true

    @SerializedName("topUser")
    private var topUser = true

    @SerializedName("register")
    private var register = 1

    @SerializedName("titleStyle")
    private var titleStyle = 1

    @SerializedName("menu")
    var menu = 3
        private set

    @SerializedName("tabs")
    var tabs: ArrayList<ProfileTab> = ArrayList(
        "stream,chatList,discovery,matchMe,visitor".split(",").map { ProfileTab.fromKey(it) }
    )
        private set

    @SerializedName("googleScopes")
    private var googleScopes: ArrayList<GoogleScope> = GoogleScope.parseList("")

    @SerializedName("ticker")
    private var ticker = 3

    @SerializedName("tickerHistory")
    private var tickerHistory = true

    @SerializedName("streamStyle")
    private var streamStyle = 4

    @SerializedName("cardStyle")
    var cardStyle: CardStyle = CardStyle.fromKey("card2")
        private set

    @SerializedName("profile")
    private var profile = 1

    @SerializedName("purchaseItem")
    private var purchaseItem = 1

    @SerializedName("coinsIcon")
    private var coinsIcon = 1

    @SerializedName("chatImage")
    private var chatImage = 1

    @SerializedName("facebook")
    private var facebook = true

    @SerializedName("google")
    private var google = true

    @SerializedName("favorites")
    private var favorites = true

    @SerializedName("activeChats")
    private var activeChats = true

    @SerializedName("inAppNotification")
    private var inAppNotification = true

    @SerializedName("gift")
    private var gift = true

    @SerializedName("giphy")
    private var giphy = true

    @SerializedName("icebreaker")
    private var icebreaker = true

    @SerializedName("ghost")
    private var ghost = true

    @SerializedName("booster")
    private var booster = true

    @SerializedName("city")
    private var city = true

    @SerializedName("distance")
    private var distance = true

    @SerializedName("game")
    var game: GameSlot = GameSlot.fromKey("slot3")
        private set

    @SerializedName("gamePos")
    private var gamePos = 1

    @SerializedName("randomChat")
    private var randomChat = true

    /**
     * Any non-zero code counts, negative values included.
     */
    val hasPurchaseItem: Boolean
        get() = purchaseItem != 0

    @SerializedName("paypal")
    private var paypal = false

    val isRandomChat: Boolean
        get() = randomChat

    val isCity: Boolean
        get() = city

    val isDistance: Boolean
        get() = distance

    /**
     * Builds a new list on each call, with one Play Services Scope per configured entry taken from
     * its googleUrl and kept in the same order, so changing the returned list does not change this
     * config.
     */
    fun getGoogleScopes(): ArrayList<Scope> {
        val result = ArrayList<Scope>()
        for (scope in googleScopes) {
            result.add(Scope(scope.googleUrl))
        }
        return result
    }

    /**
     * Needs both the flag and a non-empty facebook_app_id string resource; TextUtils.isEmpty also
     * treats a null string as empty.
     */
    fun isFacebookLoginAvailable(context: Context): Boolean =
        facebook && !TextUtils.isEmpty(context.getString(R.string.facebook_app_id))

    /**
     * Because of short-circuit evaluation, PlayServicesChecker is queried only when the google
     * flag is true.
     */
    fun isGoogleLoginAvailable(context: Context): Boolean =
        google && "YOUR_CLIENT_ID.apps.googleusercontent.com".isNotEmpty() && PlayServicesChecker.isAvailable(
            context
        )

    val isInAppNotification: Boolean
        get() = inAppNotification

    // Optionally moves ticker mode 1 on to mode 2 before checking for mode 1
    fun isTickerOneAndUpdate(updateTicker: Boolean = false): Boolean {
        // Example: with ticker 1 and updateTicker true, ticker becomes 2 and the call returns
        // false, after which isTickerModeTwo is true; with updateTicker false, ticker stays 1 and
        // the call returns true.
        if (updateTicker && ticker == 1) ticker = 2
        return ticker == 1
    }

    val isPaypalEnabled: Boolean
        get() = paypal && "".isNotEmpty()

    val isTopUser: Boolean
        get() = topUser

    /**
     * A ticker code of 0 or below turns history off whatever the tickerHistory flag says.
     */
    val isTickerHistoryEnabled: Boolean
        get() = isTickerEnabled && tickerHistory

    val isElevation: Boolean
        get() = elevation

    val isBooster: Boolean
        get() = booster

    val isChatButtonVisible: Boolean
        get() = chatButton == 1

    val activityClass: Class<*>
        get() {
            // Profile 0 gives ProfileActivity, 1 (the default) gives ProfileActivity2 and 3 gives
            // ProfileActivity4, while 2, negative values and anything above 3 fall through to
            // ProfileActivity3.
            return when (profile) {
                0 -> {
                    ProfileActivity::class.java
                }
                1 -> {
                    ProfileActivity2::class.java
                }
                3 -> {
                    ProfileActivity4::class.java
                }
                else -> {
                    ProfileActivity3::class.java
                }
            }
        }

    val shouldShowActiveChats: Boolean
        get() = activeChats && tabs.indexOf(ProfileTab.ACTIVE_CHAT_CHATLIST) < 0

    val isChatImageEnabled: Boolean
        get() = chatImage != 0

    val isSplashTitleStyled: Boolean
        get() = splashTitleStyle == 1

    val isFilterEnabled: Boolean
        get() = filter == 1

    /**
     * Together with isGamePosBelow: gamePos 1 means top only, 2 means below only, 3 means both,
     * values above 3 mean below only, and 0 or negative values mean neither.
     */
    val isGameAtTop: Boolean
        get() = gamePos == 1 || gamePos == 3

    val isGamePosBelow: Boolean
        get() = gamePos >= 2

    // Maps the configured stream style to its layout code
    val streamStyleCode: Int
        get() {
            // Example: 1 maps to 2, 2 maps to 4, 3 and the default 4 map to 3, and 0, 5 or
            // negative values map to 1.
            return when (streamStyle) {
                1 -> 2
                2 -> 4
                3, 4 -> 3
                else -> 1
            }
        }

    val streamOffset: Int
        get() {
            // Style 2 gives an offset of 1 and style 3 gives 2; every other style gives 0.
            return if (streamStyle == 2 || streamStyle == 3) streamStyle - 1 else 0
        }

    val isSplashStyleOne: Boolean
        get() = splash == 1

    /**
     * Zero and negative codes disable the splash, while isSplashStyleOne matches only exactly 1,
     * so a code of 2 satisfies neither property.
     */
    val isSplashDisabled: Boolean
        get() = splash <= 0

    val isRegisterStyleTwo: Boolean
        get() = register == 2

    val isRegisterStyleOne: Boolean
        get() = register == 1

    /**
     * Works the same way as splash: 0 or below is disabled, and isStyleOne and isStyleTwo match
     * only their exact codes.
     */
    val isStyleDisabled: Boolean
        get() = style <= 0

    val isStyleOne: Boolean
        get() = style == 1

    val isStyleTwo: Boolean
        get() = style == 2

    val isTickerModeThree: Boolean
        get() = ticker == 3

    /**
     * Any positive ticker code enables the ticker, so the default 3 is both enabled and mode
     * three.
     */
    val isTickerEnabled: Boolean
        get() = ticker > 0

    val isTickerModeTwo: Boolean
        get() = ticker == 2

    val isGhost: Boolean
        get() = ghost

    val isGiphy: Boolean
        get() = giphy

    val isGift: Boolean
        get() = gift

    val isGameEnabled: Boolean
        get() = game != GameSlot.NONE

    val isIcebreaker: Boolean
        get() = icebreaker

    val isTitleStyled: Boolean
        get() = titleStyle > 0

    val isThemed: Boolean
        get() = theme > 0

    val isFavorites: Boolean
        get() = favorites || tabs.indexOf(ProfileTab.FAVORITES) >= 0

    val coinsIconRes: Int
        get() = if (coinsIcon == 0) R.mipmap.coin else R.mipmap.coin_alternative
}
