/*
 * Parcelable form-field state: entered text and an optional error id, empty by default.
 */
package inputvalidation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputFormWrapper(
    val value: String = "",
    val errorId: Int? = null,
) : Parcelable
