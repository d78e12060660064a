/*
 * Reads back the module header colors that ProvideModuleHeaderColors supplied to the composition.
 */
package app.styles.moduleheader

import androidx.compose.runtime.Composable

object ModuleHeaderColor {
    val moduleHeaderColors: ModuleStylesModuleHeaderItem
        @Composable
        get() = LocalModuleHeaderColors.current
}
