/*
 * Binds the fragment_sub layout to six required children, a MaterialButton, two LinearLayouts and
 * three TextViews, under a ConstraintLayout top view. Callers get an instance from inflate or
 * bind, never from the private constructor, and bind constructs one only after all six lookups
 * succeed. Lookups run in field order and stop at the first failure, which raises a
 * NullPointerException carrying that view's resource name.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so bind assigns the lookup result without an explicit cast. A layout
   * that declared a different view type at this ID would fail at that assignment with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonSubscribe;

  @NonNull
  public final LinearLayout linearLayoutFeatures;

  @NonNull
  public final LinearLayout linearLayoutSubInfo;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewFreePremium;

  @NonNull
  public final TextView textViewNoThanks;

  private FragmentSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSubscribe, @NonNull LinearLayout linearLayoutFeatures,
      @NonNull LinearLayout linearLayoutSubInfo, @NonNull TextView textViewDisclaimer,
      @NonNull TextView textViewFreePremium, @NonNull TextView textViewNoThanks) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.linearLayoutFeatures = linearLayoutFeatures;
    this.linearLayoutSubInfo = linearLayoutSubInfo;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewFreePremium = textViewFreePremium;
    this.textViewNoThanks = textViewNoThanks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but never attaches inside the inflater, so
    // root is the layout's own top view whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSubscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      // Worked case: if linearLayoutFeatures is absent, buttonSubscribe has already been found and
      // id is left at R.id.linearLayoutFeatures. The four later lookups are skipped, and the
      // exception names linearLayoutFeatures.
      id = R.id.linearLayoutFeatures;
      LinearLayout linearLayoutFeatures = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFeatures == null) {
        break missingId;
      }

      id = R.id.linearLayoutSubInfo;
      LinearLayout linearLayoutSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubInfo == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewFreePremium;
      TextView textViewFreePremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreePremium == null) {
        break missingId;
      }

      id = R.id.textViewNoThanks;
      TextView textViewNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoThanks == null) {
        break missingId;
      }

      return new FragmentSubBinding((ConstraintLayout) rootView, buttonSubscribe,
          linearLayoutFeatures, linearLayoutSubInfo, textViewDisclaimer, textViewFreePremium,
          textViewNoThanks);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
