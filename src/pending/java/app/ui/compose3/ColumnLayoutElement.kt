/*
 * Modifier element that creates a ColumnLayoutNode and refreshes it with the shared
 * ColumnLayoutState and content function, always setting the orientation to vertical. Compose
 * calls create once, then calls update whenever a new element is not equal to the old one, so
 * equals and hashCode decide when the node gets reconfigured.
 */
package app.ui.compose3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class ColumnLayoutElement<T>(
    @JvmField val state: ColumnLayoutState,
    @JvmField val content: (Any?, Any?) -> Any?,
) : ModifierNodeElement<ColumnLayoutNode>() {
    override fun create(): ColumnLayoutNode {
        val orientation = Orientation.Vertical
        val node = ColumnLayoutNode()
        node.state = state
        node.content = content
        node.orientation = orientation
        return node
    }

    override fun update(node: ColumnLayoutNode) {
        node.state = state
        node.content = content
        node.orientation = Orientation.Vertical
    }

    override fun hashCode(): Int {
        val stateHash = state.hashCode() * 31
        val contentHash = (content.hashCode() + stateHash) * 31
        return Orientation.Vertical.hashCode() + contentHash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ColumnLayoutElement<*>) {
            // Content is compared by identity, so a new lambda instance counts as a change and
            // leads to update, even if it behaves the same.
            if (state == other.state && content === other.content) {
                return true
            }
        }
        return false
    }

    override fun InspectorInfo.inspectableProperties() {}
}
