/*
 * Reads the device's last known coordinates from the network and GPS location providers into
 * latitude and longitude. requestLocation must run before these fields mean anything. It gets the
 * LocationManager through mContext and checks which providers are enabled. It stops early when
 * neither fine nor coarse location permission is held. When asked, it also registers this object
 * for periodic updates, and the first update received cancels them again.
 */
package com.fenvorio.fraudsdk.features.LocationHandler

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

import androidx.core.content.ContextCompat

/**
 * Every system lookup goes through mContext, not through the Service's own context.
 */
class CurrentLocation(val mContext: Context) :
    Service(), LocationListener {

    // flag for GPS status
    var isGPSEnabled = false

    // whether a location provider is available
    var canGetLocation = false

    /**
     * These stay at 0.0 when no enabled provider has a last known fix.
     */
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0

    var locationManager : LocationManager? = null

    @SuppressLint("MissingPermission")
    fun requestLocation(shouldLogLocation : Boolean?){
        try {
            // Getting LocationManager object from System Service LOCATION_SERVICE
            locationManager = mContext
                .getSystemService(LOCATION_SERVICE) as LocationManager

            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            var isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // With neither provider enabled, the lambda throws a plain Exception, which the catch
            // below wraps again; canGetLocation is then not set.
            require(isGPSEnabled || isNetworkEnabled) {
                throw Exception("No network provider available")
            }

            this.canGetLocation = true

            // First get location from Network Provider
            if (isNetworkEnabled) {
                // Returns only when both fine and coarse permission are denied; either one is
                // enough to continue.
                if ((ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                    &&
                    (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                    ) {
                    // This also skips the GPS branch, so the coordinates stay unchanged while
                    // canGetLocation is already true.
                    return
                }

                // Updates are registered only on request, at most once a minute and after 10 m of
                // movement.
                if(shouldLogLocation == true) {
                    println("FSDK location update started")
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        INTERVAL.toLong(),
                        DISTANCE.toFloat(),
                        this
                    )
                }

                val location = locationManager?.getLastKnownLocation(
                    LocationManager.NETWORK_PROVIDER)

                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }

            // If GPS enabled, get latitude/longitude using GPS Services
            if (isGPSEnabled) {

                if(shouldLogLocation == true) {
                    println("FSDK location update started")

                    locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        INTERVAL.toLong(),
                        DISTANCE.toFloat(),
                        this
                    )
                }

                // This runs after the network read, so a GPS fix overwrites it: a network fix plus
                // a GPS fix ends with the GPS values.
                val location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
        } catch (e : Exception) {
            // Every failure, including the missing-provider one, reaches the caller wrapped in a
            // new Exception with the original as its cause.
            throw Exception(e)
        }
    }

    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    /**
     * The first update ends the updates of both providers; its fix is not read here, the
     * coordinates change only through getLastKnownLocation.
     */
    override fun onLocationChanged(location: Location) {
        locationManager?.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    companion object {

        // The minimum distance to change Updates in meters
        private const val DISTANCE:Int = 10 // 10 meters

        // The minimum time between updates in milliseconds
        private const val INTERVAL:Int = 1000 * 60 // 1 minute
    }

}
