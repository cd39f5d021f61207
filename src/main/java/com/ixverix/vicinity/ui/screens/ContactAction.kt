/*
 * Turns a contact tap into a no-argument callback that passes the listing's author and ref to
 * onContact.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.Person

internal class ContactAction(
    private val onContact: Function2<Person, ListingRef, Unit>,
    private val listing: ClassifiedListing,
) : () -> Unit {
    override fun invoke() {
        onContact(author(listing), ref(listing))
    }
}
