/*
 * Decodes a search payload whose required people list holds Person entries.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class SearchResponse(val people: List<Person>)
