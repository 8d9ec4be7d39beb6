package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Renderer for a model.
 * [T] is the animated scope type and [S] the render spec type.
 */
interface ModelRenderer<T : AnimatedScope, S : RenderSpec> {

    interface ProviderHolder {
        val provider: NavigatorTransitions.AnimatedDecorator
    }

    fun render(animatedContent: AnimatedContent, renderSpec: RenderSpec, localTime: LocalTime, composer: Composer)

    @Composable
    fun measure(navStackList: NavStackList): StateHolder

    fun createRenderer(model: GLTFModel<RenderSpec>, bindingContext: LocalRegion): RendererBinding
}
