package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.AppLanguage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the app language: every emitted language re-translates the visible
 * conversation via [ChatViewModel.onLanguageChanged].
 */
internal class LanguageChangeCollector(private val viewModel: ChatViewModel) : FlowCollector<AppLanguage> {
  /**
   * The emitted language is unused; every emission, whatever value it carries, triggers
   * onLanguageChanged.
   */
  override suspend fun emit(value: AppLanguage) { viewModel.onLanguageChanged() }}
