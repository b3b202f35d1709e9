/*
 * Compares two Spot lists for DiffUtil: rows match by id, and a matched row counts as unchanged
 * only when every data-class property is equal.
 */
package com.chat.freedating

import android.support.v7.util.DiffUtil

class SpotDiffCallback(private val old: List<Spot>, private val new: List<Spot>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size
    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        old[oldPosition].id == new[newPosition].id

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        old[oldPosition] == new[newPosition]
}
