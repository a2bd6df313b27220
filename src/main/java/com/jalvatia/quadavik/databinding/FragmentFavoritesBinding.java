/*
 * Holds typed references to the four required child views of the fragment_favorites layout, whose
 * top view must be a ConstraintLayout. Instances come only from bind, which callers reach directly
 * on an existing view or through inflate, which first builds the view tree and then binds it. bind
 * checks each child in a fixed order and throws on the first one it cannot find, so every returned
 * instance has all fields non-null. The object keeps no state beyond these final references.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMenuFavorites;

  @NonNull
  public final ProgressBar progressBarAddons;

  @NonNull
  public final RecyclerView recyclerViewAddonsFavorites;

  @NonNull
  public final TextView textViewFavoriteHome;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutMenuFavorites, @NonNull ProgressBar progressBarAddons,
      @NonNull RecyclerView recyclerViewAddonsFavorites, @NonNull TextView textViewFavoriteHome) {
    this.rootView = rootView;
    this.linearLayoutMenuFavorites = linearLayoutMenuFavorites;
    this.progressBarAddons = progressBarAddons;
    this.recyclerViewAddonsFavorites = recyclerViewAddonsFavorites;
    this.textViewFavoriteHome = textViewFavoriteHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root. The fixed false keeps
   * the call returning the inflated view itself instead of parent, which is the view bind needs.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayoutMenuFavorites;
      LinearLayout linearLayoutMenuFavorites = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenuFavorites == null) {
        break missingId;
      }

      id = R.id.progressBarAddons;
      ProgressBar progressBarAddons = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddons == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddonsFavorites;
      RecyclerView recyclerViewAddonsFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddonsFavorites == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteHome;
      TextView textViewFavoriteHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteHome == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, linearLayoutMenuFavorites,
          progressBarAddons, recyclerViewAddonsFavorites, textViewFavoriteHome);
    }
    // id still holds the last ID tried, so the message names the first missing view as a
    // package:type/entry string, for example one ending in id/progressBarAddons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
