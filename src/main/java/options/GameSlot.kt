package options

enum class GameSlot(val key: String) {
    @zf.c_2("none") NONE("none"),
    @zf.c_2("slot1") SLOT1("slot1"),
    @zf.c_2("slot2") SLOT2("slot2"),
    @zf.c_2("slot3") SLOT3("slot3");

    companion object {
        fun fromKey(key: String) = entries.first { it.key == key }
    }
}
