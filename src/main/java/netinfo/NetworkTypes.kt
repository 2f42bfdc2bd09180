package netinfo

import android.net.NetworkCapabilities

object NetworkTypes {
    /**
     * A linked map keeps insertion order, so names always come out in this order; for example, a
     * VPN over Wi-Fi gives [wifi, vpn].
     */
    private val names = linkedMapOf(
        NetworkCapabilities.TRANSPORT_WIFI to "wifi",
        NetworkCapabilities.TRANSPORT_CELLULAR to "mobile",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
        NetworkCapabilities.TRANSPORT_VPN to "vpn",
        NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth",
    )

    // The names of the capabilities' transports; ["none"] when there are none or no capabilities.
    @JvmStatic
    fun describe(capabilities: NetworkCapabilities?): List<String> =
        names.filterKeys { capabilities?.hasTransport(it) == true }.values.toList().ifEmpty { listOf("none") }
}
