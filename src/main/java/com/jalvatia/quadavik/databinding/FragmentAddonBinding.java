/*
 * Inflates the fragment_addon layout and binds its ConstraintLayout root to twenty-five child
 * views, among them five linear layouts, two recycler views and twelve text views. The inflate
 * overloads and direct callers all reach bind. bind looks up the views one after another in the
 * order the fields are declared and passes them to the private constructor only when all
 * twenty-five were found. Any single missing view aborts the whole bind with an exception, so no
 * partial binding exists and each public field can be used without a null check.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

import com.google.android.material.button.MaterialButton;

/**
 * Instances hold no state beyond these final view references, each set once by the constructor and
 * never reassigned.
 */
public final class FragmentAddonBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, unlike the public child-view fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddon;

  @NonNull
  public final CardView cardViewAddonStats;

  @NonNull
  public final ConstraintLayout constraintLayoutAddonHeader;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final ImageView imageViewAddonPicture;

  @NonNull
  public final LinearLayout linearLayoutAddonTitleButton;

  @NonNull
  public final LinearLayout linearLayoutFavorites;

  @NonNull
  public final LinearLayout linearLayoutOnline;

  @NonNull
  public final LinearLayout linearLayoutUpdated;

  @NonNull
  public final LinearLayout linearLayoutVisits;

  @NonNull
  public final ProgressBar progressBarAddon;

  /**
   * Two RecyclerView fields share a type and differ only by ID, so swapping them in the
   * constructor call would still compile.
   */
  @NonNull
  public final RecyclerView recyclerViewAchievements;

  @NonNull
  public final RecyclerView recyclerViewStore;

  @NonNull
  public final TextView textViewAchievementsTitle;

  @NonNull
  public final TextView textViewAddonAuthor;

  @NonNull
  public final TextView textViewAddonBack;

  @NonNull
  public final TextView textViewAddonFavorite;

  @NonNull
  public final TextView textViewAddonTitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescriptionTitle;

  @NonNull
  public final TextView textViewFavorites;

  @NonNull
  public final TextView textViewOnline;

  @NonNull
  public final TextView textViewStoreTitle;

  @NonNull
  public final TextView textViewUpdated;

  @NonNull
  public final TextView textViewVisits;

  /**
   * Parameters are positional, and many share a type: twelve TextView, five LinearLayout, two
   * RecyclerView, and two ConstraintLayout counting rootView. The argument order in bind must
   * therefore match this list exactly, because the compiler cannot catch a swap between two
   * parameters of the same type.
   */
  private FragmentAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddon, @NonNull CardView cardViewAddonStats,
      @NonNull ConstraintLayout constraintLayoutAddonHeader,
      @NonNull FrameLayout frameLayoutBanner, @NonNull ImageView imageViewAddonPicture,
      @NonNull LinearLayout linearLayoutAddonTitleButton,
      @NonNull LinearLayout linearLayoutFavorites, @NonNull LinearLayout linearLayoutOnline,
      @NonNull LinearLayout linearLayoutUpdated, @NonNull LinearLayout linearLayoutVisits,
      @NonNull ProgressBar progressBarAddon, @NonNull RecyclerView recyclerViewAchievements,
      @NonNull RecyclerView recyclerViewStore, @NonNull TextView textViewAchievementsTitle,
      @NonNull TextView textViewAddonAuthor, @NonNull TextView textViewAddonBack,
      @NonNull TextView textViewAddonFavorite, @NonNull TextView textViewAddonTitle,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDescriptionTitle,
      @NonNull TextView textViewFavorites, @NonNull TextView textViewOnline,
      @NonNull TextView textViewStoreTitle, @NonNull TextView textViewUpdated,
      @NonNull TextView textViewVisits) {
    this.rootView = rootView;
    this.buttonAddon = buttonAddon;
    this.cardViewAddonStats = cardViewAddonStats;
    this.constraintLayoutAddonHeader = constraintLayoutAddonHeader;
    this.frameLayoutBanner = frameLayoutBanner;
    this.imageViewAddonPicture = imageViewAddonPicture;
    this.linearLayoutAddonTitleButton = linearLayoutAddonTitleButton;
    this.linearLayoutFavorites = linearLayoutFavorites;
    this.linearLayoutOnline = linearLayoutOnline;
    this.linearLayoutUpdated = linearLayoutUpdated;
    this.linearLayoutVisits = linearLayoutVisits;
    this.progressBarAddon = progressBarAddon;
    this.recyclerViewAchievements = recyclerViewAchievements;
    this.recyclerViewStore = recyclerViewStore;
    this.textViewAchievementsTitle = textViewAchievementsTitle;
    this.textViewAddonAuthor = textViewAddonAuthor;
    this.textViewAddonBack = textViewAddonBack;
    this.textViewAddonFavorite = textViewAddonFavorite;
    this.textViewAddonTitle = textViewAddonTitle;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionTitle = textViewDescriptionTitle;
    this.textViewFavorites = textViewFavorites;
    this.textViewOnline = textViewOnline;
    this.textViewStoreTitle = textViewStoreTitle;
    this.textViewUpdated = textViewUpdated;
    this.textViewVisits = textViewVisits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as the concrete ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view is inflated without layout params from a parent
    // and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. When attachToParent is true, addView appends the view to the end of
    // parent's children, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one normal exit, the return at its end. Every break leaves it with id
    // set to the view that was not found.
    missingId: {
      // Lookups run in field declaration order, so when several views are absent the exception
      // reports the earliest. For example, it names buttonAddon even if textViewVisits is also
      // gone.
      id = R.id.buttonAddon;
      MaterialButton buttonAddon = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddon == null) {
        break missingId;
      }

      id = R.id.cardViewAddonStats;
      CardView cardViewAddonStats = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddonStats == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddonHeader;
      // Typed the same as rootView, but this is a nested view found by ID, not the root itself.
      ConstraintLayout constraintLayoutAddonHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddonHeader == null) {
        break missingId;
      }

      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.imageViewAddonPicture;
      ImageView imageViewAddonPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonPicture == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddonTitleButton;
      LinearLayout linearLayoutAddonTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddonTitleButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutFavorites;
      LinearLayout linearLayoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavorites == null) {
        break missingId;
      }

      id = R.id.linearLayoutOnline;
      LinearLayout linearLayoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOnline == null) {
        break missingId;
      }

      id = R.id.linearLayoutUpdated;
      LinearLayout linearLayoutUpdated = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpdated == null) {
        break missingId;
      }

      id = R.id.linearLayoutVisits;
      LinearLayout linearLayoutVisits = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVisits == null) {
        break missingId;
      }

      id = R.id.progressBarAddon;
      // findChildViewById hands back the view as the declared type. A view of a different class
      // under this ID fails with a ClassCastException at this assignment instead of reaching the
      // null check.
      ProgressBar progressBarAddon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddon == null) {
        break missingId;
      }

      id = R.id.recyclerViewAchievements;
      RecyclerView recyclerViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAchievements == null) {
        break missingId;
      }

      id = R.id.recyclerViewStore;
      RecyclerView recyclerViewStore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStore == null) {
        break missingId;
      }

      id = R.id.textViewAchievementsTitle;
      TextView textViewAchievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievementsTitle == null) {
        break missingId;
      }

      id = R.id.textViewAddonAuthor;
      TextView textViewAddonAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonAuthor == null) {
        break missingId;
      }

      id = R.id.textViewAddonBack;
      TextView textViewAddonBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonBack == null) {
        break missingId;
      }

      id = R.id.textViewAddonFavorite;
      TextView textViewAddonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonFavorite == null) {
        break missingId;
      }

      id = R.id.textViewAddonTitle;
      TextView textViewAddonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionTitle;
      TextView textViewDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.textViewFavorites;
      TextView textViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavorites == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      id = R.id.textViewStoreTitle;
      TextView textViewStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreTitle == null) {
        break missingId;
      }

      id = R.id.textViewUpdated;
      TextView textViewUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdated == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all twenty-five references are non-null.
      id = R.id.textViewVisits;
      TextView textViewVisits = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisits == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast because bind
      // accepts any View, and a root of another type fails here with a ClassCastException.
      return new FragmentAddonBinding((ConstraintLayout) rootView, buttonAddon, cardViewAddonStats,
          constraintLayoutAddonHeader, frameLayoutBanner, imageViewAddonPicture,
          linearLayoutAddonTitleButton, linearLayoutFavorites, linearLayoutOnline,
          linearLayoutUpdated, linearLayoutVisits, progressBarAddon, recyclerViewAchievements,
          recyclerViewStore, textViewAchievementsTitle, textViewAddonAuthor, textViewAddonBack,
          textViewAddonFavorite, textViewAddonTitle, textViewDescription, textViewDescriptionTitle,
          textViewFavorites, textViewOnline, textViewStoreTitle, textViewUpdated, textViewVisits);
    }
    // Reached only through a break. getResourceName converts the ID into its name in
    // package:type/entry form, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers wanting to handle a failed
    // bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
