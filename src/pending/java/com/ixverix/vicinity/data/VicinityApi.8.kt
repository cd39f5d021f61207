/*
 * Declares the kotlinx.serialization request and response shapes for posts, feeds, game tables,
 * message gating, dreams and dating state, plus VicinityApi, which holds a Ktor HttpClient on the
 * OkHttp engine. Every DTO is private, so only code in this file can build or decode them. Client
 * setup is delegated to VicinityApiConfigurer, which is handed the client's configuration block.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.Serializable

@Serializable
private data class AiResponseDto(
    val id: String,
    val role: String,
    val content: String,
)

@Serializable
private data class FeedBundleDto(val posts: List<Post>, val stories: List<Story>)

@Serializable
private data class PostsListDto(val posts: List<Post>)

/**
 * When decoding, a body without an emoji field gets the default sparkle emoji.
 */
@Serializable
private data class CreatePostRequest(
    val agentId: String,
    val type: String,
    val caption: String,
    val emoji: String = "✨",
)

@Serializable
private data class CreatePostResponse(val post: Post)

@Serializable
private data class PartyCreateRequest(val agentId: String, val activity: String)

@Serializable
private data class PartyTableResponse(val table: PartyTable)

@Serializable
private data class PartySuggestRequest(val table: PartyTable)

@Serializable
private data class PartySuggestResponse(val text: String)

@Serializable
private data class PokerCreateRequest(val agentId: String)

@Serializable
private data class PokerTableResponse(val table: PokerTable)

@Serializable
private data class RogueCreateRequest(val agentId: String)

@Serializable
private data class RogueTableResponse(val table: RogueTable)

@Serializable
private data class AddHostAgentResponse(
    val agent: AiAgent,
    val message: AiMessage,
    val post: Post,
)

@Serializable
private data class GateReportResponse(val deflected: Boolean)

/**
 * A gate reply carrying only allowed still decodes, with reason as an empty string and
 * systemMessage as null.
 */
@Serializable
private data class PostGateResponse(
    val allowed: Boolean,
    val reason: String = "",
    val systemMessage: String? = null,
)

@Serializable
private data class GateMessageDto(val id: String, val text: String)

@Serializable
private data class GateProfileDto(
    val id: String,
    val name: String,
    val isAi: Boolean = false,
    val tier: String = "general",
    val rules: String = "",
)

/**
 * The sender is required and the recipient is optional. When absent from the JSON, source decodes
 * as "dm" and targetId as an empty string.
 */
@Serializable
private data class GateContextDto(
    val chatRoomId: String,
    val source: String = "dm",
    val targetId: String = "",
    val sender: GateProfileDto,
    val recipient: GateProfileDto? = null,
    val messages: List<GateMessageDto>,
    val messageDraft: String,
)

/**
 * Shares its fields with PostGateResponse and adds an optional navigate value that defaults to
 * null.
 */
@Serializable
private data class GateDecisionDto(
    val allowed: Boolean,
    val reason: String = "",
    val systemMessage: String? = null,
    val navigate: String? = null,
)

@Serializable
private data class DreamsRequestDto(val agentId: String)

@Serializable
private data class DreamsResponseDto(val dreams: List<Dream>)

@Serializable
private data class DreamRequestDto(val agentId: String, val dreamId: String)

@Serializable
private data class DreamResponseDto(val dream: Dream, val message: AiMessage)

private data class DatingCycleContext(val cycle: Int, val phase: Int)

/**
 * Both fields default to null, so an empty JSON object decodes to a decision with no action.
 */
@Serializable
private data class DatingDecisionDto(val action: String? = null, val reason: String? = null)

@Serializable
private data class DatingStateRequest(val state: DatingState)

@Serializable
private data class DatingDecisionRequest(val decision: String, val name: String)

class VicinityApi {
    // Each VicinityApi instance builds its own client, and the configurer receives the
    // HttpClientConfig as `this` inside the builder lambda.
    private val client = HttpClient(OkHttp) { VicinityApiConfigurer(this) }
}
