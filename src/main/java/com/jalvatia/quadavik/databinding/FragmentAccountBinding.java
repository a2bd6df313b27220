/*
 * Inflates the fragment_account layout and binds its ConstraintLayout root to seven child views:
 * the accountAvatar card and six text views. Instances are built only through bind, reached either
 * directly or through the inflate overloads. bind resolves every child ID in declaration order and
 * either returns a fully populated instance or throws, so code using the public fields can treat
 * each one as present. The fields are final and set once in the private constructor, so one
 * binding always refers to the same view objects.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView accountAvatar;

  @NonNull
  public final TextView textViewAccountPeriod;

  @NonNull
  public final TextView textViewAccountPrice;

  @NonNull
  public final TextView textViewAccountType;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUnsubscribe;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView accountAvatar, @NonNull TextView textViewAccountPeriod,
      @NonNull TextView textViewAccountPrice, @NonNull TextView textViewAccountType,
      @NonNull TextView textViewBack, @NonNull TextView textViewTitle,
      @NonNull TextView textViewUnsubscribe) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.textViewAccountPeriod = textViewAccountPeriod;
    this.textViewAccountPrice = textViewAccountPrice;
    this.textViewAccountType = textViewAccountType;
    this.textViewBack = textViewBack;
    this.textViewTitle = textViewTitle;
    this.textViewUnsubscribe = textViewUnsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. attachToParent true with a null parent would fail on the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break carries the ID of the first missing view.
    // For example, with the avatar and period present but textViewAccountPrice absent, bind stops
    // there and the remaining four views are never looked up.
    missingId: {
      id = R.id.accountAvatar;
      CardView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.textViewAccountPeriod;
      TextView textViewAccountPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountPeriod == null) {
        break missingId;
      }

      id = R.id.textViewAccountPrice;
      TextView textViewAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountPrice == null) {
        break missingId;
      }

      id = R.id.textViewAccountType;
      TextView textViewAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountType == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUnsubscribe;
      TextView textViewUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnsubscribe == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ConstraintLayout) rootView, accountAvatar,
          textViewAccountPeriod, textViewAccountPrice, textViewAccountType, textViewBack,
          textViewTitle, textViewUnsubscribe);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception text names
    // the missing view. A NullPointerException is thrown instead of returning a binding with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
