/*
 * Stores client identity values (client hash, push token, advertising ids, tracker name, user
 * agent), each paired where needed with a sent flag, and Gson persists them under the given keys.
 * isUpdateNeeded and isAdidSendPending tell the caller what still has to be sent. After a
 * successful send, the caller is expected to set the matching sent flag.
 */
package app.settings

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

class TrackingState {
    val isAdidSendPending: Boolean
        /**
         * Returns false if no adid is set
         */
        get() {
            return !adidSent && !TextUtils.isEmpty(adid)
        }

    @SerializedName("clientHash")
    var clientHash = ""

    @SerializedName("version")
    private var version = 22

    /**
     * Captured from the default locale when the object is built, then overwritten by any stored
     * value; isUpdateNeeded compares it with the current locale, so a change of device language
     * requests an update.
     */
    @SerializedName("language")
    private var language = Locale.getDefault().language

    @SerializedName("token")
    var token = ""

    @SerializedName("tokenSend")
    var tokenSent = false

    @SerializedName("adid")
    var adid = ""

    @SerializedName("adidSent")
    private var adidSent = false

    @SerializedName("trackerName")
    var trackerName = ""

    @SerializedName("gpsAdid")
    var gpsAdid = ""

    @SerializedName("gpsAdidSent")
    private var gpsAdidSent = false

    @SerializedName("userAgent")
    var userAgent: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = System.getProperty("http.agent")
            }
            return if (TextUtils.isEmpty(field)) {
                "Unknown Agent"
            } else field
        }
        private set

    fun setAdidSent(adidSent: Boolean) {
        this.adidSent = adidSent
    }

    fun setGpsAdidSent(gpsAdidSent: Boolean) {
        this.gpsAdidSent = gpsAdidSent
    }

    val isUpdateNeeded: Boolean
        get() {
            // True if any of these holds: there is no client hash yet, a non-empty token is
            // unsent, the stored version is not 22, the language has changed, or a non-empty
            // gpsAdid is unsent; the plain adid is checked separately by isAdidSendPending.
            return TextUtils.isEmpty(clientHash) ||
                    (!tokenSent && !TextUtils.isEmpty(token)) ||
                    version != 22 ||
                    language != Locale.getDefault().language ||
                    (!gpsAdidSent && !TextUtils.isEmpty(gpsAdid))
        }
}
