/*
 * Requests the device location through CurrentLocation and packs longitude, latitude and the
 * canGetLocation flag into a USER_LOCATION_TYPE. That object is returned as Gson JSON under
 * "userLocationDetails". Any throwable, including one wrapped from the request, is stringified
 * under "userLocationDetailsError", and the job reports success on both paths.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.USER_LOCATION_TYPE
import com.fenvorio.fraudsdk.features.LocationHandler.CurrentLocation
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class LocationHandlerWorker(
    private var appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val currentLocation = CurrentLocation(appContext)
            var userLocationDetails = try {
               currentLocation.requestLocation(false)

                // The fields are read right after requestLocation(false) returns, so they hold
                // whatever values it left on the object at that point.
                USER_LOCATION_TYPE(
                currentLocation.longitude,
                currentLocation.latitude,
                currentLocation.canGetLocation  )
            } catch (e: Exception) {
                throw Exception(e)
            }

            val jsonMapper: Gson
            jsonMapper = GsonBuilder().apply {
                disableHtmlEscaping()
            }.create()
            val outputData = workDataOf(
                "userLocationDetails" to jsonMapper.toJson(userLocationDetails)
            )
            return Result.success(outputData)
        } catch (e: Throwable) {
            val outputData = workDataOf(
                "userLocationDetailsError" to "${e}"
            )
            return Result.success(outputData)
        }
    }
}
