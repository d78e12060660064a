package app.maker.ui

import kotlin.jvm.internal.Ref

/** Reads, and clears, the flag that says the app's settings screen was left open. */
internal class SettingsOpenCoroutine(private val viewModel: MakerAppScaffoldViewModel) {
    suspend operator fun invoke(): Boolean {
        val settingsOpen = Ref.BooleanRef()
        viewModel.getSettingsOpen(settingsOpen).join()
        return settingsOpen.element
    }
}
