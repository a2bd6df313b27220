/*
 * Binds the fragment_home layout to five typed fields, one per required child view, plus its
 * ConstraintLayout top view. Control runs from inflate, which creates the tree from the layout and
 * may attach it, to bind, which finds each child by ID and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException, so a partly filled
 * instance is never returned.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAccount;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final ProgressBar progressBarAddons;

  @NonNull
  public final RecyclerView recyclerViewAddons;

  @NonNull
  public final TextView textViewHomeFavorite;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAccount, @NonNull LinearLayout linearLayoutMenu,
      @NonNull ProgressBar progressBarAddons, @NonNull RecyclerView recyclerViewAddons,
      @NonNull TextView textViewHomeFavorite) {
    this.rootView = rootView;
    this.imageViewAccount = imageViewAccount;
    this.linearLayoutMenu = linearLayoutMenu;
    this.progressBarAddons = progressBarAddons;
    this.recyclerViewAddons = recyclerViewAddons;
    this.textViewHomeFavorite = textViewHomeFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null here, since addView is called on it directly. Attaching happens
    // after inflation so that bind still receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, skipping the remaining lookups and
    // the constructor and landing on the throw below.
    missingId: {
      id = R.id.imageViewAccount;
      ImageView imageViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccount == null) {
        break missingId;
      }

      id = R.id.linearLayoutMenu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      id = R.id.progressBarAddons;
      ProgressBar progressBarAddons = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddons == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddons;
      RecyclerView recyclerViewAddons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddons == null) {
        break missingId;
      }

      id = R.id.textViewHomeFavorite;
      TextView textViewHomeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeFavorite == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, imageViewAccount, linearLayoutMenu,
          progressBarAddons, recyclerViewAddons, textViewHomeFavorite);
    }
    // Reports the ID of the lookup that failed, since id is reassigned before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
