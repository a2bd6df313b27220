/*
 * Offers a subscription, built from the product held in BillingUtils.skuDetails. Setup matches the
 * splash screen: a component builder is created in onCreate, then this fragment and the inflater
 * are passed to it and the presenter is built from it. onViewCreated either handles a missing
 * product or fills in the disclaimer and button text from string formats. Subscribe stores a
 * PurchaseResultCallback on BillingUtils and launches the billing flow, and "no thanks" calls
 * presenter.refuse. The companion flag isShowingOnStart is shared by every instance.
 */
package com.jalvatia.quadavik.ui.sub

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import app.nerita.games.R

import com.android.billingclient.api.BillingFlowParams
import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.databinding.FragmentSubBinding

import di.SubComponentBuilderImpl

import sub.PurchaseResultCallback
import sub.SubComponentBuilder
import sub.SubPresenter
import sub.SubView

import app.quadavik.util.BillingUtils

class SubFragment : Fragment(), SubView {

    lateinit var subComponentBuilder: SubComponentBuilder

    private lateinit var binding: FragmentSubBinding

    private lateinit var presenter: SubPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionTracker = (requireActivity().application as App).sessionTracker
        val appComponent = sessionTracker.appComponent
        subComponentBuilder = SubComponentBuilderImpl(appComponent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hand the view and inflater to the component builder, then build binding and presenter from them
        val builder = subComponentBuilder as SubComponentBuilderImpl
        // presenter.view is this fragment, so the presenter.view calls below run this class's own
        // SubView overrides.
        builder.view = this
        builder.inflater = inflater
        binding = FragmentSubBinding.inflate(builder.inflater)
        presenter = SubPresenter(builder.view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnSubscribeClickListener()
        setOnRefuseClickListener()
        val sku = BillingUtils.skuDetails?.sku
        // A null skuDetails, a null sku and an empty sku all become "" here and take the
        // no-product branch.
        if ((sku ?: "").isEmpty()) {
            // No subscription product loaded
            if (presenter.view.isShowingOnStart()) {
                presenter.view.setWasShownOnStart()
                presenter.proceed()
            } else {
                presenter.view.subUnavailable()
                presenter.view.provideNavController().navigateUp()
            }
        } else {
            val disclaimerFormat = presenter.view.provideActivity().getString(R.string.disclaimer_text)
            // The arguments are positional: trial text, then price ("" when skuDetails is null),
            // then period text.
            val disclaimer = String.format(
                disclaimerFormat,
                BillingUtils.getFreeTrialText(presenter.view.provideActivity()),
                BillingUtils.skuDetails?.price ?: "",
                BillingUtils.getSubscriptionPeriodText(presenter.view.provideActivity())
            )
            presenter.view.showDisclaimer(disclaimer)
            // An empty trial text selects the no-trial format. Otherwise the trial text is placed
            // into the button format.
            val buttonText = if (BillingUtils.getFreeTrialText(presenter.view.provideActivity()).isNotEmpty()) {
                val buttonFormat = presenter.view.provideActivity().getString(R.string.button_sub_text)
                String.format(buttonFormat, BillingUtils.getFreeTrialText(presenter.view.provideActivity()))
            } else {
                val buttonFormat = presenter.view.provideActivity().getString(R.string.button_sub_text_no_trial)
                // Formatted with no arguments, so any specifier in this string would throw.
                String.format(buttonFormat)
            }
            presenter.view.showButtonText(buttonText)
        }
    }

    private fun setOnSubscribeClickListener() {
        binding.buttonSubscribe.setOnClickListener {
            val activity = presenter.view.provideActivity()
            // Replaces any callback left by an earlier instance, and is set even when no flow is
            // launched.
            BillingUtils.purchaseCallback = PurchaseResultCallback(presenter)
            val params = BillingUtils.skuDetails?.let {
                BillingFlowParams.newBuilder().setSkuDetails(it).build()
            }
            // params is null only when skuDetails is null; in that case the click does nothing
            // more.
            if (params != null) {
                BillingUtils.billingClient.launchBillingFlow(activity, params).responseCode
            }
        }
    }

    private fun setOnRefuseClickListener() {
        binding.textViewNoThanks.setOnClickListener {
            presenter.refuse()
        }
    }

    /**
     * Reads the companion flag, so the value is the same in every instance.
     */
    override fun isShowingOnStart(): Boolean = isShowingOnStart

    override fun provideActivity(): Activity = requireActivity()

    override fun provideNavController(): NavController = findNavController()

    override fun setWasShownOnStart() {
        isShowingOnStart = false
    }

    override fun showButtonText(text: String) {
        binding.buttonSubscribe.text = text
    }

    override fun showDisclaimer(text: String) {
        binding.textViewDisclaimer.text = text
    }

    override fun subUnavailable() {
        Toast.makeText(
            requireContext(),
            getString(R.string.premium_unavailable),
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance. The splash sets it back each
         * time it leads here; after setWasShownOnStart, later offers of that start take the
         * unavailable branch.
         */
        var isShowingOnStart = true
    }
}
