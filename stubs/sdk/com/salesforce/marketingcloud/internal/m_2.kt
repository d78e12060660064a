// Stands in for a Salesforce Marketing Cloud SDK text helper (not served here), as its caller uses
// it: a JSON string value without surrounding blanks.
package com.salesforce.marketingcloud.internal

object m_2 {
    @JvmStatic
    fun b(value: String): String = value.trim()
}
