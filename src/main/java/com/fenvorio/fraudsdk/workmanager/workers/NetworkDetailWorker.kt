/*
 * Collects the device's local and public IP addresses through NetworkInfo, packs them with a VPN
 * status of UNKNOWN into a NETWORK_DETAILS_TYPE, and hands the result on as compact JSON under
 * networkDetails in the worker output. Any thrown error is also returned as success, under
 * networkDetailsError instead, so a WorkManager chain goes on either way.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.fenvorio.fraudsdk.NETWORK_DETAILS_TYPE
import jsonmapper.JsonMapperBuilder
import devicescan.NetworkInfo

internal class NetworkDetailWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private var context = appContext

    override fun doWork(): Result {
        try {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

            val vpn = BOOL_STATUS.UNKNOWN
            val localIp = NetworkInfo.localIp()
            val publicIp = NetworkInfo.publicIp()
            // When the public address lookup returns null, the ?. calls leave both the IPv4 and
            // IPv6 fields null rather than throwing.
            val info = NETWORK_DETAILS_TYPE(vpn, null, localIp, publicIp?.publicIPV4, publicIp?.publicIPV6)
            return Result.success(workDataOf(("networkDetails" to JsonMapperBuilder().apply { prettyPrint = false }.build().toJson(info))))
        } catch (e: Throwable) {
            return Result.success(workDataOf(("networkDetailsError" to e.toString())))
        }
    }

}
