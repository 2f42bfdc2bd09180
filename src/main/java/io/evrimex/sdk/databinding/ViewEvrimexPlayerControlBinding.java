/*
 * Binds the player control overlay layout to typed references for its buttons, labels, live
 * indicators and the EvrimexTimeBar progress bar. bind walks a fixed list of child IDs in order
 * and stops at the first one not found, reporting it by resource name. Otherwise it builds the
 * holder from the found views and the root. Both inflate overloads build the view tree detached
 * and then pass it to bind, so every caller gets the same checks. The holder's references are
 * final once built.
 */
package io.evrimex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evrimex.sdk.R;
import io.evrimex.sdk.view.EvrimexTimeBar;

/**
 * Holds one reference per required view. The private constructor only stores them and is called
 * only from bind after every null check, so no field is null.
 */
public final class ViewEvrimexPlayerControlBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout buttonsContainerLl;

  public final ImageButton customBtn;

  public final TextView evrimexAuthor;

  public final ImageButton evrimexBtnAttachments;

  public final ImageButton evrimexBtnSubtitles;

  /**
   * Same object as rootView, exposed under the root's own layout ID.
   */
  public final FrameLayout evrimexControl;

  public final TextView evrimexDuration;

  public final ImageButton evrimexFullscreen;

  public final ImageView evrimexPlayPause;

  public final TextView evrimexPosition;

  public final EvrimexTimeBar evrimexProgress;

  public final ImageButton evrimexSettings;

  public final TextView evrimexTitle;

  /**
   * Declared as plain View, so bind applies no cast to it and accepts any view class with this ID.
   */
  public final View liveBadgeCircleView;

  public final TextView liveBadgeTv;

  public final LinearLayout liveDataLl;

  public final TextView liveTimeOffset;

  public final TextView timeSeparatorView;

  private ViewEvrimexPlayerControlBinding(FrameLayout rootView,
      LinearLayout buttonsContainerLl, ImageButton customBtn, TextView evrimexAuthor,
      ImageButton evrimexBtnAttachments, ImageButton evrimexBtnSubtitles,
      FrameLayout evrimexControl, TextView evrimexDuration, ImageButton evrimexFullscreen,
      ImageView evrimexPlayPause, TextView evrimexPosition, EvrimexTimeBar evrimexProgress,
      ImageButton evrimexSettings, TextView evrimexTitle, View liveBadgeCircleView,
      TextView liveBadgeTv, LinearLayout liveDataLl, TextView liveTimeOffset,
      TextView timeSeparatorView) {
    this.rootView = rootView;
    this.buttonsContainerLl = buttonsContainerLl;
    this.customBtn = customBtn;
    this.evrimexAuthor = evrimexAuthor;
    this.evrimexBtnAttachments = evrimexBtnAttachments;
    this.evrimexBtnSubtitles = evrimexBtnSubtitles;
    this.evrimexControl = evrimexControl;
    this.evrimexDuration = evrimexDuration;
    this.evrimexFullscreen = evrimexFullscreen;
    this.evrimexPlayPause = evrimexPlayPause;
    this.evrimexPosition = evrimexPosition;
    this.evrimexProgress = evrimexProgress;
    this.evrimexSettings = evrimexSettings;
    this.evrimexTitle = evrimexTitle;
    this.liveBadgeCircleView = liveBadgeCircleView;
    this.liveBadgeTv = liveBadgeTv;
    this.liveDataLl = liveDataLl;
    this.liveTimeOffset = liveTimeOffset;
    this.timeSeparatorView = timeSeparatorView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID in the order below, and
   * ClassCastException if a found view is not the expected class. For example, if
   * buttons_container_ll is present but custom_btn is absent, id is left at R.id.custom_btn. The
   * message is then "Missing required view with ID: " followed by the full name in
   * package:id/custom_btn form.
   */
  public static ViewEvrimexPlayerControlBinding bind(View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, and that value is the only thing the code
    // after the block reads.
    missingId: {
      id = R.id.buttons_container_ll;
      // The lookup searches beneath the root. The cast runs before the null check, but casting
      // null is allowed, so a missing view reaches the break instead of failing here.
      LinearLayout buttonsContainerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerLl == null) {
        break missingId;
      }

      id = R.id.custom_btn;
      ImageButton customBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.evrimex_author;
      TextView evrimexAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evrimexAuthor == null) {
        break missingId;
      }

      id = R.id.evrimex_btn_attachments;
      ImageButton evrimexBtnAttachments = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (evrimexBtnAttachments == null) {
        break missingId;
      }

      id = R.id.evrimex_btn_subtitles;
      ImageButton evrimexBtnSubtitles = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (evrimexBtnSubtitles == null) {
        break missingId;
      }

      // The root itself is the evrimex_control view, so it is taken by cast rather than looked
      // up and can never be missing. A layout whose root is not a FrameLayout fails with
      // ClassCastException here.
      FrameLayout evrimexControl = (FrameLayout) rootView;

      id = R.id.evrimex_duration;
      TextView evrimexDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evrimexDuration == null) {
        break missingId;
      }

      id = R.id.evrimex_fullscreen;
      ImageButton evrimexFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (evrimexFullscreen == null) {
        break missingId;
      }

      id = R.id.evrimex_play_pause;
      ImageView evrimexPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (evrimexPlayPause == null) {
        break missingId;
      }

      id = R.id.evrimex_position;
      TextView evrimexPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evrimexPosition == null) {
        break missingId;
      }

      id = R.id.evrimex_progress;
      // EvrimexTimeBar is a custom view class, and the cast requires the layout to declare this
      // class or a subclass of it.
      EvrimexTimeBar evrimexProgress = (EvrimexTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (evrimexProgress == null) {
        break missingId;
      }

      id = R.id.evrimex_settings;
      ImageButton evrimexSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (evrimexSettings == null) {
        break missingId;
      }

      id = R.id.evrimex_title;
      TextView evrimexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evrimexTitle == null) {
        break missingId;
      }

      id = R.id.live_badge_circle_view;
      View liveBadgeCircleView = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeCircleView == null) {
        break missingId;
      }

      id = R.id.live_badge_tv;
      TextView liveBadgeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeTv == null) {
        break missingId;
      }

      id = R.id.live_data_ll;
      LinearLayout liveDataLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveDataLl == null) {
        break missingId;
      }

      id = R.id.live_time_offset;
      TextView liveTimeOffset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTimeOffset == null) {
        break missingId;
      }

      id = R.id.time_separator_view;
      // This is the last lookup. If every check passes, control falls through to the constructor
      // call and the error path is skipped.
      TextView timeSeparatorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeSeparatorView == null) {
        break missingId;
      }

      // evrimexControl and the root are the same object, so both fields refer to one view.
      return new ViewEvrimexPlayerControlBinding((FrameLayout) rootView, buttonsContainerLl,
          customBtn, evrimexAuthor, evrimexBtnAttachments, evrimexBtnSubtitles,
          evrimexControl, evrimexDuration, evrimexFullscreen, evrimexPlayPause,
          evrimexPosition, evrimexProgress, evrimexSettings, evrimexTitle,
          liveBadgeCircleView, liveBadgeTv, liveDataLl, liveTimeOffset, timeSeparatorView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewEvrimexPlayerControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEvrimexPlayerControlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it. attachToRoot false keeps
    // the view detached until the optional addView below.
    View root = inflater.inflate(R.layout.view_evrimex_player_control, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    // Binding the fresh root means a layout missing an ID fails at once, not on first use of a
    // field.
    return bind(root);
  }
}
