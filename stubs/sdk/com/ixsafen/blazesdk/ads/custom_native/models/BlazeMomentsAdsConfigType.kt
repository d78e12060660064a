// Stands in for the stories SDK's moments ads placement (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.ads.custom_native.models

enum class BlazeMomentsAdsConfigType { EVERY_X_MOMENTS }
