/*
 * Shows the premium subscription's period and price from BillingUtils, navigates back, and offers
 * to cancel the subscription through a confirmation dialog that opens the Play Store subscription
 * page. The view binding exists only between onCreateView and onDestroyView.
 */
package com.jalvatia.quadavik.ui.account

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.nerita.games.R

import app.quadavik.util.BillingUtils

import com.jalvatia.quadavik.databinding.DialogDisablePremiumBinding
import com.jalvatia.quadavik.databinding.FragmentAccountBinding

class AccountFragment : Fragment() {

	/**
	 * Cleared in onDestroyView so the view is not held after it is gone; the binding getter throws
	 * outside that window.
	 */
	private var _binding: FragmentAccountBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentAccountBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.textViewAccountPeriod.text = getString(
			R.string.account_premium_period,
			BillingUtils.getSubscriptionPeriodText(requireActivity())
		)
		binding.textViewAccountPrice.text = getString(
			R.string.account_premium_price,
			BillingUtils.skuDetails?.price.orEmpty()
		)
		binding.textViewBack.setOnClickListener { findNavController().popBackStack() }
		binding.textViewUnsubscribe.setOnClickListener { disablePremium() }
	}

	private fun disablePremium() {
		val packageName = requireActivity().packageName
		// With no SKU details the query becomes sku=&package= followed by the package name.
		val url = StringBuilder("https://play.google.com/store/account/subscriptions?sku=")
			.append(BillingUtils.skuDetails?.sku.orEmpty())
			.append("&package=")
			.append(packageName)
		val link = Uri.parse(url.toString())

		// Local dialog binding, distinct from the fragment's binding.
		val binding = DialogDisablePremiumBinding.inflate(layoutInflater)

		with(AlertDialog.Builder(requireContext()).setView(binding.root).create()) {
			binding.buttonDisable.setOnClickListener {
				// The dialog closes first, so it is dismissed whether or not the link opens.
				cancel()
				try {
					requireActivity().startActivity(Intent(Intent.ACTION_VIEW, link))
				} catch (e: ActivityNotFoundException) {
					return@setOnClickListener
				}
			}
			binding.buttonBack.setOnClickListener { cancel() }
			show()
		}
	}

	private val binding get() = _binding!!
}
