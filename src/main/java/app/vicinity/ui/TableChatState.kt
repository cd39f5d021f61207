/*
 * Immutable chat snapshot: messages, whether the panel is open, unread count.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.TableChatMessage

data class TableChatState(val messages: List<TableChatMessage>, val open: Boolean, val unread: Int)
