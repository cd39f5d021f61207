/*
 * Serializable holder with one required field, the mediaId string, and no defaults.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class MediaUploadResponse(val mediaId: String)
