/*
 * Shows the favorite addons as a list and passes list clicks and home clicks to a presenter.
 * onCreate builds a component builder from the App's session tracker. onCreateView uses that
 * builder to get presenters and an empty adapter, and onViewCreated starts the addon load with a
 * handler that holds the presenter. As FavoriteView it receives showAddons, which fills the
 * adapter and reveals the list, and removeAddon, which drops one row. The lifecycle order matters,
 * since each step reads lateinit fields set by the step before.
 */
package com.jalvatia.quadavik.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.databinding.FragmentFavoritesBinding
import com.jalvatia.quadavik.ui.favorite.addon.AddonFavoriteAdapter
import component.FavoriteComponent
import component.FavoriteComponentBuilderImpl
import di.FavoriteComponentBuilder
import model.Addon
import presentation.AddonsLoadedHandler
import presentation.FavoritePresenter
import presentation.FavoriteView
import presentation.HomeClickHandler
import presentation.OnAddonClickHandler
import presentation.OnAddonRemoveHandler
import app.quadavik.util.NumberFormatter

class FavoriteFragment : Fragment(),
        FavoriteView {

    private lateinit var binding: FragmentFavoritesBinding
    private lateinit var presenter: FavoritePresenter
    private lateinit var adapter: AddonFavoriteAdapter
    /**
     * Set in onCreate and read in onCreateView, so a read before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var favoriteComponentBuilder: FavoriteComponentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sessionTracker = (requireActivity().application as App).sessionTracker
        val appComponent = sessionTracker.appComponent

        favoriteComponentBuilder = FavoriteComponentBuilderImpl(appComponent)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            bundle: Bundle?
    ): View {
        // The built component is cast to FavoriteComponent, and any other type would throw
        // ClassCastException here.
        val favoriteComponent = (favoriteComponentBuilder
                .fragment(this@FavoriteFragment)
                .inflater(inflater)
                .build() as FavoriteComponent)

        binding = FragmentFavoritesBinding.inflate(inflater)

        presenter = favoriteComponent.presenter()

        // The adapter callbacks get their own presenter from the component
        val adapterPresenter = favoriteComponent.presenter()
        adapter = AddonFavoriteAdapter(
                numberFormatter = NumberFormatter(),
                items = ArrayList(),
                onAddonClick = OnAddonClickHandler(adapterPresenter),
                onAddonRemove = OnAddonRemoveHandler(adapterPresenter)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnHomeClickListener()

        // Starts the load once the view exists, so a result that reaches showAddons finds binding
        // and adapter already set.
        presenter.selmeViaManager.loadAddons(AddonsLoadedHandler(presenter))
    }

    override fun showAddons(addons: List<Addon>) {
        adapter.addItems(addons)

        // The adapter is attached only here, so the list has no adapter until addons are first
        // shown.
        binding.recyclerViewAddonsFavorites.adapter = adapter

        binding.progressBarAddons.visibility = View.INVISIBLE
        binding.linearLayoutMenuFavorites.visibility = View.VISIBLE
        binding.recyclerViewAddonsFavorites.visibility = View.VISIBLE
    }

    override fun removeAddon(addon: Addon) {
        adapter.removeItem(addon)
    }

    /**
     * These require calls throw IllegalStateException when the fragment is not attached to a
     * context or activity.
     */
    override fun provideContext() = requireContext()

    override fun provideActivity() = requireActivity()

    override fun provideNavController() = findNavController()

    private fun setOnHomeClickListener() {
        binding.textViewFavoriteHome.setOnClickListener {
            App
                    .adsController()
                    .requestAd(activity = presenter.view.provideActivity(),
                            callback = HomeClickHandler(presenter))
        }
    }
}
