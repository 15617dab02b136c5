package app.settings

import android.text.TextUtils
import java.util.Locale

class TrackingState {
    val isAdidSendPending: Boolean
        /**
         * Returns false if no adid is set
         */
        get() {
            return !adidSent && !TextUtils.isEmpty(adid)
        }

    @zf.c_2("clientHash")
    var clientHash = ""

    @zf.c_2("version")
    private var version = 22

    @zf.c_2("language")
    private var language = Locale.getDefault().language

    @zf.c_2("token")
    var token = ""

    @zf.c_2("tokenSend")
    var tokenSent = false

    @zf.c_2("adid")
    var adid = ""

    @zf.c_2("adidSent")
    private var adidSent = false

    @zf.c_2("trackerName")
    var trackerName = ""

    @zf.c_2("gpsAdid")
    var gpsAdid = ""

    @zf.c_2("gpsAdidSent")
    private var gpsAdidSent = false

    @zf.c_2("userAgent")
    var userAgent: String? = null
        get() {
            // The http.agent system property is read once and kept; "Unknown Agent" is returned
            // only when that property is empty too.
            if (TextUtils.isEmpty(field)) {
                field = System.getProperty("http.agent")
            }
            return if (TextUtils.isEmpty(field)) {
                "Unknown Agent"
            } else field!!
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
            // True when clientHash is empty, the token or gpsAdid has a value not yet sent, the
            // stored version is not 22, or the device language differs from the stored one.
            return TextUtils.isEmpty(clientHash) ||
                    (!tokenSent && !TextUtils.isEmpty(token)) ||
                    version != 22 ||
                    language != Locale.getDefault().language ||
                    (!gpsAdidSent && !TextUtils.isEmpty(gpsAdid))
        }
}
