package app.consent

import consents.ConsentItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.edition.EditionViewModel
import kotlin.jvm.internal.Ref

class ToggleGeneralConsent(
    private val generalConsentsRef: Ref.ObjectRef<SnapshotStateList<ConsentItem>>,
    private val owner: EditionViewModel
) : (ConsentItem) -> Unit {
    override fun invoke(item: ConsentItem) {
        // The copy only locates the index; the change is written to the live list.
        val list = ArrayList<ConsentItem>().apply {
            addAll(generalConsentsRef.element)
        }
        val consentitmens = generalConsentsRef.element
       val index = list.indexOfLast { x -> x.id == item.id }
        // Unknown ids do nothing; with duplicate ids only the last one flips.
        if (index != -1)
            consentitmens[index] = consentitmens[index].copy(isSelected = !consentitmens[index].isSelected)
    }
}
