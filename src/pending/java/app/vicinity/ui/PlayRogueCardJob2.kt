/*
 * Plays one rogue card for the current user, passing an empty final argument.
 */
package app.vicinity.ui

class PlayRogueCardJob2(
    private val request: HomeViewModel,
    private val cardIndex: Int,
) {

    suspend fun run() = request.api.playRogueCard(request.profileStore.userId, request.rogueKey, cardIndex, "")
}
