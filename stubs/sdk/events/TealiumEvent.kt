// Stands in for the Tealium analytics SDK's event (the SDK is not served here): a name and its data.
package events

data class TealiumEvent(val eventName: String, val data: Map<String, Any>? = null)
