/*
 * Game slots matched by key string in JSON and in fromKey; AppConfig treats NONE as the game being
 * off.
 */
package options

import com.google.gson.annotations.SerializedName

enum class GameSlot(val key: String) {
    @SerializedName("none") NONE("none"),
    @SerializedName("slot1") SLOT1("slot1"),
    @SerializedName("slot2") SLOT2("slot2"),
    @SerializedName("slot3") SLOT3("slot3");

    companion object {
        /**
         * A key that no entry has makes first throw NoSuchElementException.
         */
        fun fromKey(key: String) = entries.first { it.key == key }
    }
}
