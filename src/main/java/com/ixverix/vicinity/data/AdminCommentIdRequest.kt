/*
 * Serializable payload holding one required commentId string with no default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class AdminCommentIdRequest(val commentId: String)
