/*
 * Applies an item content-type function to items[index] for feed posts; an index outside items
 * throws.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost

class MyPostsPostContentType(
    private val contentType: Function1<@ParameterName(name = "item") kotlin.Any?, kotlin.Any?>,
    private val items: List<FeedPost>,
) : Function1<kotlin.Int, kotlin.Any?> {

    override fun invoke(index: kotlin.Int): kotlin.Any? = contentType(items[index])
}
