/*
 * Fragment that lists which users have and have not read a comment, in two sections, each under a
 * header. The presenter pushes both lists through updateReadReceiptStatus, and the adapter maps
 * flat list positions onto them. The host must implement ReadReceiptActivityCallbacks, which is
 * checked when the fragment attaches, and the fragment fetches the read ids from that host.
 */
package com.renbevia.renbevia.trip.discussion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.uibases.BaseTripUserFragment
import com.renbevia.renbevia.databinding.ReadreceiptFragmentBinding

class ReadReceiptFragment : BaseTripUserFragment<ReadReceiptPresenter>(R.layout.readreceipt_fragment), ReadReceiptInteractor, ReadReceiptActivityCallbacks {

	/**
	 * Created lazily so that the same adapter is reused when the view is recreated.
	 */
	private val adapter by lazy { ReadReceiptAdapter() }

	/**
	 * Display strings for each section, replaced as a whole on each status update.
	 */
	private var readUsers = listOf<String>()
	private var unreadUsers = listOf<String>()

	private var _binding: ReadreceiptFragmentBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
	 * NullPointerException.
	 */
	private val binding get() = _binding!!

	override val presenter = ReadReceiptPresenter(this)

	/**
	 * Casts the host to ReadReceiptActivity, so any other host throws a ClassCastException here,
	 * even if it passed the interface check in onAttach.
	 */
	override fun getCommentReadByUserIds(): List<Long>? {
		return (activity as ReadReceiptActivity).getCommentReadByUserIds()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Fails early when attached to a host that cannot supply the read ids.
		if (context !is ReadReceiptActivityCallbacks) {
			throw IllegalArgumentException("Activity of ${ReadReceiptFragment::class.java.simpleName}" +
					" must implement ${ReadReceiptActivityCallbacks::class.java.simpleName}")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		_binding = ReadreceiptFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the view binding so the destroyed view is not kept alive.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val manager = LinearLayoutManager(context)
		binding.readreceiptFragmentRecyclerview.layoutManager = manager
		binding.readreceiptFragmentRecyclerview.adapter = adapter
	}

	override fun updateReadReceiptStatus(readUsers: List<String>, unreadUsers: List<String>) {
		this.readUsers = readUsers
		this.unreadUsers = unreadUsers

		// Refreshes the whole list, because a change in the number of read users moves the second
		// header and every unread row.
		adapter.notifyDataSetChanged()
	}

	private enum class ReadReceiptViewType(val value: Int) {
		HEADER(0),
		ROW(1);
	}

	private inner class HeaderViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
		private val headerText: TextView by bindView(R.id.list_item_comment_header_text)

		fun bind(text: String) {
			headerText.text = text
		}
	}

	private inner class RowViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
		private val rowText: TextView by bindView(R.id.list_item_comment_row_text)

		fun bind(text: String) {
			rowText.text = text
		}
	}

	private inner class ReadReceiptAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		override fun getItemViewType(position: Int): Int {
			// The Unread header comes right after the last read row. With 2 read users, headers
			// sit at positions 0 and 3.
			return if (position == 0 || position == readUsers.size + 1) {
				ReadReceiptViewType.HEADER.value

			} else {
				ReadReceiptViewType.ROW.value
			}
		}

		override fun getItemCount(): Int {
			// Two extra slots are for the headers, which always show even when a list is empty.
			// For example, 2 read and 3 unread users give 7 items.
			return readUsers.size + unreadUsers.size + 2
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

			val text = when {
				position == 0 -> {
					"Read"
				}
				position in 1..readUsers.size -> {
					readUsers[position - 1]
				}
				position == readUsers.size + 1 -> {
					"Unread"
				}
				else -> {
					// Unread rows start after both headers and the read rows. With 2 read users,
					// position 4 maps to unread index 0 and position 6 to index 2.
					unreadUsers[position - readUsers.size - 2]
				}
			}

			when (holder) {
				is HeaderViewHolder -> {
					holder.bind(text)
				}
				is RowViewHolder -> {
					holder.bind(text)
				}
				else -> {
					// Only the two holder types made in onCreateViewHolder are expected here.
					throw IllegalStateException("ViewHolder wasn't a supported instance. Was $holder")
				}
			}

		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			return when {
				viewType == ReadReceiptViewType.HEADER.value -> {
					// The inflated layout's root must be a ViewGroup, or this cast throws.
					HeaderViewHolder(parent.inflate(R.layout.list_item_comment_header) as ViewGroup)
				}
				viewType == ReadReceiptViewType.ROW.value -> {
					RowViewHolder(parent.inflate(R.layout.list_item_comment_row) as ViewGroup)
				}
				else -> throw IllegalStateException("viewType can only be 0 or 1. Was $viewType")
			}
		}
	}
}
