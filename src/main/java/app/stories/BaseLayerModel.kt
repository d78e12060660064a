/*
 * Holds a base layer's optional type together with its content.
 */
package app.stories

import com.ixsafen.blazesdk.features.shared.models.ui_shared.BaseLayerType

data class BaseLayerModel(
    val type: BaseLayerType?,
    val content: ContentModel
)
