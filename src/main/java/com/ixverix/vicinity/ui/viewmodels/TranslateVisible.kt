package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.Translator
import kotlinx.coroutines.flow.update

/** Apply translations as a single state edit instead of N mutations.
 *
 * Translates the pending texts, then fills in the translation of every received
 * (not own) message that has none yet, all inside one `_uiState.update { }`. */
suspend fun translateVisible(viewModel: ChatViewModel, pending: List<String>, lang: AppLanguage) {
  // Translate first, because update's lambda cannot suspend and may rerun on contention.
  val translations = Translator.translate(pending, lang, viewModel.api, false)
  // Runs on the latest state, so messages that arrived during translation are still matched by
  // text.
  viewModel._uiState.update { state ->
    state.copy(messages = state.messages.map { message ->
      if (message.translated != null || message.message.sender == viewModel.myUserId) message
      else translations[message.message.text]?.let { message.copy(translated = it) } ?: message
    })
  }}
