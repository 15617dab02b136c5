package zf

/** The JSON key of a settings field or enum constant, as Gson reads it. */
typealias c_2 = com.google.gson.annotations.SerializedName
