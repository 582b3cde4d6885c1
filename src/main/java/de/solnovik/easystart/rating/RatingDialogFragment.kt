/*
 * Shows a rating prompt as a dialog that cannot be cancelled, with rate and feedback buttons in a
 * custom view and "no" and "later" dialog buttons. Each choice saves, through the Context
 * extensions, whether the prompt should appear again for the installed app version. The
 * onStart/onStop pair uses a companion flag so that only one instance stays visible.
 */
package de.solnovik.easystart.rating

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.solnovik.easystart.R
import de.solnovik.easystart.databinding.FragmentRatingDialogBinding

class RatingDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentRatingDialogBinding
    private var listener: RatingDialogListener? = null
    private lateinit var alertDialog: AlertDialog
    /**
     * True only for the instance that set dialogShown, so a duplicate that dismisses itself never
     * clears another instance's flag.
     */
    private var ownsDialogShown = false

    companion object {
        const val IS_RATING_POPUP_ENABLED = false

        /**
         * One flag is shared by all instances, with synchronized accessors; HomeActivity.onDestroy
         * also resets it.
         */
        @get:Synchronized @set:Synchronized
        var dialogShown = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        binding = FragmentRatingDialogBinding.inflate(inflater)

        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        alertDialogBuilder.setView(binding.root)
        alertDialogBuilder.setNeutralButton(R.string.rating_no) { _, _ -> onNoClick() }
        alertDialogBuilder.setNegativeButton(R.string.rating_later) { _, _ -> onLaterClick() }
        // Back presses and outside touches do not close the dialog, so the user must pick one of
        // the choices.
        alertDialogBuilder.setCancelable(false)
        alertDialog = alertDialogBuilder.create()

        // Buttons in the custom view do not close the dialog on their own, so their handlers call
        // dismiss themselves.
        binding.rateButton.setOnClickListener {
            onRateClick()
        }

        binding.feedbackButton.setOnClickListener {
            onFeedbackClick()
        }

        return alertDialog
    }

    private fun onRateClick() {
        val playStoreUrl = "https://play.google.com/store/apps/details?id=de.solnovik.easystart"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
        startActivity(intent)
        // Stores false for the current version, so the prompt is not shown again until the version
        // changes.
        activity?.noRatingPopup()
        dialog?.dismiss()
    }

    private fun onFeedbackClick() {
        val feedbackUrl = "https://www.heater-vendor.example/app-feedback"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(feedbackUrl))
        startActivity(intent)
        activity?.noRatingPopup()
        dialog?.dismiss()
    }

    private fun onNoClick() {
        // The neutral button closes the dialog by itself; this only saves the choice.
        activity?.noRatingPopup()
    }

    private fun onLaterClick() {
        // Keeps the flag true for the current version, so shouldShowPopup returns true again.
        activity?.showRatingPopup()
    }

    override fun onStart() {
        super.onStart()

        // Only one rating dialog may be shown at a time
        if (dialogShown) {
            dismiss()
        } else {
            dialogShown = true
            ownsDialogShown = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissed or in the background, the dialog that set the flag clears it; it sets it again
        // when it starts again.
        if (ownsDialogShown) {
            dialogShown = false
        }
    }
}
