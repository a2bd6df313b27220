/*
 * Gives typed access to the four required children of the item_addon_common layout, a CardView,
 * two ImageViews and a TextView, under a ConstraintLayout top view. Control runs from inflate to
 * bind, and bind alone decides whether an instance is built: all four lookups must succeed, in the
 * order the fields are declared. The first failure ends binding with a NullPointerException that
 * names the missing view.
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

public final class ItemAddonCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAddonItemCommonPictureHolder;

  @NonNull
  public final ImageView imageViewAddonItemCommonPicture;

  /**
   * Required like every other field here, so a layout without this view fails in bind.
   */
  @NonNull
  public final ImageView imageViewAddonItemPremiumIndicator;

  @NonNull
  public final TextView textViewAddonItemCommonTitle;

  private ItemAddonCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAddonItemCommonPictureHolder,
      @NonNull ImageView imageViewAddonItemCommonPicture,
      @NonNull ImageView imageViewAddonItemPremiumIndicator,
      @NonNull TextView textViewAddonItemCommonTitle) {
    this.rootView = rootView;
    this.cardViewAddonItemCommonPictureHolder = cardViewAddonItemCommonPictureHolder;
    this.imageViewAddonItemCommonPicture = imageViewAddonItemCommonPicture;
    this.imageViewAddonItemPremiumIndicator = imageViewAddonItemPremiumIndicator;
    this.textViewAddonItemCommonTitle = textViewAddonItemCommonTitle;
  }

  /**
   * Returns the same root instance on every call, because the binding never replaces it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params, and passing false keeps the
    // returned view the root itself rather than parent.
    View root = inflater.inflate(R.layout.item_addon_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewAddonItemCommonPictureHolder;
      CardView cardViewAddonItemCommonPictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddonItemCommonPictureHolder == null) {
        break missingId;
      }

      id = R.id.imageViewAddonItemCommonPicture;
      ImageView imageViewAddonItemCommonPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonItemCommonPicture == null) {
        break missingId;
      }

      // If this lookup fails, the card and picture lookups have already succeeded and the title
      // lookup is skipped, so the message names imageViewAddonItemPremiumIndicator.
      id = R.id.imageViewAddonItemPremiumIndicator;
      ImageView imageViewAddonItemPremiumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonItemPremiumIndicator == null) {
        break missingId;
      }

      id = R.id.textViewAddonItemCommonTitle;
      TextView textViewAddonItemCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonItemCommonTitle == null) {
        break missingId;
      }

      return new ItemAddonCommonBinding((ConstraintLayout) rootView,
          cardViewAddonItemCommonPictureHolder, imageViewAddonItemCommonPicture,
          imageViewAddonItemPremiumIndicator, textViewAddonItemCommonTitle);
    }
    // Builds the message from the ID of the failed lookup, because no view reference exists for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
