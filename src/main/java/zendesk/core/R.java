package zendesk.core;

public final class R
{
	private R()
	{

	}

	public static final class attr
	{
		private attr()
		{

		}

		public static int font = 2130969162;
		public static int fontProviderAuthority = 2130969164;
		public static int fontProviderCerts = 2130969165;
		public static int fontProviderFetchStrategy = 2130969167;
		public static int fontProviderFetchTimeout = 2130969168;
		public static int fontProviderPackage = 2130969169;
		public static int fontProviderQuery = 2130969170;
		public static int fontStyle = 2130969172;
		public static int fontVariationSettings = 2130969173;
		public static int fontWeight = 2130969174;
		public static int ttcIndex = 2130969966;
		public static int alpha = 2130968629;
	}

	public static final class color
	{
		private color()
		{

		}

		public static int notification_action_color_filter = 2131100453;
		public static int notification_icon_bg_color = 2131100454;
		public static int ripple_material_light = 2131100479;
		public static int secondary_text_default_material_light = 2131100481;
	}

	public static final class dimen
	{
		private dimen()
		{

		}

		public static int compat_button_inset_horizontal_material = 2131165312;
		public static int compat_button_inset_vertical_material = 2131165313;
		public static int compat_button_padding_horizontal_material = 2131165314;
		public static int compat_button_padding_vertical_material = 2131165315;
		public static int compat_control_corner_material = 2131165316;
		public static int compat_notification_large_icon_max_height = 2131165317;
		public static int compat_notification_large_icon_max_width = 2131165318;
		public static int notification_action_icon_size = 2131166015;
		public static int notification_action_text_size = 2131166016;
		public static int notification_big_circle_margin = 2131166017;
		public static int notification_content_margin_start = 2131166018;
		public static int notification_large_icon_height = 2131166019;
		public static int notification_large_icon_width = 2131166020;
		public static int notification_main_column_padding_top = 2131166021;
		public static int notification_media_narrow_margin = 2131166022;
		public static int notification_right_icon_size = 2131166023;
		public static int notification_right_side_padding_top = 2131166024;
		public static int notification_small_icon_background_padding = 2131166025;
		public static int notification_small_icon_size_as_large = 2131166026;
		public static int notification_subtext_size = 2131166027;
		public static int notification_top_pad = 2131166028;
		public static int notification_top_pad_large_text = 2131166029;
	}

	public static final class drawable
	{
		private drawable()
		{

		}

		public static int notification_action_background = 2131231018;
		public static int notification_bg = 2131231019;
		public static int notification_bg_low = 2131231020;
		public static int notification_bg_low_normal = 2131231021;
		public static int notification_bg_low_pressed = 2131231022;
		public static int notification_bg_normal = 2131231023;
		public static int notification_bg_normal_pressed = 2131231024;
		public static int notification_icon_background = 2131231025;
		public static int notification_template_icon_bg = 2131231027;
		public static int notification_template_icon_low_bg = 2131231028;
		public static int notification_tile_bg = 2131231029;
		public static int notify_panel_notification_icon_bg = 2131231030;
	}

	public static final class Id
	{
		private Id()
		{

		}

		public static int action_container = 2131296316;
		public static int action_divider = 2131296318;
		public static int action_image = 2131296319;
		public static int action_text = 2131296325;
		public static int actions = 2131296326;
		public static int async = 2131296374;
		public static int blocking = 2131296392;
		public static int chronometer = 2131296446;
		public static int forever = 2131296579;
		public static int icon = 2131296617;
		public static int icon_group = 2131296618;
		public static int info = 2131296632;
		public static int italic = 2131296642;
		public static int line1 = 2131296654;
		public static int line3 = 2131296655;
		public static int normal = 2131296750;
		public static int notification_background = 2131296752;
		public static int notification_main_column = 2131296753;
		public static int notification_main_column_container = 2131296754;
		public static int right_icon = 2131296893;
		public static int right_side = 2131296894;
		public static int tag_transition_group = 2131297019;
		public static int tag_unhandled_key_event_manager = 2131297020;
		public static int tag_unhandled_key_listeners = 2131297021;
		public static int text = 2131297025;
		public static int text2 = 2131297026;
		public static int time = 2131297080;
		public static int title = 2131297081;
	}

	public static final class integer
	{
		private integer()
		{

		}

		public static int status_bar_notification_info_maxnum = 2131361861;
	}

	public static final class layout
	{
		private layout()
		{

		}

		public static int notification_action = 2131493010;
		public static int notification_action_tombstone = 2131493011;
		public static int notification_template_custom_big = 2131493018;
		public static int notification_template_icon_group = 2131493019;
		public static int notification_template_part_chronometer = 2131493023;
		public static int notification_template_part_time = 2131493024;
	}

	public static final class string
	{
		private string()
		{

		}

		public static int status_bar_notification_info_overflow = 2131886621;
	}

	public static final class style
	{
		private style()
		{

		}

		public static int TextAppearance_Compat_Notification = 2131952186;
		public static int TextAppearance_Compat_Notification_Info = 2131952187;
		public static int TextAppearance_Compat_Notification_Line2 = 2131952189;
		public static int TextAppearance_Compat_Notification_Time = 2131952192;
		public static int TextAppearance_Compat_Notification_Title = 2131952194;
		public static int Widget_Compat_NotificationActionContainer = 2131952610;
		public static int Widget_Compat_NotificationActionText = 2131952611;
	}

	public static final class styleable
	{
		private styleable()
		{

		}

		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, R.attr.alpha, 2130969288 };
		public static int[] FontFamily = {
			R.attr.fontProviderAuthority,
			R.attr.fontProviderCerts,
			2130969166,
			R.attr.fontProviderFetchStrategy,
			R.attr.fontProviderFetchTimeout,
			R.attr.fontProviderPackage,
			R.attr.fontProviderQuery,
			2130969171 };
		public static int[] FontFamilyFont = {
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			R.attr.font,
			R.attr.fontStyle,
			R.attr.fontVariationSettings,
			R.attr.fontWeight,
			R.attr.ttcIndex };
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFallbackQuery = 2;
		public static int FontFamily_fontProviderFetchStrategy = 3;
		public static int FontFamily_fontProviderFetchTimeout = 4;
		public static int FontFamily_fontProviderPackage = 5;
		public static int FontFamily_fontProviderQuery = 6;
		public static int FontFamily_fontProviderSystemFontFamily = 7;
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		public static int[] GradientColor = {
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051 };
		public static int[] GradientColorItem = { 16843173, 16844052 };
	}

	public static final class xml
	{
		private xml()
		{

		}

		public static int zendesk_user_attachments = 2132082695;
	}
}
