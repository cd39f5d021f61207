/*
 * Applies an item key function to items[index]; unlike the listing variant, the result is declared
 * non-null.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost

class MyPostsPostKey(
    private val key: Function1<@ParameterName(name = "item") kotlin.Any?, kotlin.Any>,
    private val items: List<FeedPost>,
) : Function1<kotlin.Int, kotlin.Any> {

    override fun invoke(index: kotlin.Int): kotlin.Any = key(items[index])
}
