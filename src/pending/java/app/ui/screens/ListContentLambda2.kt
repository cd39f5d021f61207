/*
 * Builds lazy-list content or handles a text-field tap, depending on the mode that each
 * constructor fixes. The fields are shared across modes and hold different things in each: in mode
 * 2, items holds the field state, content the focus requester, footer the selection manager and
 * onItemClick the offset mapping. invoke casts the fields back to the types its mode expects, so
 * each field is only meaningful in the branch matching the constructor that set it. Every branch
 * returns Unit.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.components.ContentTypeLambda
import app.ui.components.IndexedKeyLambda
import app.ui.widgets.FooterLambda

/**
 * Three callbacks share this class:
 *
 *  - mode 0 and mode 1 fill a lazy column: a header, an optional footer (mode 0), an empty state
 *    when there are no items, then one row per item.
 *  - mode 2 handles a tap on a text field: it focuses the field or shows the keyboard, then either
 *    moves the cursor to the tapped position or hands the tap to the selection manager.
 */
class ListContentLambda2 : (Any?) -> Any? {
    /**
     * Set once by the chosen constructor, so an instance always runs the same branch.
     */
    val mode: Int
    val items: Any?
    val content: Any?
    val showFooter: Boolean
    val onItemClick: Any?
    val enabled: Boolean
    val footer: Any?

    constructor(
        items: List<*>,
        content: TableListState,
        showFooter: Boolean,
        onItemClick: Function1<*, *>,
        enabled: Boolean,
        footer: Function1<*, *>,
    ) {
        mode = 1
        this.items = items
        this.content = content
        this.showFooter = showFooter
        this.onItemClick = onItemClick
        this.enabled = enabled
        this.footer = footer
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val items = items as List<*>
                val content = content as Function0<*>
                val footer = footer as Function0<*>
                val onItemClick = onItemClick as Function1<*, *>
                val scope = p1 as LazyListScope
                // Items appear in call order: the header, then the footer, then the empty state,
                // then the rows. The footer therefore sits above the rows, not after them.
                scope.item(content = HeaderLambda(enabled, 0, content))
                if (showFooter) {
                    scope.item(content = FooterLambda(footer, 1))
                }
                // The empty-state item is added on top of the rows call, which then adds zero rows
                // because items.size is 0.
                if (items.isEmpty()) {
                    scope.item(content = EmptyStateLambda.noItems)
                }
                val key = ItemKeyLambda(17)
                scope.items(
                    items.size,
                    IndexKeyLambda(0, key, items),
                    ContentTypeLambda(items, 21),
                    ItemLambda(items, onItemClick, 2),
                )
            }
            1 -> {
                val items = items as List<*>
                val content = content as TableListState
                val onItemClick = onItemClick as Function1<*, *>
                val footer = footer as Function1<*, *>
                val scope = p1 as LazyListScope
                // Mode 1 adds a single section item built from the TableListState, with showFooter
                // and enabled passed into it instead of a separate footer item.
                scope.item(content = SectionLambda(content, showFooter, onItemClick, enabled))
                if (items.isEmpty()) {
                    scope.item(content = EmptyStateLambda.noResults)
                }
                val key = ItemKeyLambda(21)
                scope.items(
                    items.size,
                    IndexedKeyLambda(28, key, items),
                    ContentTypeLambda(items, 19),
                    TableItemRenderer(items, content, footer, 2),
                )
            }
            else -> {
                val state = items as k0.n0_2
                val focusRequester = content as w1.u_2
                val selectionManager = footer as v0.n1_2
                val offsetMapping = onItemClick as h3.s_2
                val offset = p1 as x1.b_2
                // If state.b() is false, the focus requester is called. Only when it is true and
                // showFooter is false is the keyboard controller's b called, and a null controller
                // is skipped.
                if (!state.b()) {
                    w1.u_2.a(focusRequester)
                } else if (!showFooter) {
                    val keyboardController = state.c
                    if (keyboardController != null) {
                        (keyboardController as s2.m1_2).b()
                    }
                }
                // state.b() is read again after the focus call, and nothing below runs when
                // enabled is false.
                if (state.b() && enabled) {
                    if (state.a() != k0.c0_2.Selection) {
                        val layoutResult = state.d()
                        // Without a layout result the tap is dropped: the cursor does not move and
                        // there is no selection call.
                        if (layoutResult != null) {
                            val position = offset.a
                            val processor = state.d
                            val onValueChange = state.v
                            // The layout position is mapped through offsetMapping.c, and that one
                            // value is passed as both arguments of u6.c_2.j before the copied
                            // value goes to onValueChange.
                            val cursor = offsetMapping.c(layoutResult.b(position, true))
                            onValueChange.invoke(
                                h3.z_2.a(processor.i as h3.z_2, null, u6.c_2.j(cursor, cursor), 5),
                            )
                            // The mode switches to Cursor only when that nested text is non-empty;
                            // otherwise it is left as it was.
                            if (state.a.a_4.i.length > 0) {
                                state.k.value = k0.c0_2.Cursor
                            }
                        }
                    } else {
                        selectionManager.g(offset)
                    }
                }
            }
        }
        return Unit
    }

    constructor(
        items: k0.n0_2,
        content: w1.u_2,
        showFooter: Boolean,
        enabled: Boolean,
        footer: v0.n1_2,
        onItemClick: h3.s_2,
    ) {
        mode = 2
        this.items = items
        this.content = content
        this.showFooter = showFooter
        this.enabled = enabled
        this.footer = footer
        this.onItemClick = onItemClick
    }

    constructor(
        showFooter: Boolean,
        items: List<*>,
        enabled: Boolean,
        content: Function0<*>,
        footer: Function0<*>,
        onItemClick: Function1<*, *>,
    ) {
        mode = 0
        this.showFooter = showFooter
        this.items = items
        this.enabled = enabled
        this.content = content
        this.footer = footer
        this.onItemClick = onItemClick
    }
}
