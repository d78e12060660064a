package rugby.peltavio.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs ScorerAway when its recompose scope is invalidated.
class DrawerRecomposeLambda(val modifier:Modifier,val str:String){
    @Composable
    operator fun invoke() {
        ScorerAway(modifier,str)
    }
}
