/*
 * Binds one fixed index so that a suspending call reports it to the callback.
 */
package ui.more

internal class LanguageSelectCallback(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int
) {
    suspend operator fun invoke() = onIndexSelected(index)
}
