/*
 * Supplies a new MutableState holding false, for GenericScreen's saveable flag.
 */
package app.ui.generic

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object GenericScreenFlagInit : () -> MutableState<Boolean> {
  override fun invoke() = mutableStateOf(value = false)
}
