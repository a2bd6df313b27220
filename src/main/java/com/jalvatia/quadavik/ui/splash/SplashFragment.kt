/*
 * Runs the splash screen's loading work and shows its progress. onCreate builds a component
 * builder from the App's appComponent. onCreateView gives that builder this fragment and the
 * inflater, and creates the binding and a presenter with its own JobRunner and
 * BackgroundTaskExecutor. onViewCreated starts the runner and a LoadTask, both reporting through
 * callbacks that wrap the presenter. onDestroyView cancels the jobs of the runner, the executor
 * and the presenter.
 */
package com.jalvatia.quadavik.ui.splash

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.databinding.FragmentSplashBinding

import di.SplashComponentBuilderImpl

import splash.LoadResultCallback
import splash.LoadTask
import splash.RunnerFinishCallback
import splash.RunnerUpdateCallback
import splash.SplashComponentBuilder
import splash.SplashPresenter
import splash.SplashView

import app.quadavik.util.BackgroundTaskExecutor
import util.JobRunner

class SplashFragment : Fragment(), SplashView {

    lateinit var splashComponentBuilder: SplashComponentBuilder

    private lateinit var binding: FragmentSplashBinding

    private lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the Application to be App; the cast throws otherwise.
        val sessionTracker = (requireActivity().application as App).sessionTracker
        val appComponent = sessionTracker.appComponent
        splashComponentBuilder = SplashComponentBuilderImpl(appComponent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hand the view and inflater to the component builder, then build binding and presenter from them
        val builder = splashComponentBuilder as SplashComponentBuilderImpl
        // onCreate must run first to set the builder, and the cast above throws if
        // splashComponentBuilder holds any other implementation.
        builder.view = this
        builder.inflater = inflater
        binding = FragmentSplashBinding.inflate(builder.inflater)
        // A new presenter, runner and executor are made for each view, and onDestroyView cancels
        // their jobs.
        presenter = SplashPresenter(builder.view, JobRunner(), BackgroundTaskExecutor())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Safe to read here because onCreateView, which sets presenter, always precedes onResume.
        if (presenter.shouldProceedOnResume) presenter.proceed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(App.appComponent.adsController()) {
            adShown = false
        }
        // The runner's progress and finish callbacks and the load result callback all report to
        // the same presenter.
        JobRunner.start(presenter.jobRunner,
            RunnerUpdateCallback(presenter),
            RunnerFinishCallback(presenter)
        )
        presenter.backgroundTaskExecutor.executeBackgroundTask(LoadTask(null), LoadResultCallback(presenter))
    }

    override fun provideActivity(): Activity = requireActivity()

    override fun provideNavController(): NavController = findNavController()

    override fun updateProgress(progress: Int) {
        binding.progressBarSplash.progress = progress
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.jobRunner.job.cancel(null)
        presenter.backgroundTaskExecutor.job.cancel(null)
        // presenter.job may be null; when it is set, each child is cancelled before the job
        // itself.
        presenter.job?.let { job ->
            for (child in job.children) {
                child.cancel(null)
            }
            job.cancel(null)
        }
    }
}
