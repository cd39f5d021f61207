/*
 * Yields a constant null for any argument, including null itself.
 */
package com.ixverix.vicinity.ui.screens

import kotlin.jvm.functions.Function1

// Default content type: every item maps to null
object UsersListNullKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }

}
