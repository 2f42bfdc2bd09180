/*
 * Wraps the buffering layout, a FrameLayout root holding a single ProgressBar, in a typed holder.
 * Both inflate overloads end in bind, which finds the ProgressBar beneath the root and then casts
 * the root. The holder only returns what it captured and keeps no other state.
 */
package io.evrimex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evrimex.sdk.R;

/**
 * Binding for the buffering layout. Instances come only from bind, so evrimexBuffering is never
 * null.
 */
public final class ViewEvrimexBufferingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar evrimexBuffering;

  private ViewEvrimexBufferingBinding(FrameLayout rootView, ProgressBar evrimexBuffering) {
    this.rootView = rootView;
    this.evrimexBuffering = evrimexBuffering;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the resource name if evrimex_buffering is absent. Throws
   * ClassCastException if the root is not a FrameLayout.
   */
  public static ViewEvrimexBufferingBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.evrimex_buffering;
      ProgressBar evrimexBuffering = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (evrimexBuffering == null) {
        break missingId;
      }

      return new ViewEvrimexBufferingBinding((FrameLayout) rootView, evrimexBuffering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewEvrimexBufferingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEvrimexBufferingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_evrimex_buffering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
