/*
 * Maps permission keys to Google scope URLs, read by Gson through the key or parsed from a
 * comma-separated string.
 */
package options

import com.google.gson.annotations.SerializedName

enum class GoogleScope(val key: String, val googleUrl: String) {
    @SerializedName("birthday") BIRTHDAY("birthday", "https://www.googleapis.com/auth/user.birthday.read"),
    @SerializedName("gender") GENDER("gender", "https://www.googleapis.com/auth/user.gender.read");

    companion object {
        /** A comma list of keys; "" gives an empty list. */
        fun parseList(list: String) =
            ArrayList(list.split(",").filter { it.isNotEmpty() }.map { key -> entries.first { it.key == key } })
    }
}
