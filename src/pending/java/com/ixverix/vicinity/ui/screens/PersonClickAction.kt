/*
 * Binds one person to a click callback, giving a no-argument action that passes that person.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.Person

private class PersonClickAction(
    private val onPersonClick: (Person) -> Unit,
    private val person: Person,
) : () -> Unit {
    override fun invoke() {
        onPersonClick(person)
    }
}
