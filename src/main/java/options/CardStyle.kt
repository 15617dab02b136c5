/*
 * Card styles that Gson and fromKey both match by the same key string.
 */
package options

import com.google.gson.annotations.SerializedName

enum class CardStyle(val key: String) {
    @SerializedName("card1") CARD1("card1"),
    @SerializedName("card2") CARD2("card2");

    companion object {
        /**
         * first throws NoSuchElementException for a key that no entry has.
         */
        fun fromKey(key: String) = entries.first { it.key == key }
    }
}
