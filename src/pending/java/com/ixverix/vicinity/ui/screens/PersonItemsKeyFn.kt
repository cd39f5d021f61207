/*
 * Maps a lazy-list index to an item key by applying key to the person at that index.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.Person

private class PersonItemsKeyFn(
    private val key: (Person) -> Any?,
    private val items: List<Person>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
