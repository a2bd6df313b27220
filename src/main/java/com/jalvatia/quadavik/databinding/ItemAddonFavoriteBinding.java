/*
 * Holds typed references to the views of the item_addon_favorite layout: a ConstraintLayout root
 * with two cards, two images, four linear layouts and seven text views. Callers get an instance
 * from inflate, which builds the layout from R.layout.item_addon_favorite and hands its root to
 * bind, or by calling bind directly on a view already inflated from that layout. bind looks up
 * each required child by id in a fixed order and constructs the binding only once all fifteen are
 * found. The first missing view stops the lookup with an exception naming its resource id. All
 * fields are final and set once in the private constructor, so an instance keeps pointing at the
 * same view tree.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

public final class ItemAddonFavoriteBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the same view passed to bind, cast to ConstraintLayout, kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAddonItemFavoritePictureHolder;

  @NonNull
  public final CardView cardViewAddonStats;

  @NonNull
  public final ImageView imageViewAddonItemFavoritePicture;

  @NonNull
  public final ImageView imageViewAddonItemFavoriteRemove;

  @NonNull
  public final LinearLayout linearLayoutFavoriteFavorites;

  @NonNull
  public final LinearLayout linearLayoutFavoriteOnline;

  @NonNull
  public final LinearLayout linearLayoutFavoriteUpdated;

  @NonNull
  public final LinearLayout linearLayoutFavoriteVisits;

  @NonNull
  public final TextView textViewAddonItemFavoriteAuthor;

  @NonNull
  public final TextView textViewAddonItemFavoriteIsFavorite;

  @NonNull
  public final TextView textViewAddonItemFavoriteTitle;

  @NonNull
  public final TextView textViewFavoriteFavorites;

  @NonNull
  public final TextView textViewFavoriteOnline;

  @NonNull
  public final TextView textViewFavoriteUpdated;

  @NonNull
  public final TextView textViewFavoriteVisits;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAddonFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAddonItemFavoritePictureHolder,
      @NonNull CardView cardViewAddonStats, @NonNull ImageView imageViewAddonItemFavoritePicture,
      @NonNull ImageView imageViewAddonItemFavoriteRemove,
      @NonNull LinearLayout linearLayoutFavoriteFavorites,
      @NonNull LinearLayout linearLayoutFavoriteOnline,
      @NonNull LinearLayout linearLayoutFavoriteUpdated,
      @NonNull LinearLayout linearLayoutFavoriteVisits,
      @NonNull TextView textViewAddonItemFavoriteAuthor,
      @NonNull TextView textViewAddonItemFavoriteIsFavorite,
      @NonNull TextView textViewAddonItemFavoriteTitle, @NonNull TextView textViewFavoriteFavorites,
      @NonNull TextView textViewFavoriteOnline, @NonNull TextView textViewFavoriteUpdated,
      @NonNull TextView textViewFavoriteVisits) {
    this.rootView = rootView;
    this.cardViewAddonItemFavoritePictureHolder = cardViewAddonItemFavoritePictureHolder;
    this.cardViewAddonStats = cardViewAddonStats;
    this.imageViewAddonItemFavoritePicture = imageViewAddonItemFavoritePicture;
    this.imageViewAddonItemFavoriteRemove = imageViewAddonItemFavoriteRemove;
    this.linearLayoutFavoriteFavorites = linearLayoutFavoriteFavorites;
    this.linearLayoutFavoriteOnline = linearLayoutFavoriteOnline;
    this.linearLayoutFavoriteUpdated = linearLayoutFavoriteUpdated;
    this.linearLayoutFavoriteVisits = linearLayoutFavoriteVisits;
    this.textViewAddonItemFavoriteAuthor = textViewAddonItemFavoriteAuthor;
    this.textViewAddonItemFavoriteIsFavorite = textViewAddonItemFavoriteIsFavorite;
    this.textViewAddonItemFavoriteTitle = textViewAddonItemFavoriteTitle;
    this.textViewFavoriteFavorites = textViewFavoriteFavorites;
    this.textViewFavoriteOnline = textViewFavoriteOnline;
    this.textViewFavoriteUpdated = textViewFavoriteUpdated;
    this.textViewFavoriteVisits = textViewFavoriteVisits;
  }

  /**
   * Returns the same root object that bind received, typed as ConstraintLayout to satisfy
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and stays detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemAddonFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // so that root stays the layout's own root view rather than the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.item_addon_favorite, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonFavoriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: a successful run returns from inside it, and each failed lookup breaks out to
    // the exception code after it, so code past the block runs only when a view was missing.
    missingId: {
      id = R.id.cardViewAddonItemFavoritePictureHolder;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // this id.
      CardView cardViewAddonItemFavoritePictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddonItemFavoritePictureHolder == null) {
        break missingId;
      }

      id = R.id.cardViewAddonStats;
      CardView cardViewAddonStats = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddonStats == null) {
        break missingId;
      }

      id = R.id.imageViewAddonItemFavoritePicture;
      ImageView imageViewAddonItemFavoritePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonItemFavoritePicture == null) {
        break missingId;
      }

      id = R.id.imageViewAddonItemFavoriteRemove;
      ImageView imageViewAddonItemFavoriteRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonItemFavoriteRemove == null) {
        break missingId;
      }

      id = R.id.linearLayoutFavoriteFavorites;
      LinearLayout linearLayoutFavoriteFavorites = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavoriteFavorites == null) {
        break missingId;
      }

      id = R.id.linearLayoutFavoriteOnline;
      LinearLayout linearLayoutFavoriteOnline = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavoriteOnline == null) {
        break missingId;
      }

      id = R.id.linearLayoutFavoriteUpdated;
      LinearLayout linearLayoutFavoriteUpdated = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavoriteUpdated == null) {
        break missingId;
      }

      id = R.id.linearLayoutFavoriteVisits;
      LinearLayout linearLayoutFavoriteVisits = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavoriteVisits == null) {
        break missingId;
      }

      id = R.id.textViewAddonItemFavoriteAuthor;
      TextView textViewAddonItemFavoriteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonItemFavoriteAuthor == null) {
        break missingId;
      }

      id = R.id.textViewAddonItemFavoriteIsFavorite;
      TextView textViewAddonItemFavoriteIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonItemFavoriteIsFavorite == null) {
        break missingId;
      }

      id = R.id.textViewAddonItemFavoriteTitle;
      TextView textViewAddonItemFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonItemFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteFavorites;
      TextView textViewFavoriteFavorites = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteFavorites == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteOnline;
      TextView textViewFavoriteOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteOnline == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteUpdated;
      TextView textViewFavoriteUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteUpdated == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteVisits;
      TextView textViewFavoriteVisits = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteVisits == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException. The arguments must follow the constructor's parameter order,
      // because neighbouring parameters share types and a swap would still compile.
      return new ItemAddonFavoriteBinding((ConstraintLayout) rootView,
          cardViewAddonItemFavoritePictureHolder, cardViewAddonStats, imageViewAddonItemFavoritePicture,
          imageViewAddonItemFavoriteRemove, linearLayoutFavoriteFavorites, linearLayoutFavoriteOnline,
          linearLayoutFavoriteUpdated, linearLayoutFavoriteVisits, textViewAddonItemFavoriteAuthor,
          textViewAddonItemFavoriteIsFavorite, textViewAddonItemFavoriteTitle,
          textViewFavoriteFavorites, textViewFavoriteOnline, textViewFavoriteUpdated,
          textViewFavoriteVisits);
    }
    // Only the first missing view is reported. If both the picture image and the visits text view
    // were absent, lookup stops at the third check and the message carries the resource name of
    // imageViewAddonItemFavoritePicture.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, in line with the @NonNull contract
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
