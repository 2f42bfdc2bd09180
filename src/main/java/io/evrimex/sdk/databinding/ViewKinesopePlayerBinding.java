/*
 * Binds the top-level player layout, which is inflated straight into a caller-supplied parent. It
 * exposes typed fields for the media3 PlayerView, poster, seek overlay, settings menu and live
 * start date. For the two included layouts, bind finds their root view and passes it to the nested
 * holder's bind, so their inner views are checked as well. Unlike the other holders, the root here
 * is the parent itself, kept as a plain View.
 */
package io.evrimex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evrimex.sdk.R;
import io.evrimex.sdk.settings.EvrimexSettingsView;
import io.evrimex.sdk.view.KinesopeSeekView;

public final class ViewKinesopePlayerBinding implements ViewBinding {
  private final View rootView;

  public final KinesopeSeekView evrimexSeekView;

  public final LinearLayout liveStartDateLl;

  public final TextView liveStartDateTv;

  public final ImageView posterIv;

  public final EvrimexSettingsView settingsMenu;

  /**
   * This field and viewControl hold nested holders rather than views. Inner views are reached
   * through them, for example viewControl.evrimexPlayPause.
   */
  public final ViewEvrimexBufferingBinding viewBuffering;

  public final ViewEvrimexPlayerControlBinding viewControl;

  public final PlayerView viewExoplayer;

  private ViewKinesopePlayerBinding(View rootView, KinesopeSeekView evrimexSeekView,
      LinearLayout liveStartDateLl, TextView liveStartDateTv, ImageView posterIv,
      EvrimexSettingsView settingsMenu, ViewEvrimexBufferingBinding viewBuffering,
      ViewEvrimexPlayerControlBinding viewControl, PlayerView viewExoplayer) {
    this.rootView = rootView;
    this.evrimexSeekView = evrimexSeekView;
    this.liveStartDateLl = liveStartDateLl;
    this.liveStartDateTv = liveStartDateTv;
    this.posterIv = posterIv;
    this.settingsMenu = settingsMenu;
    this.viewBuffering = viewBuffering;
    this.viewControl = viewControl;
    this.viewExoplayer = viewExoplayer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Failures come from two places. A direct lookup here throws with the missing ID, while a nested
   * bind throws its own NullPointerException naming an inner ID. Checks run in the order below, so
   * a missing view inside view_control is reported before a missing view_exoplayer.
   */
  public static ViewKinesopePlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.evrimex_seek_view;
      KinesopeSeekView evrimexSeekView = (KinesopeSeekView) ViewBindings.findChildViewById(rootView, id);
      if (evrimexSeekView == null) {
        break missingId;
      }

      id = R.id.live_start_date_ll;
      LinearLayout liveStartDateLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveStartDateLl == null) {
        break missingId;
      }

      id = R.id.live_start_date_tv;
      TextView liveStartDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveStartDateTv == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ImageView posterIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.settings_menu;
      EvrimexSettingsView settingsMenu = (EvrimexSettingsView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenu == null) {
        break missingId;
      }

      id = R.id.view_buffering;
      View viewBuffering = ViewBindings.findChildViewById(rootView, id);
      if (viewBuffering == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Its exceptions
      // propagate out of this method unchanged.
      ViewEvrimexBufferingBinding binding_viewBuffering = ViewEvrimexBufferingBinding.bind(viewBuffering);

      id = R.id.view_control;
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }
      ViewEvrimexPlayerControlBinding binding_viewControl = ViewEvrimexPlayerControlBinding.bind(viewControl);

      id = R.id.view_exoplayer;
      PlayerView viewExoplayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (viewExoplayer == null) {
        break missingId;
      }

      return new ViewKinesopePlayerBinding(rootView, evrimexSeekView, liveStartDateLl,
          liveStartDateTv, posterIv, settingsMenu, binding_viewBuffering, binding_viewControl,
          viewExoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewKinesopePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout is inflated into parent and parent becomes the root, so without a parent there is
    // nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, and bind then searches all of the
    // parent's children. Another child already in parent that carries one of these IDs can
    // therefore be matched instead.
    inflater.inflate(R.layout.view_kinesope_player, parent);
    return bind(parent);
  }
}
