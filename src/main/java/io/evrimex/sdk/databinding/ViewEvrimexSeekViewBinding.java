/*
 * Wraps the seek overlay layout, a LinearLayout holding two CircleAnimationView children, in a
 * typed holder. bind looks up the left child first and then the right, so when both are missing
 * the error names cav_left. inflate builds the tree detached, attaches it only when asked and then
 * calls bind.
 */
package io.evrimex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evrimex.sdk.R;
import io.evrimex.sdk.view.CircleAnimationView;

public final class ViewEvrimexSeekViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleAnimationView cavLeft;

  public final CircleAnimationView cavRight;

  private ViewEvrimexSeekViewBinding(LinearLayout rootView, CircleAnimationView cavLeft,
      CircleAnimationView cavRight) {
    this.rootView = rootView;
    this.cavLeft = cavLeft;
    this.cavRight = cavRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewEvrimexSeekViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cav_left;
      // Looked up beneath the root. A view with this ID but another class throws
      // ClassCastException.
      CircleAnimationView cavLeft = (CircleAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cavLeft == null) {
        break missingId;
      }

      id = R.id.cav_right;
      CircleAnimationView cavRight = (CircleAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cavRight == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ViewEvrimexSeekViewBinding((LinearLayout) rootView, cavLeft, cavRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewEvrimexSeekViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEvrimexSeekViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the view out of parent until addView. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_evrimex_seek_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
