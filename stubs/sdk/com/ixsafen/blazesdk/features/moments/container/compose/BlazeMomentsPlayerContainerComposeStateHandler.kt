// Stands in for the stories SDK's embedded moments player state (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.features.moments.container.compose

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType

class BlazeMomentsPlayerContainerComposeStateHandler(val containerId: String, val dataSourceType: BlazeDataSourceType)
