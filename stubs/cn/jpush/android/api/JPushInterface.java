// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface, which no package
// registry serves. No push service runs: init registers the device by giving it a registration
// id, kept in the app's data, so it stays the same for the whole install. Called members only.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFERENCES = "cn.jpush.android.stand_in";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static final String KEY_UDID = "udid";

    private static volatile boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Registers the device: from then on, for the whole install, it has a registration id. */
    public static synchronized void init(Context context) {
        SharedPreferences preferences = preferences(context);
        String registrationId = preferences.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = newId().substring(0, 19);
            preferences.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        if (debugMode) {
            Log.d(TAG, "registered, registration id " + registrationId);
        }
    }

    /** The registration id, or "" while the device has not been registered by init. */
    public static String getRegistrationID(Context context) {
        return preferences(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static synchronized String getUdid(Context context) {
        SharedPreferences preferences = preferences(context);
        String udid = preferences.getString(KEY_UDID, null);
        if (udid == null) {
            udid = newId();
            preferences.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
