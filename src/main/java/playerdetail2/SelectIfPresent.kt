package playerdetail2

import topplayers.TopScorerItem

/**
 * Wrapper that forwards a player selection callback when the player is clickable.
 */
class SelectIfPresent(
    private val playerHolder: TopScorerItem,
    private val onSelected: (String) -> Unit,
) : () -> Unit {
    /**
     * Non-clickable players swallow the tap, so onSelected never receives their id.
     */
    override fun invoke() {
        // Notificare la selezione solo se il giocatore è cliccabile
        if (playerHolder.player.isClickable) {
            // Notificare al chiamante l'identificativo del giocatore selezionato
            onSelected(playerHolder.player.id)
        }
    }
}
