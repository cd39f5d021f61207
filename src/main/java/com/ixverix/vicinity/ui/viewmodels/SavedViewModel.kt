package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SavedViewModel(
    private val store: ProfileStore,
    private val api: VicinityApi,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SavedUiState(saved = emptyList(), loading = true))
    val uiState: StateFlow<SavedUiState> = _uiState.asStateFlow()

    init {
        refresh()
    }

    /** Reloads the saved list, then looks up each saved person again.
     * A person whose nickname and avatar still match gets their current
     * age; a person whose profile no longer matches is dropped; a null
     * lookup keeps the person unchanged. The store is only rewritten when
     * the resulting list differs from the loaded one. */
    fun refresh() {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            val initial = store.loadSaved()
            // Publishes the stored list before any lookup, so the screen is not held up by network
            // calls.
            _uiState.update { it.copy(saved = initial, loading = false) }

            val kept = mutableListOf<Person>()
            for (person in initial) {
                val fresh = api.lookup(person.id)
                when {
                    fresh == null -> kept.add(person)
                    fresh.nickname == person.nickname &&
                        fresh.avatarStyle == person.avatarStyle &&
                        fresh.avatarSeed == person.avatarSeed ->
                        kept.add(person.copy(age = fresh.age))
                }
            }
            // Skips the store write and second state update when every lookup kept its person
            // unchanged.
            if (kept != initial) {
                val stillSaved = store.loadSaved().map { it.id }.toSet()
                kept.retainAll { it.id in stillSaved }
                store.replaceSaved(kept)
                _uiState.update { it.copy(saved = kept) }
            }
        }
    }

    /**
     * Removes from the store first, then drops every entry with that id from the shown list; an
     * unknown id changes nothing.
     */
    fun remove(personId: String) {
        store.removeSaved(personId)
        _uiState.update { s -> s.copy(saved = s.saved.filter { it.id != personId }) }
    }
}
