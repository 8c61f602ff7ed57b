package caltatro.petroldiesel.fuelprice.data.repositories

import android.util.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import caltatro.petroldiesel.fuelprice.api.SaveDeviceApi
import caltatro.petroldiesel.fuelprice.core.DeviceIdHolder
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore

/**
 * Registers this device for push messages: keeps the messaging token and sends it, with the
 * device id, to the server.
 */
class AuthRepository(
    private val saveDeviceApi: SaveDeviceApi,
    private val prefsHelper: SettingsStore,
    private val deviceIdHolder: DeviceIdHolder
) {

    fun updateToken(token: String) = GlobalScope.launch {
        prefsHelper.putString("notification_token", token)
        try {
            val response = saveDeviceApi.saveDevice(deviceIdHolder.androidId, "android", token).await()
            if (!response.isSuccessful) {
                Log.w("AuthRepository", "save_device answered " + response.code())
            }
        } catch (e: Throwable) {
            // A failure is only logged; the token is sent again when the push service renews it.
            Log.e("AuthRepository", "updateToken", e)
        }
    }
}
