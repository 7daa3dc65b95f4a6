/*
 * Gathers app-wide utilities: settings read and written by name through the database's config DAO,
 * Moshi JSON conversion, a check that turns API error bodies into app exceptions, window-size
 * measurement across Android versions, and reading the creation time from a MongoDB ObjectId.
 */
package com.dorredex.fwalert.helper

import android.app.Activity
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import com.dorredex.fwalert.core.FWAlertAPIAuthInvalidedException
import com.dorredex.fwalert.core.FWAlertAPIUnexpectedResponseException
import com.dorredex.fwalert.data.database.AppDatabase
import com.dorredex.fwalert.data.database.Config
import com.dorredex.fwalert.data.database.ConfigDao
import com.dorredex.fwalert.data.model.APIResponse
import com.squareup.moshi.Moshi
import retrofit2.Response

class FWAlertAppHelper {
    /**
     * The DAO is fetched once, when the helper is built, so AppDatabase.getInstance() must already
     * work at that point.
     */
    private val configDao = AppDatabase.getInstance().getConfigDao()

    suspend fun getConfigValue(configName: String): String? {
        return configDao.findByName(configName)?.value
    }

    suspend fun setConfigValue(configName: String, configValue: String) {
        configDao.set(Config(configName, configValue))
    }

    fun <T> deserializeJSON(classType: Class<T>, jsonString: String): T {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(classType)
        // The !! makes a literal JSON null throw a NullPointerException instead of returning null.
        return jsonAdapter.fromJson(jsonString)!!
    }

    fun <T> serializeJSON(classType: Class<T>, dataObject: T): String {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(classType)
        return jsonAdapter.toJson(dataObject)
    }

    fun getReadableStacktrace(ex: Exception): String {
        val stackTraces = ex.stackTrace
        return stackTraces.joinToString("\n")
    }

    /**
     * Returns normally only when a body exists and has no error; PERMISSION_DENIED becomes the
     * auth exception and any other error code becomes the generic one.
     */
    fun throwAbnormalResponse(response: Response<out APIResponse<out Any>>) {
        val body = response.body() ?: throw FWAlertAPIUnexpectedResponseException("Response body should not be null")

        if (body.error != null) {
            if (body.error.code == "PERMISSION_DENIED") {
                throw FWAlertAPIAuthInvalidedException("Auth token was invalid")
            }

            throw FWAlertAPIUnexpectedResponseException("Unknown API error")
        }
    }

    fun getWindowVisibleAreaSize(activity: Activity): Size {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.getCurrentWindowMetrics()
            // Removing the system-bar insets, even hidden ones, leaves the usable area; older
            // versions just report the display's pixel size.
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            return Size(
                windowMetrics.bounds.width() - insets.left - insets.right,
                windowMetrics.bounds.height() - insets.top - insets.bottom
            )
        }

        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    fun getTimestampFromMongoObjectId(objectId: String): Long {
        // The first 8 hex characters hold creation seconds, e.g. "000000ff…" gives 255 × 1000 =
        // 255000 ms; shorter or non-hex input throws.
        return objectId.substring(0, 8).toLong(16) * 1000
     }
}
