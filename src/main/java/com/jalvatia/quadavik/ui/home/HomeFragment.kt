/*
 * Shows the home screen as a three-column grid of addons, split into a recommended section and a
 * top section, each under a full-width header row. onCreate makes the component builder from the
 * application's session tracker. onCreateView completes that builder with this fragment and the
 * inflater, then takes the binding, presenter and adapter from the new component. onViewCreated
 * sets up the grid and buttons, then fills the list. The fragment implements HomeView, and those
 * calls add rows to the adapter and reveal the list, so onCreateView must run before any of them.
 */
package com.jalvatia.quadavik.ui.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.nerita.games.R
import cd.DependencyProvider
import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.databinding.FragmentHomeBinding
import com.jalvatia.quadavik.ui.home.recycler.AddonsAdapter
import com.google.android.material.snackbar.Snackbar
import model.Addon
import repository.AddonRepository
import p6.AccountClickListener
import p6.AddonClickHandler
import p6.AddonsObserver
import p6.HomeComponentBuilder
import p6.HomePresenter
import p6.HomeView
import t2.AuthState
import app.quadavik.util.SharedState
import w5.HomeComponent
import w5.HomeComponentBuilderImpl

class HomeFragment : Fragment(), HomeView {
    companion object {
        /**
         * Header rows span all of these columns.
         */
        private const val GRID_SPAN_COUNT = 3
    }

    private lateinit var binding: FragmentHomeBinding
    private lateinit var adapter: AddonsAdapter
    /**
     * Must hold a HomeComponentBuilderImpl by the time onCreateView runs, because it is cast to
     * that class there; any other implementation assigned from outside fails with a
     * ClassCastException.
     */
    lateinit var homeComponentBuilder: HomeComponentBuilder
    /**
     * Set in onCreateView and read by onViewCreated and the click listeners, so these rely on
     * onCreateView having run first.
     */
    private lateinit var presenter: HomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionTracker = (requireActivity().application as App).sessionTracker
        homeComponentBuilder = HomeComponentBuilderImpl(sessionTracker.appComponent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen's component is assembled directly from the builder's fields
        val builder = homeComponentBuilder as HomeComponentBuilderImpl
        builder.homeFragment = this
        builder.layoutInflater = inflater
        val appComponent = builder.appComponentImpl
        val componentInflater = builder.layoutInflater
        // A fresh component, with a new DependencyProvider, is built on every onCreateView, so the
        // presenter and adapter below are replaced each time the view is recreated.
        val component = HomeComponent(
            appComponent,
            DependencyProvider(),
            builder.homeFragment,
            componentInflater
        )

        binding = FragmentHomeBinding.inflate(componentInflater)

        presenter = component.presenter()

        // The adapter starts from an empty list and adds the two header rows itself, so the grid
        // holds only headers until addons arrive.
        adapter = AddonsAdapter(
            appComponent.context,
            mutableListOf(),
            AddonClickHandler(component.presenter())
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecycler()
        setOnFavoriteClickListener()

        // With no held addons, they come from the repository. Otherwise the held lists fill
        // "recommended" and "top", with no new load.
        if (SharedState.recommendedAddons.isEmpty()) {
            // provideLifecycleOwner returns viewLifecycleOwner, so this observation is tied to the
            // view's lifecycle and ends when the view is destroyed, not when the fragment is.
            AddonRepository.addons.observe(
                presenter.view.provideLifecycleOwner(),
                AddonsObserver(presenter)
            )
        } else {
            // The adapter always places recommended addons above the top header, so rows end up in
            // the right section whatever order these calls take.
            SharedState.recommendedAddons.forEach { presenter.view.addAddonToRecommended(it) }
            presenter.view.showAddons()
            SharedState.topAddons.forEach { presenter.view.addAddonToTop(it) }
            presenter.view.showAddons()
        }

        setAccountBtn()
    }

    private fun setAccountBtn() = with(binding) {
        // The account button is shown only when the flag is set
        val isAuth = AuthState.isAuthorized

        // The flag is compared to true, so both false and null leave the button as the layout
        // declares it, with no click listener.
        if (isAuth == true) {
            imageViewAccount.visibility = View.VISIBLE
            imageViewAccount.setOnClickListener(AccountClickListener(presenter))
        }
    }

    override fun addAddonToRecommended(addon: Addon) {
        adapter.addAddonToRecommended(addon)
    }

    override fun addAddonToTop(addon: Addon) {
        adapter.addAddonToTop(addon)
    }

    /**
     * INVISIBLE hides the progress bar but keeps its space in the layout, while the menu and the
     * grid are revealed.
     */
    override fun showAddons() = with(binding) {
        progressBarAddons.visibility = View.INVISIBLE
        linearLayoutMenu.visibility = View.VISIBLE
        recyclerViewAddons.visibility = View.VISIBLE
    }


    private fun setRecycler() = with(binding) {
        val layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT)
        // Headers fill the whole row and each addon takes one column. For example, with two
        // recommended addons the grid shows the header, then a row of two addons with an empty
        // third cell, and the top header starts a new row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    AddonsAdapter.ITEM_ADDON_TYPE -> 1
                    AddonsAdapter.ITEM_HEADER_TYPE -> GRID_SPAN_COUNT
                    else -> 0
                }
            }
        }
        recyclerViewAddons.layoutManager = layoutManager
        recyclerViewAddons.adapter = adapter
    }

    /**
     * Needs binding, so it works only after onCreateView has run.
     */
    fun showMessage(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
    }

    private fun setOnFavoriteClickListener() = with(binding) {
        textViewHomeFavorite.setOnClickListener {
            // Navigation goes through the presenter's view, which supplies its NavController.
            presenter.view.provideNavController().navigate(R.id.favoriteFragment)
        }
    }

    override fun provideActivity(): Activity = requireActivity()

    /**
     * viewLifecycleOwner exists only between onCreateView and onDestroyView, so this must not be
     * called outside that window.
     */
    override fun provideLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun provideContext(): Context = requireContext()

    override fun provideNavController(): NavController = findNavController()

}
