/*
 * Composable body that draws one of two UIs chosen by val_kind: kind 0 draws debug text from a
 * String in val_root, and any other kind draws the registry header from RegistryScreenParams in
 * val_root.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

public final class DebugOrRegistryLambda implements Function2{

public final int val_kind;
public final Object val_root;
/**
 * val_kind comes from the second int argument and val_root from the Object argument.
 */
public DebugOrRegistryLambda(int val0,int val2,Object val1) {
	
	this.val_kind=val2;
	val_root=val1;
	
}		

		@Override
		public final Object invoke(Object param1, Object param2) {
			switch(val_kind){
				case 0:{
					String str = (String)val_root;
					// The first invoke argument must be the Composer; the second is not read.
					DebugUiKt.DebugBasicText(str, (Composer)param1, RecomposeScopeImplKt.updateChangedFlags(1));
					return Unit.INSTANCE;
				}
				default:{
					RegistryScreen.RegistryScreenParams var2=(RegistryScreen.RegistryScreenParams)val_root;
					RegistryUiKt.RegistryHeader(var2, (Composer)param1, RecomposeScopeImplKt.updateChangedFlags(1));
		        return Unit.INSTANCE;
				}
			}
		}
	}
