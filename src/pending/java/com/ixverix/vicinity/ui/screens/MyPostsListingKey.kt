/*
 * Applies an item key function to items[index], giving the index-based key lookup a lazy list
 * uses.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ClassifiedListing

class MyPostsListingKey(
    private val key: Function1<@ParameterName(name = "item") kotlin.Any?, kotlin.Any>,
    private val items: List<ClassifiedListing>,
) : Function1<kotlin.Int, kotlin.Any?> {

    override fun invoke(index: kotlin.Int): kotlin.Any? = key(items[index])
}
