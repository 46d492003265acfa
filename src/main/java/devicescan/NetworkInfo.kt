package devicescan

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface

/** The device's IP addresses, read from its network interfaces. */
object NetworkInfo {

    class PublicIp(val publicIPV4: String?, val publicIPV6: String?)

    private fun addresses(): List<InetAddress> =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }

    /** The first private (site-local) IPv4 address, null when there is none. */
    fun localIp(): String? = addresses().firstOrNull { it is Inet4Address && it.isSiteLocalAddress }?.hostAddress

    /** The first global IPv4 and IPv6 addresses; null when the device has neither. */
    fun publicIp(): PublicIp? {
        val global = addresses().filter { !it.isSiteLocalAddress && !it.isLinkLocalAddress && !it.isAnyLocalAddress }
        val v4 = global.firstOrNull { it is Inet4Address }?.hostAddress
        val v6 = global.firstOrNull { it is Inet6Address && !it.hostAddress.orEmpty().startsWith("f") }?.hostAddress?.substringBefore('%')
        return if (v4 == null && v6 == null) null else PublicIp(v4, v6)
    }
}
