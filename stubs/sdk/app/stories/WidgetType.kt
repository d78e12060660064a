// Stands in for the stories SDK's kind of widget a player was opened from (the SDK is not served
// here), by the name its analytics send.
package app.stories

data class WidgetType(val value: String)
