/*
 * Binds the settings menu layout, a FrameLayout root holding three LinearLayouts and a title
 * TextView, to typed fields. bind checks four child IDs in order and then takes the root itself as
 * settingsMenuFl. inflate builds the tree detached, attaches it on request and calls bind.
 */
package io.evrimex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evrimex.sdk.R;

public final class ViewSettingsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout optionsLl;

  public final LinearLayout parameterOptionsLl;

  public final TextView parameterOptionsTitleTv;

  public final LinearLayout parametersLl;

  /**
   * Same object as the root, exposed under the root's own layout ID.
   */
  public final FrameLayout settingsMenuFl;

  private ViewSettingsBinding(FrameLayout rootView, LinearLayout optionsLl,
      LinearLayout parameterOptionsLl, TextView parameterOptionsTitleTv, LinearLayout parametersLl,
      FrameLayout settingsMenuFl) {
    this.rootView = rootView;
    this.optionsLl = optionsLl;
    this.parameterOptionsLl = parameterOptionsLl;
    this.parameterOptionsTitleTv = parameterOptionsTitleTv;
    this.parametersLl = parametersLl;
    this.settingsMenuFl = settingsMenuFl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent ID among options_ll, parameter_options_ll,
   * parameter_options_title_tv and parameters_ll, checked in that order. A root that is not a
   * FrameLayout throws ClassCastException at the cast below, after all four are found.
   */
  public static ViewSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.options_ll;
      LinearLayout optionsLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLl == null) {
        break missingId;
      }

      id = R.id.parameter_options_ll;
      LinearLayout parameterOptionsLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parameterOptionsLl == null) {
        break missingId;
      }

      id = R.id.parameter_options_title_tv;
      TextView parameterOptionsTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parameterOptionsTitleTv == null) {
        break missingId;
      }

      id = R.id.parameters_ll;
      LinearLayout parametersLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parametersLl == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only beneath the
      // view it is given.
      FrameLayout settingsMenuFl = (FrameLayout) rootView;

      return new ViewSettingsBinding((FrameLayout) rootView, optionsLl, parameterOptionsLl,
          parameterOptionsTitleTv, parametersLl, settingsMenuFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false gives the root layout parameters from parent without adding it.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
