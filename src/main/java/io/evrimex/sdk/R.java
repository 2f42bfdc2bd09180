package io.evrimex.sdk;

/**
 * Every field is public static int but not final, so none of them is a compile-time constant. They
 * cannot be used as switch case labels or in annotation values, and any code can reassign them at
 * run time.
 */
public final class R {

    /**
     * These values reappear in styleable.EvrimexTimeBar. Changing one here without changing its
     * copy there leaves the array pointing at a different number than the named field.
     */
    public static final class attr {
        public static int ad_marker_color = 2130968617;
        public static int ad_marker_width = 2130968618;
        public static int bar_gravity = 2130968675;
        public static int bar_height = 2130968676;
        public static int buffered_color = 2130968715;
        public static int played_ad_marker_color = 2130969487;
        public static int played_color = 2130969488;
        public static int scrubber_color = 2130969553;
        public static int scrubber_disabled_size = 2130969554;
        public static int scrubber_dragged_size = 2130969555;
        public static int scrubber_drawable = 2130969556;
        public static int scrubber_enabled_size = 2130969557;
        public static int touch_target_height = 2130969847;
        public static int unplayed_color = 2130969870;

        /**
         * The private constructor leaves only the static fields in use; no instance of this holder
         * is ever created.
         */
        private attr() {
        }
    }

    public static final class color {
        public static int gray = 2131099764;
        public static int evrimex_circle_animation_color = 2131099768;
        public static int evrimex_circle_bg_color = 2131099769;
        public static int evrimex_live_not_synced_color = 2131099770;
        public static int evrimex_live_stream_start_bg_color = 2131099771;
        public static int evrimex_live_synced_color = 2131099772;
        public static int evrimex_primary_color = 2131099773;
        public static int evrimex_progressbar_buffered_color = 2131099774;
        public static int evrimex_progressbar_unplayed_color = 2131099775;
        public static int evrimex_settings = 2131099776;
        public static int evrimex_settings_item = 2131099777;
        public static int evrimex_settings_item_pressed = 2131099778;
        public static int white = 2131100327;

        private color() {
        }
    }

    public static final class dimen {
        public static int evrimex_media_button_height = 2131165378;
        public static int evrimex_media_button_width = 2131165379;
        public static int evrimex_media_settings_offset = 2131165380;
        public static int evrimex_progress_bar_height = 2131165381;
        public static int evrimex_progress_dragged_thumb_size = 2131165382;
        public static int evrimex_progress_enabled_thumb_size = 2131165383;
        public static int evrimex_progress_layout_height = 2131165384;
        public static int evrimex_progress_touch_target_height = 2131165385;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_live_stream_start = 2131230843;
        public static int bg_options_rect = 2131230844;
        public static int default_poster = 2131230872;
        public static int exo_controls_rewind = 2131230888;
        public static int ic_attachments = 2131230978;
        public static int ic_buffering = 2131230979;
        public static int ic_check = 2131230986;
        public static int ic_chevron_left = 2131230987;
        public static int ic_chevron_right = 2131230988;
        public static int ic_fullscreen = 2131230991;
        public static int ic_fullscreen_exit = 2131230992;
        public static int ic_live = 2131230994;
        public static int ic_live_not_synced = 2131230995;
        public static int ic_live_synced = 2131230996;
        public static int ic_move_back = 2131231000;
        public static int ic_move_forward = 2131231001;
        public static int ic_playback_speed = 2131231007;
        public static int ic_quality = 2131231008;
        public static int ic_scrubber = 2131231009;
        public static int ic_settings = 2131231011;
        public static int ic_subtitles = 2131231012;
        public static int evrimex_controls_pause = 2131231013;
        public static int evrimex_controls_play = 2131231014;
        public static int sel_settings_item = 2131231090;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto = 2131296256;
        public static int roboto_black = 2131296257;
        public static int roboto_bold = 2131296258;
        public static int roboto_italic = 2131296259;
        public static int roboto_light = 2131296260;
        public static int roboto_medium = 2131296261;
        public static int roboto_regular = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static int buttons_container_ll = 2131361909;
        public static int cav_left = 2131361915;
        public static int cav_right = 2131361916;
        public static int current_value_tv = 2131361948;
        public static int custom_btn = 2131361951;
        public static int forward_iv = 2131362066;
        public static int icon_iv = 2131362089;
        public static int evrimex_author = 2131362109;
        public static int evrimex_btn_attachments = 2131362110;
        public static int evrimex_btn_subtitles = 2131362111;
        public static int evrimex_buffering = 2131362112;
        public static int evrimex_control = 2131362113;
        public static int evrimex_duration = 2131362114;
        public static int evrimex_fullscreen = 2131362115;
        public static int evrimex_play_pause = 2131362116;
        public static int evrimex_position = 2131362117;
        public static int evrimex_progress = 2131362118;
        public static int evrimex_seek_view = 2131362119;
        public static int evrimex_settings = 2131362120;
        public static int evrimex_title = 2131362121;
        public static int live_badge_circle_view = 2131362133;
        public static int live_badge_tv = 2131362134;
        public static int live_data_ll = 2131362135;
        public static int live_start_date_ll = 2131362136;
        public static int live_start_date_tv = 2131362137;
        public static int live_time_offset = 2131362138;
        public static int option_speed_cl = 2131362226;
        public static int options_ll = 2131362227;
        public static int parameter_options_ll = 2131362233;
        public static int parameter_options_title_tv = 2131362234;
        public static int parameters_ll = 2131362235;
        public static int poster_iv = 2131362249;
        public static int selected_iv = 2131362309;
        public static int settings_menu = 2131362312;
        public static int settings_menu_fl = 2131362313;
        public static int time_separator_view = 2131362391;
        public static int title_tv = 2131362395;
        public static int view_buffering = 2131362416;
        public static int view_control = 2131362417;
        public static int view_exoplayer = 2131362418;

        private id() {
        }
    }

    /**
     * The names are used exactly as written, including view_kinesope_player, so a lookup by name
     * has to use the same spelling.
     */
    public static final class layout {
        public static int view_evrimex_buffering = 2131558556;
        public static int view_evrimex_player_control = 2131558557;
        public static int view_evrimex_seek_view = 2131558558;
        public static int view_kinesope_player = 2131558559;
        public static int view_settings = 2131558560;
        public static int view_settings_option = 2131558561;
        public static int view_settings_parameter = 2131558562;

        private layout() {
        }
    }

    /**
     * Each playback speed has its own field, from settings_playback_speed_0_25 through
     * settings_playback_speed_2 plus settings_playback_speed_normal. Adding a speed means adding a
     * field here.
     */
    public static final class string {
        public static int live = 2131951760;
        public static int live_its_starting_soon = 2131951761;
        public static int live_time_offset = 2131951762;
        public static int player_time_divider = 2131951867;
        public static int settings_parameter_playback_speed = 2131951874;
        public static int settings_parameter_video_quality = 2131951875;
        public static int settings_playback_speed_0_25 = 2131951876;
        public static int settings_playback_speed_0_5 = 2131951877;
        public static int settings_playback_speed_0_75 = 2131951878;
        public static int settings_playback_speed_1_25 = 2131951879;
        public static int settings_playback_speed_1_5 = 2131951880;
        public static int settings_playback_speed_1_75 = 2131951881;
        public static int settings_playback_speed_2 = 2131951882;
        public static int settings_playback_speed_normal = 2131951883;
        public static int settings_video_quality_variant = 2131951884;
        public static int settings_video_quality_variant_auto = 2131951885;
        public static int settings_video_quality_variant_auto_caption = 2131951886;

        private string() {
        }
    }

    /**
     * Underscores in these names stand for nested style names. For example, Regular_14_White sits
     * under Regular_14, and EvrimexControls_EvrimexTimeBar sits under EvrimexControls.
     */
    public static final class style {
        public static int Bold = 2132017435;
        public static int Bold_14 = 2132017436;
        public static int Bold_14_White = 2132017437;
        public static int EvrimexControls = 2132017474;
        public static int EvrimexControls_EvrimexTimeBar = 2132017475;
        public static int EvrimexMediaButton = 2132017476;
        public static int Regular = 2132017544;
        public static int Regular_12 = 2132017545;
        public static int Regular_12_Gray = 2132017546;
        public static int Regular_14 = 2132017547;
        public static int Regular_14_White = 2132017548;

        private style() {
        }
    }

    /**
     * Unlike the other nested classes, the ints here are small array positions, and the one array
     * holds values copied from attr.
     */
    public static final class styleable {
        /**
         * Each constant is a position in the EvrimexTimeBar array below, not a resource value.
         * The constants run from 0 to 13 with no gaps, one for each of the 14 array entries, so
         * none of them may exceed 13.
         */
        public static int EvrimexTimeBar_ad_marker_color = 0;
        public static int EvrimexTimeBar_ad_marker_width = 1;
        public static int EvrimexTimeBar_bar_gravity = 2;
        public static int EvrimexTimeBar_bar_height = 3;
        public static int EvrimexTimeBar_buffered_color = 4;
        public static int EvrimexTimeBar_played_ad_marker_color = 5;
        public static int EvrimexTimeBar_played_color = 6;
        public static int EvrimexTimeBar_scrubber_color = 7;
        public static int EvrimexTimeBar_scrubber_disabled_size = 8;
        public static int EvrimexTimeBar_scrubber_dragged_size = 9;
        public static int EvrimexTimeBar_scrubber_drawable = 10;
        public static int EvrimexTimeBar_scrubber_enabled_size = 11;
        public static int EvrimexTimeBar_touch_target_height = 12;
        public static int EvrimexTimeBar_unplayed_color = 13;
        /**
         * Each entry is the value of the matching attr field, in the same order as the
         * EvrimexTimeBar_ index constants. For example, EvrimexTimeBar_scrubber_color is 7,
         * and EvrimexTimeBar[7] is 2130969553, which is attr.scrubber_color. The entries rise
         * strictly from first to last. Inserting, removing or reordering an entry shifts every
         * later index, so the constants above must be renumbered with it. The array is not final
         * and its elements can be written, so any code holding it can change the attribute values
         * seen by every other reader.
         */
        public static int[] EvrimexTimeBar = {2130968617, 2130968618, 2130968675, 2130968676, 2130968715, 2130969487, 2130969488, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969847, 2130969870};

        private styleable() {
        }
    }

    /**
     * The outer holder is also never instantiated; only its nested classes carry values.
     */
    private R() {
    }
}
