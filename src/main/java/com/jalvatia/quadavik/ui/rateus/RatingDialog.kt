/*
 * Shows a bottom-sheet star rating and, if the score is high enough, asks Google Play for an
 * in-app review. onViewCreated clears the rating and attaches three listeners. A rating change
 * enables or disables the rate button. The rate button calls rateApp for ratings of MIN_RATING or
 * more and then closes, and the back button only closes. rateApp requests a review flow
 * asynchronously and hands the result to handleReviewRequest, which launches the review or opens
 * the store listing instead.
 */
package com.jalvatia.quadavik.ui.rateus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.jalvatia.quadavik.databinding.DialogRatingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class RatingDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogRatingBinding

    /**
     * Set in onCreateView. handleReviewRequest reads this stored activity because its callback can
     * run after close() has already navigated away.
     */
    private lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.activity = requireActivity()
        binding = DialogRatingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared before the listener is attached, so this assignment does not trigger
        // deactivateButtonRate; the button's starting enabled state comes from the layout.
        binding.ratingBar.rating = 0f
        setOnRatingChangeListener()
        setOnConfirmListener()
        setOnCancelClickListener()
    }

    private fun setOnRatingChangeListener() {
        // Any rating above zero enables the button, so 0.5 enables it and dragging back to 0
        // disables it.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating > 0f) {
                activateButtonRate()
            } else {
                deactivateButtonRate()
            }
        }
    }

    private fun setOnConfirmListener() {
        binding.buttonRate.setOnClickListener {
            if (!it.isEnabled) return@setOnClickListener
            // Lower scores close without a review request: 3.5 only closes, while 4.0 calls
            // rateApp and then closes.
            if (binding.ratingBar.rating >= MIN_RATING) {
                rateApp()
            }
            // Runs as soon as rateApp returns, before the review request has completed.
            close()
        }
    }

    private fun setOnCancelClickListener() {
        binding.buttonBack.setOnClickListener {
            close()
        }
    }

    private fun close() {
        findNavController().navigateUp()
    }

    private fun activateButtonRate() {
        binding.buttonRate.isEnabled = true
    }

    private fun deactivateButtonRate() {
        binding.buttonRate.isEnabled = false
    }

    private fun rateApp() {
        val manager = ReviewManagerFactory.create(requireContext())
        // The request is asynchronous; the listener receives the task later, whether it succeeds
        // or fails.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            handleReviewRequest(manager, this, task)
        }
    }

    companion object {

        private const val MIN_RATING = 4

        /**
         * On success it launches the review flow with the returned ReviewInfo. On failure it tries
         * the store app link, then the store web link.
         */
        private fun handleReviewRequest(
            reviewManager: ReviewManager,
            dialog: RatingDialog,
            task: Task<ReviewInfo>
        ) {
            if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(dialog.activity, reviewInfo)
            } else {
                // Fall back to the store app, then to the store web page
                try {
                    dialog.activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${dialog.activity.packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Reached when no app handles the market scheme; if the web link also has no
                    // handler, nothing is shown.
                    try {
                        dialog.activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=${dialog.activity.packageName}")
                            )
                        )
                    } catch (ignored: ActivityNotFoundException) {
                        // Nothing can open the store page
                    }
                }
            }
        }
    }
}
