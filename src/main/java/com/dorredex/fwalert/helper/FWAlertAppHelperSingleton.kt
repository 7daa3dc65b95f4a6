/*
 * Creates one FWAlertAppHelper on the first getInstance() call and returns that same stored object
 * on every later call.
 */
package com.dorredex.fwalert.helper

class FWAlertAppHelperSingleton {
    companion object {
        private var instance: FWAlertAppHelper? = null

        fun getInstance(): FWAlertAppHelper {
            if (instance == null) {
                instance = FWAlertAppHelper()
            }
            return instance!!
        }
    }
}
