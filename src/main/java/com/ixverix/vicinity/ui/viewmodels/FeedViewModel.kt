package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.Translator
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FeedViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore
) : ViewModel() {

    private val _uiState = MutableStateFlow(FeedUiState())
    val uiState: StateFlow<FeedUiState> = _uiState.asStateFlow()

    /** Unfiltered feed as returned by the server — radius is applied on the way out. */
    private var allPosts: List<FeedPost> = emptyList()

    /** IDs the user has already seen. null until the first load completes. */
    private var knownIds: Set<String>? = null

    /** Last reply count seen per post; a rise in `comments` on a followed post marks it as updated. */
    private val replyBaselines = LinkedHashMap<String, Int>()

    init {
        // Poll the feed every 15 seconds.
        viewModelScope.launch {
            // load catches its own failures, so the loop keeps running. Each wait starts after a
            // load finishes, so the period is 15 seconds plus the load time.
            while (isActive) {
                load()
                delay(15_000)
            }
        }
        // Re-apply the radius filter instantly when the user changes it.
        viewModelScope.launch {
            store.radiusFlow.collect { radius ->
                _uiState.update { it.copy(posts = filterByRadius(allPosts, radius)) }
            }
        }
        // Switching the app language reloads straight away so posts are re-translated
        // rather than waiting for the next poll.
        viewModelScope.launch {
            // The first emitted value is skipped; only later language changes trigger a reload.
            store.languageFlow.drop(1).collect { load(markNew = false) }
        }
    }

    // Held so a newer pass cancels an older one still in flight.
    private var translateJob: Job? = null

    /**
     * Replace each feed post's text with a translation when auto-translate is on and it isn't
     * already in the app's language.
     *
     * Keyed by the post's original text rather than a positional index, so it's safe to re-run
     * against a newer `allPosts` snapshot if the feed reloaded meanwhile.
     * A missing translation just means that one post appears untranslated.
     */
    private fun translatePosts() {
        // The cancel comes before the autoTranslate check, so turning it off also stops a pass
        // already running.
        translateJob?.cancel()
        if (!store.autoTranslate) return
        val language = store.appLanguage
        translateJob = viewModelScope.launch {
            // Only other people's posts get auto-translated — your own are yours.
            val others = allPosts.filter { !it.mine }
            val texts = others.map { it.text }
                .filter { it.isNotBlank() && Translator.shouldTranslate(it, language) }
                .distinct()
            // No translation request is made when nothing qualifies.
            if (texts.isEmpty()) return@launch
            val translations = Translator.translate(texts, language, api, longForm = true)
            // This remaps the current allPosts after the suspend, not the snapshot filtered above.
            // Posts from a newer load are matched by their original text.
            allPosts = allPosts.map { post ->
                if (post.mine) post else post.copy(text = translations[post.text] ?: post.text)
            }
            // The radius is read again here, so a change made during translation is respected.
            _uiState.update { it.copy(posts = filterByRadius(allPosts, store.radiusMiles)) }
        }
    }

    /**
     * A radius of 0 or less disables filtering. Own posts are always kept. With a radius of 5, a
     * post at 5.0 miles stays and one at 5.1 is dropped.
     */
    private fun filterByRadius(posts: List<FeedPost>, radius: Int): List<FeedPost> =
        if (radius <= 0) posts else posts.filter { it.mine || it.distanceMiles <= radius }

    fun refresh() {
        // This guard prevents overlapping refreshes. load never throws, so refreshing is always
        // reset afterwards.
        if (_uiState.value.refreshing) return
        _uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch {
            load(markNew = false)
            _uiState.update { it.copy(refreshing = false) }
        }
    }

    /** Create a post. Empty text is ignored. */
    fun post(text: String, kind: String = "text", place: String = "") {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        if (_uiState.value.posting) return
        _uiState.update { it.copy(posting = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                val created = api.createPost(store.userId, trimmed, kind, place.trim())
                // Your own new post is known content for you, so it never shows as "NEW".
                knownIds = knownIds?.plus(created.id)
                allPosts = listOf(created) + allPosts
                // The new post is prepended without radius filtering; own posts pass that filter
                // anyway.
                _uiState.update { it.copy(posting = false, posts = listOf(created) + it.posts) }
            } catch (_: Exception) {
                _uiState.update {
                    it.copy(posting = false, errorMessage = "Couldn't share right now. Try again.")
                }
            }
        }
    }

    /** Open a post's reply thread and load it from the server. */
    fun openComments(post: FeedPost) {
        // Seeing the thread clears its "new replies" badge, so the baseline is the count we
        // already know about.
        replyBaselines[post.id] = post.comments
        _uiState.update {
            it.copy(commentsPostId = post.id, comments = emptyList(), commentsLoading = true,
                updatedPostIds = it.updatedPostIds - post.id)
        }
        viewModelScope.launch {
            try {
                val loaded = api.comments(post.id, store.userId)
                // Only apply if the user hasn't switched threads meanwhile.
                _uiState.update {
                    if (it.commentsPostId == post.id) it.copy(comments = loaded, commentsLoading = false)
                    else it
                }
            } catch (_: Exception) {
                _uiState.update { it.copy(commentsLoading = false) }
            }
        }
    }

    fun closeComments() {
        _uiState.update {
            it.copy(commentsPostId = null, comments = emptyList(), commentsLoading = false)
        }
    }

    /** Post a reply to the open thread. */
    fun sendComment(text: String) {
        val postId = _uiState.value.commentsPostId ?: return
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        if (_uiState.value.sendingComment) return
        _uiState.update { it.copy(sendingComment = true) }
        viewModelScope.launch {
            try {
                val created = api.createComment(postId, store.userId, trimmed)
                // Mirror the reply locally: count it, mark the post followed, and keep our
                // own reply from reading as unseen.
                replyBaselines[postId] = (replyBaselines[postId] ?: 0) + 1
                allPosts = allPosts.map {
                    if (it.id == postId) it.copy(comments = it.comments + 1, followedByMe = true) else it
                }
                _uiState.update { state ->
                    val stillOpen = state.commentsPostId == postId
                    state.copy(
                        sendingComment = false,
                        comments = if (stillOpen) state.comments + created else state.comments,
                        posts = state.posts.map {
                            if (it.id == postId)
                                it.copy(comments = it.comments + 1, followedByMe = true)
                            else it
                        }
                    )
                }
            } catch (_: Exception) {
                _uiState.update { it.copy(sendingComment = false) }
            }
        }
    }

    /** Follow or unfollow a post, updating the follower count in place. */
    fun toggleFollow(post: FeedPost) {
        // Following is "still in the loop" at current activity — any replies already on the
        // post are by definition in the past, so they must not show as unseen.
        replyBaselines[post.id] = post.comments
        // Optimistic: flip the bit locally first…
        allPosts = allPosts.map {
            if (it.id == post.id)
                // The follower delta is read from followedByMe before the flip. For example, a
                // followed post with 5 followers becomes unfollowed with 4. The count never goes
                // below 0.
                it.copy(followedByMe = !it.followedByMe,
                        followers = (it.followers + if (it.followedByMe) -1 else 1).coerceAtLeast(0))
            else it
        }
        _uiState.update { state ->
            state.copy(
                updatedPostIds = state.updatedPostIds - post.id,
                posts = state.posts.map {
                    if (it.id == post.id)
                        // Same flip as allPosts, applied separately to the visible list so both
                        // copies stay in step.
                        it.copy(followedByMe = !it.followedByMe,
                                followers = (it.followers + if (it.followedByMe) -1 else 1).coerceAtLeast(0))
                    else it
                }
            )
        }
        viewModelScope.launch {
            try {
                api.togglePostFollow(post.id, store.userId)
            } catch (_: Exception) {
                // The default markNew is used, so this reload can still mark NEW posts.
                load() // …then reconcile with the server on failure.
            }
        }
    }

    /** Delete one of YOUR posts. Failure quietly reloads the feed. */
    fun delete(post: FeedPost) {
        if (!post.mine) return
        allPosts = allPosts.filterNot { it.id == post.id }
        _uiState.update { it.copy(posts = it.posts.filterNot { p -> p.id == post.id }) }
        viewModelScope.launch {
            try {
                api.deletePost(post.id, store.userId)
            } catch (_: Exception) {
                load()
            }
        }
    }

    /** Report someone's post: it's hidden instantly and the report is sent in the background. */
    fun reportPost(post: FeedPost, reason: String) {
        allPosts = allPosts.filterNot { it.id == post.id }
        _uiState.update { it.copy(posts = it.posts.filterNot { p -> p.id == post.id }) }
        viewModelScope.launch {
            runCatching { api.report(store.userId, post.authorId, reason, messageId = post.id,
                messageType = "post", messageText = post.text) }
        }
    }

    /** Block a neighbor: their posts are removed now rather than at the next poll. */
    fun blockAuthor(post: FeedPost) {
        allPosts = allPosts.filterNot { it.authorId == post.authorId }
        _uiState.update { it.copy(posts = it.posts.filterNot { p -> p.authorId == post.authorId }) }
        viewModelScope.launch {
            runCatching { api.block(store.userId, post.authorId) }
            // The reload runs even if the block call failed, because runCatching swallows the
            // error.
            load(markNew = false) // reload from the server
        }
    }

    /** Report a comment: it's hidden instantly and the report is sent in the background. */
    fun reportComment(comment: CommentItem, reason: String) {
        _uiState.update { state ->
            state.copy(comments = state.comments.filterNot { it.id == comment.id })
        }
        viewModelScope.launch {
            runCatching { api.report(store.userId, comment.authorId, reason,
                messageId = comment.id, messageType = "comment", messageText = comment.text) }
        }
    }

    /** Fetch the feed and recompute which posts read as NEW vs which followed threads got replies. */
    private suspend fun load(markNew: Boolean = true) {
        try {
            allPosts = api.feed(store.userId)
            val visible = filterByRadius(allPosts, store.radiusMiles)
            val previouslyKnown = knownIds
            val currentIds = visible.mapTo(LinkedHashSet()) { it.id }
            // Only posts inside the current radius are recorded as known, so a post first seen
            // after the radius is widened can still be marked NEW.
            knownIds = (knownIds ?: emptySet()) + currentIds

            // Reply signal: a *followed* post whose count rose since we last looked.
            val updated = mutableSetOf<String>()
            for (post in visible) {
                val baseline = replyBaselines[post.id]
                if (baseline == null || !post.followedByMe) {
                    // Never seen this post's activity before, or not following it and so
                    // getting no "updated" treatment: reset the baseline so it can't
                    // fire spuriously later (e.g. after an unfollow).
                    replyBaselines[post.id] = post.comments
                    continue
                }
                if (post.comments > baseline) updated += post.id
                else if (post.comments < baseline) replyBaselines[post.id] = post.comments
            }

            _uiState.update { state ->
                val newSet = when {
                    // The first load never marks anything NEW, since everything would look unseen.
                    // A load with markNew false also clears every existing NEW mark.
                    !markNew || previouslyKnown == null -> emptySet()
                    else -> {
                        // Own posts are never marked NEW.
                        val fresh = visible.filter { it.id !in previouslyKnown && !it.mine }
                            .mapTo(LinkedHashSet()) { it.id }
                        // Earlier marks stay while the post is still visible (so filtered/deleted
                        // posts don't leave phantoms), plus the posts found fresh in this load.
                        state.newPostIds.intersect(currentIds) + fresh
                    }
                }
                // updatedPostIds is replaced rather than merged. A post keeps its badge only while
                // its count stays above the baseline.
                state.copy(posts = visible, loading = false, errorMessage = null,
                    newPostIds = newSet, updatedPostIds = updated)
            }
            translatePosts()
        } catch (_: Exception) {
            // On failure the previous posts and errorMessage are left as they were.
            _uiState.update { it.copy(loading = false) }
        }
    }
}
