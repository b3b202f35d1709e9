/*
 * Binds a list of strings to RecyclerView rows. onCreateViewHolder inflates message_item, and the
 * holder looks up messageText once. onBindViewHolder copies the string at the row's position into
 * that view. getItemCount reads the list's size on every call, so the row count follows what the
 * list holds at that moment.
 */
package com.chat.freedating

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows each sent message of MessageActivity as one row. The list is kept by reference, so the
 * activity adds to it and calls notifyDataSetChanged.
 */
class MessagesAdapter(private val messages: List<String>) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.message_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = messages[position]
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.messageText)
    }
}
