/*
 * Callbacks that match three of the rating dialog's choices.
 */
package de.solnovik.easystart.rating

interface RatingDialogListener {

    fun onRateClick()

    fun onNoClick()

    fun onLaterClick()
}
