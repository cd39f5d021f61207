/*
 * Carries one post ID as a serializable object with a single postId field.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminPostIdRequest(val postId: String)
