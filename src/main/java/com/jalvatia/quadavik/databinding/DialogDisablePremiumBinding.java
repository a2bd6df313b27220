/*
 * Inflates the dialog_disable_premium layout and exposes its LinearLayout root plus the buttonBack
 * and buttonDisable buttons. Both inflate overloads funnel into bind, which looks up each button.
 * It constructs the binding only when both exist and throws otherwise.
 */
package com.jalvatia.quadavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nerita.games.R;

import com.google.android.material.button.MaterialButton;

public final class DialogDisablePremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonDisable;

  private DialogDisablePremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonDisable) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDisable = buttonDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisablePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisablePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent is
    // required, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_disable_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisablePremiumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding that view's ID. For example, if buttonBack exists but buttonDisable does not, the
    // message names buttonDisable.
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDisable;
      MaterialButton buttonDisable = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisable == null) {
        break missingId;
      }

      return new DialogDisablePremiumBinding((LinearLayout) rootView, buttonBack, buttonDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
