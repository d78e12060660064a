// Stands in for the stories SDK's story layer type (no values are named by the app) (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.features.shared.models.ui_shared

enum class BaseLayerType
