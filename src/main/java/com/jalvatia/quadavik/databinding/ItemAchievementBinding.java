/*
 * Gives typed access to the five required children of the item_achievement layout, a CardView, an
 * ImageView and three TextViews, under a ConstraintLayout top view. inflate builds the tree,
 * optionally attaching it to a parent, and passes it to bind; bind can also be called alone on a
 * view inflated elsewhere. bind looks up each child once by ID and builds the instance only after
 * all five are found; otherwise a NullPointerException names the missing one.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID, like the other fields, independently of imageViewAchievementItemPicture;
   * bind does not check how the two views nest.
   */
  @NonNull
  public final CardView cardViewAchievementItemPictureHolder;

  @NonNull
  public final ImageView imageViewAchievementItemPicture;

  @NonNull
  public final TextView textViewAchievementItemRarity;

  @NonNull
  public final TextView textViewAchievementItemRarityTitle;

  @NonNull
  public final TextView textViewAchievementItemTitle;

  private ItemAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAchievementItemPictureHolder,
      @NonNull ImageView imageViewAchievementItemPicture,
      @NonNull TextView textViewAchievementItemRarity,
      @NonNull TextView textViewAchievementItemRarityTitle,
      @NonNull TextView textViewAchievementItemTitle) {
    this.rootView = rootView;
    this.cardViewAchievementItemPictureHolder = cardViewAchievementItemPictureHolder;
    this.imageViewAchievementItemPicture = imageViewAchievementItemPicture;
    this.textViewAchievementItemRarity = textViewAchievementItemRarity;
    this.textViewAchievementItemRarityTitle = textViewAchievementItemRarityTitle;
    this.textViewAchievementItemTitle = textViewAchievementItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    // Attaching by hand after inflating with false means bind still receives the item's own root.
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share this labeled block; breaking out of it skips the constructor and
    // leaves id at the ID that failed.
    missingId: {
      id = R.id.cardViewAchievementItemPictureHolder;
      CardView cardViewAchievementItemPictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAchievementItemPictureHolder == null) {
        break missingId;
      }

      id = R.id.imageViewAchievementItemPicture;
      ImageView imageViewAchievementItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAchievementItemPicture == null) {
        break missingId;
      }

      id = R.id.textViewAchievementItemRarity;
      TextView textViewAchievementItemRarity = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievementItemRarity == null) {
        break missingId;
      }

      id = R.id.textViewAchievementItemRarityTitle;
      TextView textViewAchievementItemRarityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievementItemRarityTitle == null) {
        break missingId;
      }

      id = R.id.textViewAchievementItemTitle;
      TextView textViewAchievementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievementItemTitle == null) {
        break missingId;
      }

      // Reached only after all five null checks pass. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ItemAchievementBinding((ConstraintLayout) rootView,
          cardViewAchievementItemPictureHolder, imageViewAchievementItemPicture,
          textViewAchievementItemRarity, textViewAchievementItemRarityTitle,
          textViewAchievementItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
