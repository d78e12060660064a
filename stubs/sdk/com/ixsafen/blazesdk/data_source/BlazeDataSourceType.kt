// Stands in for the stories SDK's widget data source (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.data_source

sealed class BlazeDataSourceType {
    data class Labels(val labels: BlazeWidgetLabel) : BlazeDataSourceType()
}
