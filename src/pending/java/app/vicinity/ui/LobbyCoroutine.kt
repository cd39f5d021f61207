/*
 * Wraps ChatViewModel work in numbered suspend steps, each forwarding to its calls in order; step3
 * and step9 write into the shared uiStateFlow, and step8 suspends until signalChannel delivers a
 * value.
 */
package app.vicinity.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private object LobbyCoroutine {
    suspend fun step0(repo: ChatViewModel) { repo.resolvePeerKey(); repo.loadHistory() }
    suspend fun step1(repo: ChatViewModel) { repo.connectLoop() }
    suspend fun step2(repo: ChatViewModel) { repo.refreshHistoryPeriodically() }
    suspend fun step3(repo: ChatViewModel) {
        // Copies each emitted language into currentLanguage for as long as the flow keeps
        // emitting.
        repo.store.languageFlow.collect { lang -> repo.uiStateFlow.update { it.copy(currentLanguage = lang) } }
    }
    suspend fun step4(repo: ChatViewModel) { repo.pruneExpired() }
    suspend fun step5(repo: ChatViewModel) { repo.refreshReadState() }
    suspend fun step6(repo: ChatViewModel) { repo.observeScreenshots() }
    suspend fun step7(repo: ChatViewModel) { repo.loadHistory() }
    suspend fun step8(repo: ChatViewModel) { repo.signalChannel.receive() }
    suspend fun step9(repo: ChatViewModel) {
        delay(3500)
        repo.uiStateFlow.update { it.copy(showConnectionDetail = false) }
    }
}
