/*
 * Profile entry; when no id is passed, it takes the shared counter's value and increments it.
 */
package com.chat.freedating

data class Spot (
    val id: Long = counter++,
    val name: String,
    val age:String,
    val imgId: Int,
    val flagId: Int,
    val message: String,
    val onlineStatus: Boolean,
    val genderStatus: Boolean
) {
    companion object {
        private var counter:Long = 0L
    }
}
