package rugby.peltavio.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ScorerAway when its recompose scope is invalidated.
class DrawerRecomposeLambda(val flags:Int,val flags2:Int,val modifier:Modifier,val str:String):(Composer,Int)->Unit{
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of the changed flags forces ScorerAway to run again instead of skipping.
        ScorerAway(updateChangedFlags(flags or 1),flags2,composer,modifier,str)
    }
}
