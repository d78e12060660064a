/*
 * Aggregates six nullable color groups, one per module type, into one value.
 */
package app.ui.colors

data class Modules(
    val form: Form?,
    val hero: HeroColors?,
    val list: ListColors?,
    val moduleHeader: ModuleHeaderColors?,
    val slider: Slider?,
    val footballStandingsFull: FootballStandingsFull?
)
