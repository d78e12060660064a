// Stands in for the stories SDK's analytics section AnalyticsGeo (com.ixsafen.blazesdk, not served here);
// the app fills none of its fields.
package com.ixsafen.blazesdk.analytics.props

class AnalyticsGeo
