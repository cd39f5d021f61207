/*
 * Maps a lazy-list index to a content type by applying contentType to the person at that index.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.Person

private class PersonItemsContentTypeFn(
    private val contentType: (Person) -> Any?,
    private val items: List<Person>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
