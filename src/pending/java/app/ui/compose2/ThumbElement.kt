/*
 * A modifier element for a switch thumb that creates a ThumbNode and later pushes new interaction
 * source, checked and animation spec values into it. Being a data class, it compares equal on
 * those three values, which lets Compose skip update when none of them changed.
 */
package app.ui.compose2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement

private data class ThumbElement(
    private val interactionSource: MutableInteractionSource,
    private val checked: Boolean,
    private val animationSpec: AnimationSpec<Float>,
) : ModifierNodeElement<ThumbNode>() {
    /**
     * Width and height start as NaN to mark that no size has been stored yet; update uses that to
     * delay creating animations.
     */
    override fun create() = ThumbNode().also {
        it.interactionSource = interactionSource
        it.checked = checked
        it.animationSpec = animationSpec
        it.width = Float.NaN
        it.height = Float.NaN
    }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // The call runs only when checked flips, because the comparison is made before the new
        // value is stored.
        if (node.checked != checked) r2.l_2.t(node).E()
        node.checked = checked
        node.animationSpec = animationSpec
        // Each animation is created at most once, starting from the current size, and only after
        // that size is a real number; later updates keep the existing one.
        if (node.heightAnimation == null && !node.height.isNaN()) {
            node.heightAnimation = t.d_2.a(node.height)
        }
        if (node.widthAnimation == null && !node.width.isNaN()) {
            node.widthAnimation = t.d_2.a(node.width)
        }
    }

    /**
     * Exposes the three inputs under the name switchThumb for inspection tooling.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "switchThumb"
        properties["interactionSource"] = interactionSource
        properties["checked"] = checked
        properties["animationSpec"] = animationSpec
    }
}
