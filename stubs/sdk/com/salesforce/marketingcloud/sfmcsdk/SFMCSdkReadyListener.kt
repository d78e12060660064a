// Stands in for the Salesforce Marketing Cloud SDK's ready callback (not served here).
package com.salesforce.marketingcloud.sfmcsdk

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}
