/*
 * Holds typed references to the views of the item_product layout: a ConstraintLayout root
 * containing a picture card, the image inside it, a price row, and two text views for the price
 * and the title. inflate builds the layout and passes its root to bind. bind resolves the five
 * children by id in order and constructs the binding only when all of them are present. A missing
 * child ends binding with a NullPointerException that names the first absent id.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewProductItemPictureHolder;

  @NonNull
  public final ImageView imageViewProductItemPicture;

  @NonNull
  public final LinearLayout linearLayoutProductItemPrice;

  @NonNull
  public final TextView textViewProductItemPrice;

  @NonNull
  public final TextView textViewProductItemTitle;

  /**
   * Private, so each instance comes from bind after all five views were found.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewProductItemPictureHolder,
      @NonNull ImageView imageViewProductItemPicture,
      @NonNull LinearLayout linearLayoutProductItemPrice, @NonNull TextView textViewProductItemPrice,
      @NonNull TextView textViewProductItemTitle) {
    this.rootView = rootView;
    this.cardViewProductItemPictureHolder = cardViewProductItemPictureHolder;
    this.imageViewProductItemPicture = imageViewProductItemPicture;
    this.linearLayoutProductItemPrice = linearLayoutProductItemPrice;
    this.textViewProductItemPrice = textViewProductItemPrice;
    this.textViewProductItemTitle = textViewProductItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own ConstraintLayout;
    // attaching afterwards through addView leaves bind receiving that root rather than the parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup records its id before searching, so a break leaves id on the failing view. For
    // example, if only textViewProductItemTitle is missing, four lookups succeed and id ends as
    // R.id.textViewProductItemTitle.
    missingId: {
      id = R.id.cardViewProductItemPictureHolder;
      CardView cardViewProductItemPictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProductItemPictureHolder == null) {
        break missingId;
      }

      id = R.id.imageViewProductItemPicture;
      ImageView imageViewProductItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductItemPicture == null) {
        break missingId;
      }

      id = R.id.linearLayoutProductItemPrice;
      LinearLayout linearLayoutProductItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProductItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductItemPrice;
      TextView textViewProductItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductItemTitle;
      TextView textViewProductItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductItemTitle == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ItemProductBinding((ConstraintLayout) rootView, cardViewProductItemPictureHolder,
          imageViewProductItemPicture, linearLayoutProductItemPrice, textViewProductItemPrice,
          textViewProductItemTitle);
    }
    // getResourceName turns the numeric id into its resource name so that the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
