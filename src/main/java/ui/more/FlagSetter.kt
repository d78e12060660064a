/*
 * Callback that sets the view model's flagState to true, ignoring its argument.
 */
package ui.more

import com.google.firebase.storage.t_2

class FlagSetter(private val viewModel: MoreViewModel) : Function1<t_2.b_2, Unit> {

    override fun invoke(p: t_2.b_2) {

        viewModel.flagState.value = true
    }
}
