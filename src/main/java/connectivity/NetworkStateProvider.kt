package connectivity

/** The device's network state, as app.core.ConnectivityStatus reports it. */
interface NetworkStateProvider {
    fun isWifiConnected(): Boolean
    fun isConnected(): Boolean
    /** "wifi", "cellular" or "none". */
    fun connectionType(): String
}
