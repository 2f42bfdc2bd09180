/*
 * Binds one settings option row, a ConstraintLayout with a selection ImageView and a title
 * TextView, to typed fields. bind checks selected_iv before title_tv, so the first absent one is
 * named in the NullPointerException, and it casts the root last. inflate builds the row detached
 * and attaches it only when asked.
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

public final class ViewSettingsOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView selectedIv;

  public final TextView titleTv;

  private ViewSettingsOptionBinding(ConstraintLayout rootView, ImageView selectedIv,
      TextView titleTv) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewSettingsOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.selected_iv;
      ImageView selectedIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root of another type throws ClassCastException
      // here.
      return new ViewSettingsOptionBinding((ConstraintLayout) rootView, selectedIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewSettingsOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSettingsOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the row out of parent until the optional addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
