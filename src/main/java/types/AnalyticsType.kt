package types

/** The analytics platform a tracker dispatches to; some event fields go to Tealium alone. */
enum class AnalyticsType { TEALIUM }
