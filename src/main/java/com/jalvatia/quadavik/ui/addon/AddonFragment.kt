package com.jalvatia.quadavik.ui.addon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import ads.AdsControllerImpl
import ads.ShowBannerActionHandler
import selmevia.SelmeViaHelper
import selmevia.SelmeViaManager
import app.nerita.games.R
import achievements.AchievementMapper
import banner.BannerAd
import com.squareup.picasso.Picasso
import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.databinding.FragmentAddonBinding
import com.jalvatia.quadavik.ui.addon.achievement.AchievementsAdapter
import com.jalvatia.quadavik.ui.addon.products.ProductsAdapter
import di.AddonComponentBuilderImpl
import dagger.internal.Preconditions
import files.FileManager
import mapper.AddonMapper
import mapper.PictureMapper
import model.Addon
import model.AddonType
import module.AddonModule
import mvp.ActionAdCallback
import mvp.AddonComponentBuilder
import mvp.AddonPresenter
import mvp.AddonView
import mvp.ExistsCallback
import mvp.FavoriteAdCallback
import mvp.PlayAdCallback
import prefs.PreferencesManager
import products.ProductMapper
import repository.AddonRepository
import util.AddonDownloader
import app.quadavik.util.BackgroundTaskExecutor
import app.quadavik.util.NumberFormatter
import util.SharedHelper
import java.util.Objects

class AddonFragment : Fragment(), AddonView {

    private lateinit var binding: FragmentAddonBinding

    private lateinit var presenter: AddonPresenter

    lateinit var numberFormatter : NumberFormatter

    lateinit var addonComponentBuilder : AddonComponentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builder created here is cast back to AddonComponentBuilderImpl in onCreateView, so
        // it must stay that concrete type.
        val appComponent = (requireActivity().application as App).sessionTracker.appComponent
        addonComponentBuilder = AddonComponentBuilderImpl(appComponent)
        numberFormatter = NumberFormatter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Внедрение зависимостей.
        val componentBuilder = addonComponentBuilder as AddonComponentBuilderImpl
        // The view and inflater are set on the builder before they are read back a few lines
        // below.
        componentBuilder.view = this
        componentBuilder.inflater = inflater
        Preconditions.checkBuilderRequirement(componentBuilder.inflater, LayoutInflater::class.java)
        val appComponent = componentBuilder.appComponent
        val addonModule = AddonModule(1)
        val addonView = componentBuilder.view
        val builderInflater = componentBuilder.inflater
        val context = appComponent.context
        // Создание презентера со ссылкой на вью.
        presenter = AddonPresenter(
            addonView,
            AddonRepository(
                context,
                BackgroundTaskExecutor(),
                SelmeViaManager(context, BackgroundTaskExecutor(), AddonMapper(context), PictureMapper(context), AchievementMapper(context), ProductMapper(context)),
                SelmeViaHelper(context),
                FileManager(context),
                PreferencesManager(context)
            ),
            AddonDownloader()
        )
        Objects.requireNonNull(addonModule)
        // The presenter is built before the binding. Both exist once onCreateView returns, which
        // onViewCreated and the listeners rely on.
        binding = FragmentAddonBinding.inflate(builderInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Нажатие на текст о сохранении аддона в избранное.
        this.setOnFavoriteClickListener()
        // Нажатие на кнопку действия с аддоном ("Загрузить", "Играть").
        this.setOnActionButtonClickListener()
        // Нажатие на текст для закрытия окна аддона.
        this.setOnCancelClickListener()

        // initBanner reads binding, so it can only run after onCreateView has inflated it.
        this.initBanner()

        //Получаем аддон из SharedHelper(здесь храниться аддон то на который нажали чтобы открыть окно аддона).
        val addon = SharedHelper.addon

        // With no selected addon, the screen stays unfilled and existence is never checked. The
        // click listeners are still attached.
        if (addon != null) {
            // Если у аддона стоит признак Premium.
            if (addon.isPremium) {
                // Окрашивание в оранжевый цвет
                presenter.view.colorizeForPremium()
                // Выставляем на главной кнопке текст "Бесплатно с Premium".
                presenter.view.setButtonText(
                    presenter.view.provideContext()
                        .getString(R.string.free_with_premium)
                )
            }
            // checkExists runs only after the fields are filled, so its callback works on a screen
            // that is already shown.
            presenter.view.showAddon(addon)
            presenter.repository.checkExists(addon, ExistsCallback(presenter))
        }
    }

    /**
     * Метод окрашивает текстовые кнопки:
     * textView_addon_back(Назад)
     * textView_addon_favorite(В избранное)
     * и основную кнопку в оранжевый цвет(orange)
     * ! Вызывается в том случае если у аддона стоит признак Premium !
     */
    override fun colorizeForPremium() {
        // Выставление текстовому представлению "Назад" цвета orange
        binding.textViewAddonBack.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.orange
            )
        )
        // Выставление текстовому представлению "В избранное" цвета orange
        binding.textViewAddonFavorite.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.orange
            )
        )
        // Окрашивание кнопки в цвет orange
        binding.buttonAddon.background.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.orange
            )
        )
    }

    private fun setOnFavoriteClickListener() {
        binding.textViewAddonFavorite.setOnClickListener {
            val controller = App.getAdsController() as AdsControllerImpl
            val activity = presenter.view.provideActivity()
            controller.requestAd(
                activity,
                FavoriteAdCallback(presenter)
            )
        }
    }

    override fun showIsFavorite() {
        binding.textViewAddonFavorite.text = getString(R.string.is_favorite)
    }

    override fun showIsNotFavorite() {
        binding.textViewAddonFavorite.text = getString(R.string.to_favorite)
    }

    /**
     * Нажатие на кнопку действия с аддоном(Загрузить, Играть).
     */
    private fun setOnActionButtonClickListener() {
        binding.buttonAddon.setOnClickListener { v: View -> onActionButtonClicked(v) }
    }

    private fun onActionButtonClicked(v: View) {
        // The button's current text acts as the state. "load" or "free with premium" means unlock,
        // "play" means launch, and any other text makes the click do nothing.
        val text = (v as Button).text
        if (text == getString(R.string.load)
            || text == getString(R.string.free_with_premium)
        ) {
            // Проверяем признак Premium у текущего аддона
            val addon = SharedHelper.addon
            if (addon != null) {
                // Premium addons go to the subscription screen without an ad. Only non-premium
                // ones request an ad before the action.
                if (addon.isPremium) {
                    // переходим к subFragment
                    presenter.view.provideNavController().navigate(R.id.subFragment)
                } else {
                    val controller = App.getAdsController() as AdsControllerImpl
                    val activity = presenter.view.provideActivity()
                    controller.requestAd(
                        activity,
                        ActionAdCallback(presenter)
                    )
                }
            }
        } else if (text == getString(R.string.play)) {
            // Увеличит количество нажатий на кнопку "Играть".
            AddonPresenter.clickCount += 1
            // Проверяет является ли количество нажатий четным.
            if (AddonPresenter.clickCount % 2 == 0)
            // Если количество нажатий является четным, то пользователю показывается диалог оценки.
                presenter.view.provideNavController().navigate(R.id.ratingDialog)
            else {
                // Если количество нажатий нечетное, то пользователю показывается реклама.
                val controller = App.getAdsController() as AdsControllerImpl
                val activity = presenter.view.provideActivity()
                controller.requestAd(activity, PlayAdCallback(presenter))
            }
        }
    }

    /**
     * Нажатие на текстовое представление "Назад".
     */
    private fun setOnCancelClickListener() {
        binding.textViewAddonBack.setOnClickListener {
            presenter.view.provideNavController().navigateUp()
        }
    }

    /**
     * Выставляет на кнопке(buttonAddon) какой-либо текст.
     *
     * @param text - Сам текст.
     */
    override fun setButtonText(text: String) {
        binding.buttonAddon.text = text
    }

    /**
     * Отобразить загрузку разблокировки аддона.
     */
    override fun showProgress() {
        // INVISIBLE keeps the button's space in the layout, so swapping it with the progress bar
        // does not shift the views around it.
        binding.buttonAddon.visibility = View.INVISIBLE
        binding.progressBarAddon.visibility = View.VISIBLE
    }

    override fun showPlayButton() {
        // Any exception is swallowed, for example getString on a detached fragment. A late
        // callback then becomes a no-op instead of a crash.
        runCatching {
            binding.progressBarAddon.visibility = View.INVISIBLE
            binding.buttonAddon.visibility = View.VISIBLE
            binding.buttonAddon.text = getString(R.string.play)
        }
    }

    /**
     * Показывает прогресс загрузки аддона.
     *
     * @param progress - Значение прогресса.
     */
    override fun updateProgress(progress: Int) {
        // As in showPlayButton, a failure while updating the progress is silently ignored.
        runCatching {
            binding.progressBarAddon.progress = progress
        }
    }

    /**
     * Отображает аддон.<br></br>
     * Метод выставляет все поля: название, автор, описание, онлайн, посещения, избранное,
     * дата обновления и все остальное.
     *
     * @param addon - Как таковой аддон(Класс).
     */
    override fun showAddon(addon: Addon) {
        binding.textViewAddonTitle.text = addon.title
        binding.textViewAddonAuthor.text = addon.subtitle
        binding.textViewDescription.text = addon.description
        // Only the first picture is shown. An empty list takes the second loader call instead.
        if (addon.pictures.size > 0) {
            Picasso.get().load(addon.pictures[0])
                .fit()
                .into(
                    binding.imageViewAddonPicture,
                    null
                )
        } else {
            Picasso.get().load(null as String?)
                .into(
                    binding.imageViewAddonPicture,
                    null
                )
        }
        // MCER addons have no stats, store or achievements, so all five of those views are hidden.
        when (addon.type) {
            AddonType.MCER -> {
                binding.cardViewAddonStats.visibility = View.GONE
                binding.textViewStoreTitle.visibility = View.GONE
                binding.recyclerViewStore.visibility = View.GONE
                binding.textViewAchievementsTitle.visibility = View.GONE
                binding.recyclerViewAchievements.visibility = View.GONE
            }
            AddonType.MP -> {
                binding.textViewOnline.text = addon.online
                binding.textViewVisits.text = addon.visits
                binding.textViewFavorites.text = numberFormatter.formatCompact(addon.favoritesCount)
                binding.textViewUpdated.text = addon.version
                // An empty product list hides both the store title and its list, so no empty
                // header is left behind.
                if (addon.products.isNotEmpty()) {
                    binding.recyclerViewStore.adapter = ProductsAdapter(addon.products)
                } else {
                    binding.recyclerViewStore.visibility = View.GONE
                    binding.textViewStoreTitle.visibility = View.GONE
                }
                // The achievements section is hidden the same way when the list is empty.
                if (addon.achievements.isNotEmpty()) {
                    binding.recyclerViewAchievements.adapter =
                        AchievementsAdapter(addon.achievements)
                } else {
                    binding.recyclerViewAchievements.visibility = View.GONE
                    binding.textViewAchievementsTitle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Нужно вызвать в том случае если возникла ошибка
     * при открытии аддона.<br></br>
     * Показывает пользователю toast с ошибкой открытия аддона.
     */
    override fun showError() {
        // As in showPlayButton, an error that arrives after the fragment is detached is ignored.
        // The button comes back in place of the progress bar, so a second tap retries.
        runCatching {
            binding.progressBarAddon.visibility = View.INVISIBLE
            binding.buttonAddon.visibility = View.VISIBLE
            Toast.makeText(requireContext(), getString(R.string.addon_opening_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun provideNavController(): NavController {
        return findNavController()
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    private fun initBanner() {
        //show banner ad
        val adsController: AdsControllerImpl = App.getAdsController() as AdsControllerImpl
        val activity: Activity = requireActivity()
        val container = binding.frameLayoutBanner
        // The container is hidden only when false is passed; true leaves its visibility unchanged.
        val successCallback = { isVisible: Boolean -> if(!isVisible){binding.frameLayoutBanner.isVisible = false }}
        // Both null and false go to the else branch, which hides the banner container.
        if(adsController.loaded == true) {
            val bannerAd = BannerAd(adsController.loader.bannerAdId, container)
            val actionHandler = ShowBannerActionHandler(adsController, activity, container, successCallback)
            bannerAd.show(activity, actionHandler)
        } else{
            // Without a loaded ad controller, the banner area is collapsed instead of left empty.
            successCallback(false)
        }
    }

}
