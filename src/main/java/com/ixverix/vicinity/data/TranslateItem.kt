package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/** A piece of text to translate, identified by its id. */
@Serializable
data class TranslateItem(val id: String, val text: String)
