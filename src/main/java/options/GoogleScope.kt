package options

enum class GoogleScope(val key: String, val googleUrl: String) {
    @zf.c_2("birthday") BIRTHDAY("birthday", "https://www.googleapis.com/auth/user.birthday.read"),
    @zf.c_2("gender") GENDER("gender", "https://www.googleapis.com/auth/user.gender.read");

    companion object {
        /** A comma list of keys; "" gives an empty list. */
        fun parseList(list: String) =
            ArrayList(list.split(",").filter { it.isNotEmpty() }.map { key -> entries.first { it.key == key } })
    }
}
