// Stands in for the Salesforce Marketing Cloud SDK's entry point (not served here): keeps the log
// listener the app registers.
package com.salesforce.marketingcloud

object MarketingCloudSdk {
    @Volatile
    var logListener: MCLogListener? = null
        private set

    @JvmStatic
    fun setLogListener(listener: MCLogListener?) {
        logListener = listener
    }
}
