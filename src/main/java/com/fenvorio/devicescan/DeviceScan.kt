package devicescan

import android.content.Context
import android.content.SharedPreferences
import com.fenvorio.fraudsdk.FD_DATA_TYPE
import com.fenvorio.fraudsdk.PACKAGE_FETCHED_LIST
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Base64

/** The device's own addresses, read from its network interfaces. */
object NetworkInfo {
    data class PublicIp(val publicIPV4: String?, val publicIPV6: String?)

    private fun addresses(): List<InetAddress> =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().filter { it.isUp }.flatMap { it.inetAddresses.toList() }
            .filter { !it.isLoopbackAddress && !it.isLinkLocalAddress }

    /** The first address on the local network (site local), or null. */
    fun localIp(): String? = addresses().firstOrNull { it.isSiteLocalAddress }?.hostAddress

    /** The globally routable addresses (IPv4, IPv6), or null when the device has none. */
    fun publicIp(): PublicIp? {
        val public = addresses().filter { !it.isSiteLocalAddress && !it.isAnyLocalAddress }
        if (public.isEmpty()) return null
        return PublicIp(public.firstOrNull { it is Inet4Address }?.hostAddress, public.firstOrNull { it !is Inet4Address }?.hostAddress?.substringBefore('%'))
    }
}

object PackageScanner {
    /** The packages installed on the device, sorted, without the app itself. */
    fun scan(context: Context, data: FD_DATA_TYPE): PACKAGE_FETCHED_LIST =
        PACKAGE_FETCHED_LIST(context.packageManager.getInstalledPackages(0).map { it.packageName }.filter { it != data.packageName }.sorted())

    /** Whether the list differs from the one kept under "packageInstalledEncrypted", and its digest to keep there. */
    fun storeAndEncrypt(list: PACKAGE_FETCHED_LIST, preferences: SharedPreferences): Pair<Boolean, String?> {
        val digest = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-256").digest(list.packages.joinToString("\n").toByteArray()))
        return Pair(digest != preferences.getString("packageInstalledEncrypted", null), digest)
    }
}
