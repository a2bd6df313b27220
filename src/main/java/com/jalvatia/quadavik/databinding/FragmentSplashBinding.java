/*
 * Binds the two required children of the fragment_splash layout, a ProgressBar and a TextView,
 * under a ConstraintLayout top view. inflate creates the tree, and bind checks both children
 * before it builds the instance.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Held privately, and getRoot is the only way out; it returns the view with its ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarSplash;

  @NonNull
  public final TextView textViewAppName;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarSplash, @NonNull TextView textViewAppName) {
    this.rootView = rootView;
    this.progressBarSplash = progressBarSplash;
    this.textViewAppName = textViewAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload reaches here with a null parent and false, leaving the root
   * detached.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // If progressBarSplash is absent, id stays at its ID and the lookup of textViewAppName never
    // runs, so the throw then names progressBarSplash.
    missingId: {
      id = R.id.progressBarSplash;
      ProgressBar progressBarSplash = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSplash == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, progressBarSplash,
          textViewAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here at bind time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
