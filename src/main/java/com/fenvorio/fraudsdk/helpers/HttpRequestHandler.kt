/*
 * Sends the SDK's HTTP traffic through one shared OkHttpClient, and every call blocks the calling
 * thread. gethmacKey builds a versioned URL, fetches it with a GET through getHmac and maps the
 * JSON that Gson parses into a CRYPTO_KEY_TYPE. post, postCpp and postMemDump each send a JSON
 * string, either given or serialized by Gson, by POST with the same request-id, accessKey,
 * event_type and Content-Type headers. They differ in how failures reach the caller: gethmacKey
 * and post throw, postCpp returns null and postMemDump only prints the error.
 */
package com.fenvorio.fraudsdk.helpers

import androidx.annotation.Keep
import com.fenvorio.fraudsdk.CustomException.UnableToDecrypt
import com.fenvorio.fraudsdk.MEM_DUMP_DATA
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

@Keep
class HttpRequestHandler {
    private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * One client is shared by every request here, and each call uses execute(), which runs
     * synchronously on the calling thread, so on Android callers must stay off the main thread.
     */
    private var client: OkHttpClient = OkHttpClient()

    /**
     * Gson fills these properties by matching JSON keys to their names. With no no-arg
     * constructor, a Boolean key absent from the JSON comes out false.
     */
    @Keep
    data class HMAC_DATA_TYPE(
        var hmk: String?,
        var requestId: String?,
        var mk: String?,
        var activateASV_C: Boolean,
        var activateACHV_C: Boolean,
        var activateACHV: Boolean
    )

    // Fetches the key payload from the given URL; returns null when a required value is missing.
    @Throws(Exception::class)
    private fun getHmac(
        url: String?,
        workerSessionId: String?,
        releaseVersion: String?,
        accessKey: String,
        isAppDebuggable: Boolean
    ): String? {
        var response: String? = null
        if (url == null || workerSessionId == null || releaseVersion == null) {
            return response
        }
        if (isAppDebuggable) println("FSDK get hmac post started")
        // The request-id header carries workerSessionId. The request is a bodyless GET that sends
        // app-version along with the same headers the POST methods use.
        val header = Headers.Builder()
        header.add("app-version", releaseVersion)
        header.add("request-id", workerSessionId)
        header.add("accessKey", accessKey)
        header.add("event_type", "DEVICE")
        header.add("Content-Type", "application/json")
        val request = Request.Builder()
            .headers(header.build())
            .url(url)
            .method("GET", null)
            .build()
        // Any status of 300 or above throws, so only lower codes return the body as text, for
        // example 200 returns it and 404 throws. use closes the response after the body is read.
        client.newCall(request).execute().use { response ->
            if (response.code >= 300) {
                throw Exception(url + "request failed with status code" + response.code)
            }
            return response.body!!.string()
        }
    }

    /**
     * Handed back by gethmacKey, carrying hmk as hmacKey and mk as mKey, with the three flags
     * copied unchanged. The response's requestId is not carried over.
     */
    @Keep
    data class CRYPTO_KEY_TYPE(
        var hmacKey: String?,
        var mKey: String?,
        var activateASV_C: Boolean,
        var activateACHV_C: Boolean,
        var activateACHV: Boolean
    )

    @Throws(Exception::class)
    fun gethmacKey(
        releaseVersion: String,
        workerSessionId: String,
        brand: String,
        baseurl: String,
        path: String,
        accessKey: String,
        version: Int? = null,
        isAppDebuggable: Boolean
    ): CRYPTO_KEY_TYPE {
        /**
         * The version segment goes between the base and the path, so baseurl "B", version 2 and
         * path "/p" give "B/v2/p", and with no version the result is "B/p". Any failure in the
         * block is rethrown as a plain Exception holding only the original's toString().
         */
        try {
            // Make API call
            val Module_Url = if(version != null) {
                "$baseurl" +"/v$version"+"$path"
            } else {
                "$baseurl$path"
            }
            val hmkAndHmac = getHmac(
                Module_Url,
                workerSessionId,
                releaseVersion,
                accessKey,
                isAppDebuggable
            )

            // Parse response
            val gson: Gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
            val response: HMAC_DATA_TYPE = gson.fromJson(
                hmkAndHmac, HMAC_DATA_TYPE::class.java
            )
            // hmacKey and mKey stay null when the response omits them.
            return CRYPTO_KEY_TYPE(
                response.hmk,
                response.mk,
                response.activateASV_C,
                response.activateACHV_C,
                response.activateACHV
            )

        } catch (e: Exception) {
            throw (Exception(e.toString()))
        }
    }

    /**
     * Posts json as given and returns the response body when the status is below 300. A status of
     * 405 becomes UnableToDecrypt(0) and any other status throws a plain Exception, so 200 returns
     * the body and 500 throws. IOExceptions from execute() propagate to the caller.
     */
    @Throws(IOException::class)
    fun post(
        url: String,
        json: String,
        requestId: String,
        accessKey: String,
        isAppDebuggable: Boolean
    ): String? {

        if (isAppDebuggable) println("FSDK post started for $url")
        val body = json.toRequestBody(JSON)
        val headers = Headers.Builder()
        headers.add("request-id", requestId)
        headers.add("accessKey", accessKey)
        headers.add("event_type", "DEVICE")
        headers.add("Content-Type", "application/json")

        val request = Request.Builder()
            .headers(headers.build())
            .url(url)
            .method("POST", body)
            .build()

        client.newCall(request).execute().use { response ->
        if (isAppDebuggable) println(
            "FSDK post done for $url with code ${
                response.code
            }"
        )
        println("FSDK post done with code ${response.code}")
        if (response.code < 300) {
            return response.body!!.string()
        } else if (response.code == 405) {
            throw UnableToDecrypt(0)
        } else
            throw Exception("$url" + "request failed with status code" + response.code)
        }
    }

    /**
     * Wraps the four values into DATA_CPP, serializes it with Gson and posts it with
     * workerSessionId as the request-id. On success it returns the status code as text, such as
     * "201", and never reads the response body.
     */
    fun postCpp(
        releaseVersion: String,
        sdkVersion: String,
        workerSessionId: String,
        brand: String,
        url: String,
        data: String,
        accessKey: String
    ): String? {
        // The return inside use exits postCpp directly. The try expression's value matters only in
        // the catch, where any failure, including the thrown status error, becomes null.
        return try {
            val cppData = DATA_CPP(
                releaseVersion, sdkVersion, brand, data
            )

            val gson: Gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
            val requestBody = gson.toJson(cppData)
            println("FSDK CPP post started")
            val body = requestBody.toRequestBody(JSON)
            val headers = Headers.Builder()
            headers.add("request-id", workerSessionId)
            headers.add("accessKey", accessKey)
            headers.add("event_type", "DEVICE")
            headers.add("Content-Type", "application/json")

            val request = Request.Builder()
                .headers(headers.build())
                .url(url)
                .method("POST", body)
                .build()
            client.newCall(request).execute().use { response ->
            println("FSDK CPP post done with code: " + response.code)

            if (response.code < 300) {
                return response.code.toString()
            } else {
                throw Exception(url + "request failed with status code" + response.code)
            }
            }
        } catch (e: Exception) {
            println("FSDK CPP Request Error: $e")
            null
        }
    }

    /**
     * Posts the dump serialized by Gson and looks at the response only to print its code when
     * debuggable, while use still closes it. Every exception is caught and printed, and the status
     * code is never checked, so callers get no sign of failure.
     */
    fun postMemDump(
        url: String,
        data: MEM_DUMP_DATA,
        requestId: String,
        accessKey: String,
        isAppDebuggable: Boolean
    ) {
        try {
            if (isAppDebuggable) println("FSDK analytics post started")
            val gson: Gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
            val requestBody = gson.toJson(data)
            val body = requestBody.toRequestBody(JSON)
            val headers = Headers.Builder()
            headers.add("request-id", requestId)
            headers.add("accessKey", accessKey)
            headers.add("event_type", "DEVICE")
            headers.add("Content-Type", "application/json")
            val request = Request.Builder()
                .headers(headers.build())
                .url(url)
                .method("POST", body)
                .build()
            client.newCall(request).execute().use { response ->
            if (isAppDebuggable) println(
                "FSDK analytics post done with code: " + response.code
            )
            }
        } catch (e: Exception) {
            println(e)
        }
    }


    /**
     * Returns the same JSON media type that builds every request body in this class.
     */
    fun getJSON(): MediaType {
        return JSON
    }
}
