/*
 * A function that maps a MomentsModel to its contentKey, typed Any?.
 */
package app.stories

import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel

internal object MomentsModelFieldGetter : (MomentsModel) -> Any? by { it.contentKey }
