/*
 * Binds one settings parameter row, a ConstraintLayout with icon, title, current value and forward
 * ImageView, to typed fields. bind checks current_value_tv, forward_iv, icon_iv and title_tv in
 * that order and stops at the first missing ID. inflate builds the row detached, attaches it when
 * asked and calls bind.
 */
package io.evrimex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evrimex.sdk.R;

public final class ViewSettingsParameterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView currentValueTv;

  public final ImageView forwardIv;

  public final ImageView iconIv;

  /**
   * Same object as the root; bind casts the root for it instead of looking it up.
   */
  public final ConstraintLayout optionSpeedCl;

  public final TextView titleTv;

  private ViewSettingsParameterBinding(ConstraintLayout rootView, TextView currentValueTv,
      ImageView forwardIv, ImageView iconIv, ConstraintLayout optionSpeedCl, TextView titleTv) {
    this.rootView = rootView;
    this.currentValueTv = currentValueTv;
    this.forwardIv = forwardIv;
    this.iconIv = iconIv;
    this.optionSpeedCl = optionSpeedCl;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewSettingsParameterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.current_value_tv;
      TextView currentValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentValueTv == null) {
        break missingId;
      }

      id = R.id.forward_iv;
      ImageView forwardIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before title_tv is checked, and a missing title_tv is never reported.
      ConstraintLayout optionSpeedCl = (ConstraintLayout) rootView;

      // The option row uses the title_tv ID too, but each bind searches only beneath its own row's
      // root, so one row's lookup cannot reach another row's view.
      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewSettingsParameterBinding((ConstraintLayout) rootView, currentValueTv,
          forwardIv, iconIv, optionSpeedCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewSettingsParameterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSettingsParameterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false gives layout parameters from parent without attaching. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_settings_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
