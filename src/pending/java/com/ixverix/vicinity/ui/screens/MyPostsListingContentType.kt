/*
 * Applies an item content-type function to items[index], giving the index-based lookup a lazy list
 * uses for listings.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ClassifiedListing

class MyPostsListingContentType(
    private val contentType: Function1<@ParameterName(name = "item") kotlin.Any?, kotlin.Any?>,
    private val items: List<ClassifiedListing>,
) : Function1<kotlin.Int, kotlin.Any?> {

    override fun invoke(index: kotlin.Int): kotlin.Any? = contentType(items[index])
}
