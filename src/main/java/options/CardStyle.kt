package options

enum class CardStyle(val key: String) {
    @zf.c_2("card1") CARD1("card1"),
    @zf.c_2("card2") CARD2("card2");

    companion object {
        fun fromKey(key: String) = entries.first { it.key == key }
    }
}
