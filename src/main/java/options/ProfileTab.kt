/*
 * Names the tabs that AppConfig can list, each tied to the string used in JSON and in fromKey.
 */
package options

import com.google.gson.annotations.SerializedName

enum class ProfileTab(val key: String) {
    @SerializedName("stream") STREAM("stream"),
    @SerializedName("chatList") CHAT_LIST("chatList"),
    @SerializedName("discovery") DISCOVERY("discovery"),
    @SerializedName("matchMe") MATCH_ME("matchMe"),
    @SerializedName("visitor") VISITOR("visitor"),
    @SerializedName("favorites") FAVORITES("favorites"),
    @SerializedName("activeChatChatList") ACTIVE_CHAT_CHATLIST("activeChatChatList");

    companion object {
        /**
         * A key that no entry has makes first throw NoSuchElementException.
         */
        fun fromKey(key: String) = entries.first { it.key == key }
    }
}
