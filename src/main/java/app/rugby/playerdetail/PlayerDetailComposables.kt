package app.rugby.playerdetail

import androidx.compose.runtime.Composable

// ── Contenido composable vacio ────────────────────────────────────────────

internal val emptyPlayerDetailContent: @Composable () -> Unit = { Unit }
