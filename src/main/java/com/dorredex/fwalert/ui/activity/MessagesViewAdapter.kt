/*
 * Shows a list of Message items in a RecyclerView, one row per message inflated from
 * fragment_messages_item. Each row shows the message's brief and content and a relative time
 * derived from the message id, and tapping the row opens MessageDetailActivity with that id as the
 * "id" extra. The whole list is swapped through updateMessages, which makes every visible row bind
 * again.
 */
package com.dorredex.fwalert.ui.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorredex.fwalert.R
import com.dorredex.fwalert.data.model.Message
import com.dorredex.fwalert.helper.DateTimeHelper
import com.dorredex.fwalert.helper.FWAlertAppHelperSingleton

class MessagesViewAdapter :
    RecyclerView.Adapter<MessagesViewAdapter.ViewHolder>() {

    companion object {
        val TAG = MessagesViewAdapter::class.simpleName
    }

    var messages = emptyList<Message>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val descriptionTextView: TextView = view.findViewById(R.id.descriptionTextView)
        val timeRightAngleImageView: ImageView = view.findViewById(R.id.timeRightAngleImageView)
        val timeTextView: TextView = view.findViewById(R.id.timeTextView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.fragment_messages_item, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Sets every view and the click listener on each bind, because a recycled holder still carries
     * the text and listener of the message it showed before. The position must be below
     * messages.size.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val message = messages.get(position)
        Log.d(TAG, "onBindViewHolder: $message")

        viewHolder.titleTextView.text = message.brief
        viewHolder.descriptionTextView.text = message.content

        viewHolder.itemView.setOnClickListener {
            val launchMessageDetailIntent = Intent(viewHolder.itemView.context, MessageDetailActivity::class.java).apply {
                putExtra("id", message.id)
            }
            viewHolder.itemView.context.startActivity(launchMessageDetailIntent)
        }

        // The time is not a field of Message; it is taken from the id, read as a Mongo ObjectId
        // timestamp, and turned into a relative string.
        viewHolder.timeTextView.text = DateTimeHelper.getReadableRelativeTimeString(
            viewHolder.timeTextView.context,
            FWAlertAppHelperSingleton.getInstance().getTimestampFromMongoObjectId(message.id)
        )
        viewHolder.timeRightAngleImageView.setColorFilter(ContextCompat.getColor(viewHolder.timeRightAngleImageView.context, R.color.ui_gray), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * notifyDataSetChanged tells the view that every row may have changed, so all visible rows
     * bind again against the new list.
     */
    fun updateMessages(messages: List<Message>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    /**
     * Counts the same list that onBindViewHolder indexes, so positions it receives stay within
     * range.
     */
    override fun getItemCount() = messages.size
}
