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
    /** The form that ListViewActivity builds: fav is the online status, off the gender status. */
    constructor(
        userName: String, userAge: String, userImageId: Int, countryImageId: Int,
        shortDiscription: String, fav: Boolean, off: Boolean
    ) : this(
        name = userName, age = userAge, imgId = userImageId, flagId = countryImageId,
        message = shortDiscription, onlineStatus = fav, genderStatus = off
    )

    companion object {
        /**
         * Next default id, shared by every Spot; the first gets 0, then 1.
         */
        private var counter:Long = 0L

        /** The form that MainActivity builds: visible is the online status, addnew the gender status. */
        operator fun invoke(
            name: String, city: String, url: Int, flag: Int,
            description: String, visible: Boolean, addnew: Boolean
        ) = Spot(
            name = name, age = city, imgId = url, flagId = flag,
            message = description, onlineStatus = visible, genderStatus = addnew
        )
    }
}
