/*
 * Holds a user's bonus offer as deserialized from JSON. The title and text1 to text3 may come from
 * the server; when they are empty, the localized getters build them from the string resources that
 * coinBonusStatus points to and put bonusPercent in place of the bonus placeholder. For example,
 * 25 becomes "25%". The built text is stored back into the field, so later calls return it
 * unchanged even if bonusPercent or the Context differs.
 */
package app.settings

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.grandview.maturespace.R
import types.BonusStatus

class UserBonus {
    @SerializedName("isDoi")
    var isDoi: Boolean = false
        private set
    val type: BonusType?
        get() = null

    @SerializedName("image")
    val image = ""

    @SerializedName("title")
    private var title: String? = ""
    /**
     * Builds the text only when the stored title is null or empty and the status gives a positive
     * resource id; otherwise it returns the stored value, or "" when that is null.
     */
    fun getTitleLocalized(context: Context): String {
        if (TextUtils.isEmpty(title)) {
            if (coinBonusStatus.title > 0) {
                title = context.getString(coinBonusStatus.title).replace(
                    context.getString(R.string.placeholder_bonus), "$bonusPercent%"
                )
            }
        }
        return title ?: ""
    }

    @SerializedName("text1")
    private var text1: String? = ""
    /**
     * Same lazy fill and caching as getTitleLocalized, driven by coinBonusStatus.text1.
     */
    fun getText1Localized(context: Context): String {
        if (TextUtils.isEmpty(text1)) {
            if (coinBonusStatus.text1 > 0) {
                text1 = context.getString(coinBonusStatus.text1).replace(
                    context.getString(R.string.placeholder_bonus), "$bonusPercent%"
                )
            }
        }
        return text1 ?: ""
    }

    @SerializedName("text2")
    private var text2: String? = ""
    /**
     * Same pattern, driven by coinBonusStatus.text2.
     */
    fun getText2Localized(context: Context): String {
        if (TextUtils.isEmpty(text2)) {
            if (coinBonusStatus.text2 > 0) {
                text2 = context.getString(coinBonusStatus.text2).replace(
                    context.getString(R.string.placeholder_bonus), "$bonusPercent%"
                )
            }
        }
        return text2 ?: ""
    }

    @SerializedName("text3")
    private var text3: String? = ""
    /**
     * Same pattern, driven by coinBonusStatus.text3.
     */
    fun getText3Localized(context: Context): String {
        if (TextUtils.isEmpty(text3)) {
            if (coinBonusStatus.text3 > 0) {
                text3 = context.getString(coinBonusStatus.text3).replace(
                    context.getString(R.string.placeholder_bonus), "$bonusPercent%"
                )
            }
        }
        return text3 ?: ""
    }

    @SerializedName("bonusPercent")
    var bonusPercent = 0
        private set

    @SerializedName("bonusSecsLeft")
    var bonusSecsLeft = 0
        private set

    @SerializedName("iscoinbonusstatus")
    var coinBonusStatus = BonusStatus.UNKNOWN

    @SerializedName("skus")
    var skus = ArrayList<String>()
        private set

    @SerializedName("registeredTime")
    val registeredTime: Long = -1

    @SerializedName("hasEmail")
    var hasEmail = false
        private set
}
