// Stands in for the Salesforce Marketing Cloud SDK's log callback (not served here).
package com.salesforce.marketingcloud

fun interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)
}
