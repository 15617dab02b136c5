/*
 * Bonus states paired with their string resource ids; only the JSON value "active" maps to a
 * constant.
 */
package types

import com.google.gson.annotations.SerializedName
import com.grandview.maturespace.R

/** A coin bonus state with the string ids of its texts; 0 means no text. */
enum class BonusStatus(val title: Int, val text1: Int, val text2: Int, val text3: Int) {
    /**
     * All ids are zero, and UserBonus gives empty texts for this state.
     */
    UNKNOWN(0, 0, 0, 0),

    @SerializedName("active")
    ACTIVE(R.string.bonus_title, R.string.bonus_text1, R.string.bonus_text2, R.string.bonus_text3)
}
