/*
 * Flips the accepted flag of the consent whose id matches the given item, storing a copy back into
 * the shared snapshot list.
 */
package app.consent

import consents.ConsentItem
import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleGeneralConsent(
    private val generalConsentsRef: SnapshotStateList<ConsentItem>,
    private val owner: ConsentsAllDspViewModel
) : (ConsentItem) -> Unit {
    override fun invoke(item: ConsentItem) {
        val list = ArrayList<ConsentItem>().apply {
            addAll(generalConsentsRef)
        }
        val consentitmens = generalConsentsRef
       // The last match wins, and an unknown id leaves the list untouched.
       val index = list.indexOfLast { x -> x.id == item.id }
        if (index != -1)
            consentitmens[index] = consentitmens[index].copy(accepted = !consentitmens[index].accepted)
    }
}
