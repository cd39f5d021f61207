/*
 * Renders one lazy-list row by looking up the person at index, which must lie within items, and
 * showing a PersonCard whose click reports that person.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.Person

private class PersonItemContent(
    private val items: List<Person>,
    private val onPersonClick: (Person) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val person = items[index]
        // Keyed on the callback and the person, so the same lambda instance survives recomposition
        // until either of them changes.
        val action =
            remember(onPersonClick, person) {
                {
                    onPersonClick(person)
                }
            }
        PersonCard(
            person = person,
            onClick = action,
        )
    }
}
