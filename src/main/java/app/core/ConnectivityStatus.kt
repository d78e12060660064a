/*
 * Answers connectivity queries from the Android ConnectivityManager and forwards elapsed-time
 * reports to the container's timingReporter. The single constructor argument serves both as the
 * Application for the system-service lookup and as the ServiceContainer for reporting, so it must
 * be both. connectionType asks about Wi-Fi before general connectivity, so a connected Wi-Fi link
 * is reported as "wifi" even when other networks are also up.
 */
package app.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.android.gms.internal.ads.zzfru
import connectivity.NetworkStateProvider

class ConnectivityStatus(serviceContainer: ServiceContainer) : zzfru, NetworkStateProvider {
    // Used both as the Application and as the ServiceContainer
    @JvmField
    val context: Any = serviceContainer

    val connectivityManager: ConnectivityManager
        get() = (context as Application).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isWifiConnected(): Boolean {
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return if (networkInfo != null) {
            networkInfo.isConnected
        } else {
            // The per-type lookup gave null, so every network is scanned; this is true only if
            // some network is a connected Wi-Fi one, and false when there are no networks at all.
            connectivityManager.allNetworks.any { network ->
                val info = connectivityManager.getNetworkInfo(network)
                info?.type == ConnectivityManager.TYPE_WIFI && info?.isConnected == true
            }
        }
    }

    override fun isConnected(): Boolean {
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    override fun connectionType(): String {
        return when {
            isWifiConnected() -> "wifi"
            isConnected() -> "cellular"
            else -> "none"
        }
    }

    override fun zza(requestCode: Int, startTime: Long) {
        val service = context as ServiceContainer
        // Elapsed time is wall-clock now minus startTime, so a start of 1000 read at 1250 reports
        // 250.
        service.timingReporter.zzd(requestCode, System.currentTimeMillis() - startTime)
    }

    override fun zzb(i: Int, uptimeMillis: Long, str: String?) {
        val context = context as ServiceContainer
        context.timingReporter.zze(i, System.currentTimeMillis() - uptimeMillis, str)
    }
}
