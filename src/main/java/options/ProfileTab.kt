package options

enum class ProfileTab(val key: String) {
    @zf.c_2("stream") STREAM("stream"),
    @zf.c_2("chatList") CHAT_LIST("chatList"),
    @zf.c_2("discovery") DISCOVERY("discovery"),
    @zf.c_2("matchMe") MATCH_ME("matchMe"),
    @zf.c_2("visitor") VISITOR("visitor"),
    @zf.c_2("favorites") FAVORITES("favorites"),
    @zf.c_2("activeChatChatList") ACTIVE_CHAT_CHATLIST("activeChatChatList");

    companion object {
        fun fromKey(key: String) = entries.first { it.key == key }
    }
}
