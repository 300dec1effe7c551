/*
 * Shows a trip's comment thread with the newest at the bottom. A send bar posts through
 * DiscussionPresenter, which pushes lists and results back through the DiscussionInteractor
 * methods. Each list replaces comments and redraws the whole adapter. Rows split by whether the
 * current trip user wrote them: other users' names and pictures are loaded lazily into userInfos,
 * and the reader names for the latest own message are fetched into seenByNames. Dialogs handle
 * deleting a comment, and rows link to the idea or event a comment was sent from.
 */
package com.renbevia.renbevia.trip.discussion

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.getTextValue
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseTripUserFragment
import com.renbevia.renbevia.databinding.DiscussionFragmentBinding
import com.renbevia.renbevia.databinding.DiscussionMycommentListitemBinding
import com.renbevia.renbevia.databinding.DiscussionOthercommentListitemBinding
import com.renbevia.renbevia.trip.itinerary.events.TripEventsActivity
import com.renbevia.renbevia.trip.itinerary.idea.TripIdeaActivity
import difflib.Delta

/**
 * The trip's chat, or one trip idea's thread: the comments, newest at the bottom, and the bar to
 * send one. The host must implement [DiscussionActivityCallbacks].
 */
class DiscussionFragment : BaseTripUserFragment<DiscussionPresenter>(R.layout.discussion_fragment), DiscussionInteractor {

    override val presenter = DiscussionPresenter(this)

    private var _binding: DiscussionFragmentBinding? = null
    /**
     * Throws if read outside onViewCreated..onDestroyView. Callbacks that might arrive later use
     * view?. instead.
     */
    private val binding get() = _binding!!

    private val adapter = CommentsAdapter()
    /**
     * Replaced wholesale by updateComments; the adapter reads it directly.
     */
    private var comments = listOf<CommentDisplay>()

    /**
     * Other trip users' names and pictures by trip user id; a null entry is being loaded.
     */
    private val userInfos = hashMapOf<Long, UserInfo?>()

    /**
     * First names of the readers of a comment, and the reader ids they were asked for.
     */
    private val seenByNames = hashMapOf<Long, List<String>>()
    /**
     * Kept so that an unchanged reader list does not trigger the fetch again.
     */
    private val seenByRequested = hashMapOf<Long, List<Long>>()

    /**
     * Both lookups cast the host activity, so a host without DiscussionActivityCallbacks throws
     * here.
     */
    override fun getTripIdeaId(): Long? = (activity as DiscussionActivityCallbacks).getTripIdeaId()

    override fun shouldDisplaySuccess(): Boolean = (activity as DiscussionActivityCallbacks).shouldDisplaySuccess()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super, which lets the presenter start pushing comments.
        _binding = DiscussionFragmentBinding.bind(view)
        // stackFromEnd keeps a short thread pinned to the bottom, beside the send bar.
        binding.discussionFragmentRecyclerview.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.discussionFragmentRecyclerview.adapter = adapter
        binding.discussionFragmentSuccessTitle.toVisibleOrGone { shouldDisplaySuccess() }
        binding.discussionFragmentImageviewSend.setOnClickListener {
            val text = binding.discussionFragmentEdittext.getTextValue().trim()
            // Whitespace-only input is ignored. The field is cleared before posting, and
            // commentCreated restores it on failure.
            if (text.isNotEmpty()) {
                binding.discussionFragmentEdittext.text.clear()
                presenter.postComment(text)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun updateComments(deltas: List<Delta<Long>>?, comments: List<CommentDisplay>) {
        this.comments = comments
        binding.discussionFragmentEmptyview.toVisibleOrGone { comments.isEmpty() }
        // The whole list is redrawn; deltas only decide the scroll.
        adapter.notifyDataSetChanged()
        // The first load and every new comment scroll to the newest one.
        if (comments.isNotEmpty() && deltas?.any { it.type == Delta.TYPE.INSERT } ?: true) {
            binding.discussionFragmentRecyclerview.scrollToPosition(comments.size - 1)
        }
        // A fetch happens only when the reader ids differ from the last ones requested. For
        // example, readers [5] followed by [5, 7] trigger a new fetch, while [5] again does not.
        comments.filter { it.isLastMessageFromMe && it.isSeen && seenByRequested[it.id] != it.seenByUserIds }.forEach {
            seenByRequested[it.id] = it.seenByUserIds
            presenter.fetchNamesForCommentSeenBy(it.id)
        }
    }

    override fun connectivityChanged(connected: Boolean) {
        // The offline banner shows whenever there is no connection.
        binding.discussionFragmentOfflinebanner.root.toVisibleOrGone { !connected }
    }

    override fun commentCreated(success: Boolean, commentText: String) {
        if (success) return
        // The text is put back so it can be sent again.
        if (binding.discussionFragmentEdittext.getTextValue().isEmpty()) {
            // The text is restored only into an empty field, so anything typed since is not
            // overwritten.
            binding.discussionFragmentEdittext.setText(commentText)
        }
        // view?. skips the message if the view is already gone.
        view?.snack("Failed to send message.")
    }

    override fun commentDeleted(success: Boolean) {
        if (!success) view?.snack("Failed to delete message.")
    }

    override fun loadedOtherUserInfo(userInfo: UserInfo?, tripUserId: Long) {
        // A null result is stored as well. containsKey then stays true, so that user is not
        // requested again.
        userInfos[tripUserId] = userInfo
        // A full redraw, since any number of rows may come from this user.
        adapter.notifyDataSetChanged()
    }

    override fun commentSeenByNames(messageId: Long, names: List<String>) {
        seenByNames[messageId] = names
        // Only the matching row is redrawn. Names for a comment not in the list are kept for when
        // it shows up.
        val index = comments.indexOfFirst { it.id == messageId }
        if (index >= 0) adapter.notifyItemChanged(index)
    }

    override fun updateTripIdeaName(name: String?) {
        setTitle(name)
    }

    /**
     * Text, origin link and timestamp are bound the same way for both row types.
     */
    private fun bindCommon(comment: CommentDisplay, text: TextView, ideaLink: TextView, time: TextView) {
        text.text = comment.text
        ideaLink.toVisibleOrGone { comment.shouldDisplayCommentLink }
        // Any parent type other than "tripIdea" is labelled as an event.
        ideaLink.text = if (comment.parentType == "tripIdea") "Sent from an idea" else "Sent from an event"
        ideaLink.setOnClickListener {
            val parentId = comment.parentId
            // A tap does nothing for other parent types or when parentId is null.
            if (comment.parentType == "tripIdea" && parentId != null) {
                startActivity(TripIdeaActivity.defaultIntent(requireContext(), tripUserAuthorization, tripId, parentId))
            } else if (comment.parentType == "tripEvent" && parentId != null) {
                startActivity(TripEventsActivity.defaultIntent(requireContext(), tripUserAuthorization, null, parentId, "Event", null))
            }
        }
        time.toVisibleOrGone { comment.showTimestamp && comment.createdOn != null }
        time.text = comment.createdOn?.let {
            // Formatted with both date and time, in the device's locale.
            DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        }
    }

    private fun confirmDelete(comment: CommentDisplay) {
        // Deletion runs only on "Delete". Its result comes back through commentDeleted.
        AlertDialog.Builder(requireContext())
            .setTitle("Delete message?")
            .setPositiveButton("Delete") { _, _ -> presenter.deleteComment(comment.id) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private inner class MyCommentViewHolder(val item: DiscussionMycommentListitemBinding) : RecyclerView.ViewHolder(item.root) {
        fun bind(comment: CommentDisplay) {
            bindCommon(comment, item.discussionMycommentListitemTextviewComment,
                item.discussionMycommentListitemTextviewIdealink, item.discussionMycommentListitemTextviewTime)
            // Only the last message sent shows who has read it; a tap lists the readers.
            item.discussionMycommentListitemLayoutSeen.toVisibleOrGone { comment.isLastMessageFromMe && comment.isSeen }
            // Until names arrive the line reads "Seen". With two names it reads "Seen by "
            // followed by the names joined with ", ".
            val names = seenByNames[comment.id].orEmpty()
            item.discussionMycommentListitemTextviewSeen.text = if (names.isEmpty()) "Seen" else "Seen by ${names.joinToString(", ")}"
            item.discussionMycommentListitemLayoutSeen.setOnClickListener {
                // Opens the read receipts with the comment's reader ids.
                startActivity(ReadReceiptActivity.defaultIntent(requireContext(), tripUserAuthorization, comment.seenByUserIds.toLongArray()))
            }
            // Only rows of one's own messages can be long-pressed to delete.
            item.root.setOnLongClickListener {
                confirmDelete(comment)
                true
            }
        }
    }

    private inner class OtherCommentViewHolder(val item: DiscussionOthercommentListitemBinding) : RecyclerView.ViewHolder(item.root) {
        fun bind(comment: CommentDisplay) {
            bindCommon(comment, item.discussionOthercommentListitemTextviewComment,
                item.discussionOthercommentListitemTextviewIdealink, item.discussionOthercommentListitemTextviewTime)
            val tripUserId = comment.createdByTripUserId
            // A null placeholder goes in first, so rows bound before the load returns do not
            // request the same user again.
            if (tripUserId != null && !userInfos.containsKey(tripUserId)) {
                userInfos[tripUserId] = null
                presenter.loadUserByTripUserId(tripUserId)
            }
            // It is null while loading, after a failed load, or for a comment with no creator.
            val userInfo = tripUserId?.let { userInfos[it] }
            // The name and picture open a series of messages from one person.
            item.discussionOthercommentListitemTextviewPerson.toVisibleOrGone { comment.showName }
            item.discussionOthercommentListitemImageview.toVisibleOrGone { comment.showName }
            item.discussionOthercommentListitemTextviewPerson.text = userInfo?.name
            item.discussionOthercommentListitemImageview.loadUrl(userInfo?.imageUrl)
        }
    }

    private inner class CommentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = comments.size

        override fun getItemViewType(position: Int): Int =
            if (comments[position].createdByTripUserId == tripUserId) MY_COMMENT else OTHER_COMMENT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == MY_COMMENT) {
                MyCommentViewHolder(DiscussionMycommentListitemBinding.inflate(inflater, parent, false))
            } else {
                OtherCommentViewHolder(DiscussionOthercommentListitemBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each holder type is bound only for the view type it was created for.
            when (holder) {
                is MyCommentViewHolder -> holder.bind(comments[position])
                is OtherCommentViewHolder -> holder.bind(comments[position])
            }
        }
    }

    private companion object {
        /**
         * View type ids from getItemViewType, read in onCreateViewHolder.
         */
        const val MY_COMMENT = 0
        const val OTHER_COMMENT = 1
    }
}
