/*
 * Acts as the content lambda for a lazy list. It appends a shared drawer item and then one item of
 * interest chips.
 */
package onboarding.interests

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.onboarding.model.Interest

class InterestsListContent(val interests: List<Interest>, val canContinue: MutableState<Boolean>?) :
    (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Adding the drawer item first keeps it above the chips, because items appear in the order
        // they are added.
        scope.item(content = InterestsDrawerSingletons.interestsDrawerLambda)
        scope.item {
            // The chips get the interests and the optional canContinue state.
            with(InterestChipsItem(interests, canContinue)) { invoke() }
        }
    }
}
