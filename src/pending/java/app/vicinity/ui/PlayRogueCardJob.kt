/*
 * Plays one card through the api for the current user in the rogue room, and returns the api's
 * result.
 */
package app.vicinity.ui

internal class PlayRogueCardJob(
    private val viewModel: ReadOnlyMediaLoader,
    private val cardIndex: Int,
    private val cardId: String,
) {

    suspend fun run() =
        viewModel.api.playRogueCard(
            userId = viewModel.profileStore.userId,
            roomId = viewModel.rogueKey,
            hand = cardIndex,
            cardId = cardId,
        )
}
