/*
 * Settings tab whose choices live in public statics that other screens read and MyDlg1 saves. The
 * listeners write each control's change straight into its static. onResume copies the statics into
 * the controls on the first load only, since MyDlg1 fills them from storage. A time zone is kept
 * as a list index, and zoneHours is the one place that turns an index into hours, so
 * manualTimeZone and the list text agree. Every resume rewrites the labels in the current
 * language, and the first resume after resumeCount is zeroed shows a note through alertDialog.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * <code>MyDlg3</code> is the settings tab: the lunar calendar method, the time zone, daylight
 * saving and the background. The other screens read the chosen values from its statics, and
 * MyDlg1's exit button saves them to data.bin.
 */
public class MyDlg3 extends Activity {

	/** The language of this tab's texts, set by MyDlg1. */
	public static boolean FarsiFlag3 = true;
	/** 0 arithmetic, 1 astronomical, 2 Umm al-Qura; MyDlg1.getLunarCal follows it. */
	public static int lunarCalMethod = 0;
	/** Moves CLunar's hour pillar by an hour. */
	public static boolean dayLightSaveing = false;
	/** Index i of the time-zone list stands for 13 - 0.5 i hours; 19 is +3.5, CLunar's TZ. */
	public static int timeZoneSpinerIndex = 19;
	/**
	 * Kept equal to zoneHours(timeZoneSpinerIndex) by setTimeZone and the list listener; for
	 * example, index 5 gives 13 - 2.5 = 10.5.
	 */
	public static double manualTimeZone = 3.5;
	/** The fourth background sample, which RazeShoma paints with the saved gradient. */
	public static View backColor4;
	/** The text alertDialog shows. */
	public static String messageText = "";
	/** The register prompt's text, set before alertDialog4 starts. */
	public static String messageText5 = "";
	/** Counts the comings to this tab since MyDlg1 last resumed; the note shows at 0. */
	public static int resumeCount = 0;
	/**
	 * True until the first onResume has copied the statics into the controls. After that the
	 * controls are the source, and onResume leaves them alone.
	 */
	public static boolean isDlg3FirstLoad = true;

	/**
	 * Entries 0 to 52 run from +13:00 down to 13 - 26 = -13:00 in half-hour steps.
	 */
	private static final int TIME_ZONES = 53;
	/**
	 * Static so that the static setTimeZone can refill the list. It stays null until onCreate
	 * runs, which setTimeZone checks.
	 */
	private static NoTitleSpinner timeZoneCombo;

	private RadioGroup lunarMethodGroup;
	private RadioButton[] lunarMethodOption = new RadioButton[3];
	private CheckBox dayLightCheck;
	private TextView lunarMethodTitle, timeZoneTitle, backgroundTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dlg3);

		lunarMethodTitle = (TextView) findViewById(R.id.lmtc);
		timeZoneTitle = (TextView) findViewById(R.id.tzone);
		backgroundTitle = (TextView) findViewById(R.id.colorSample);
		lunarMethodGroup = (RadioGroup) findViewById(R.id.radio_group32);
		lunarMethodOption[0] = (RadioButton) findViewById(R.id.option31);
		lunarMethodOption[1] = (RadioButton) findViewById(R.id.option32);
		lunarMethodOption[2] = (RadioButton) findViewById(R.id.option33);
		dayLightCheck = (CheckBox) findViewById(R.id.button33);
		timeZoneCombo = (NoTitleSpinner) findViewById(R.id.Combo31);
		backColor4 = findViewById(R.id.color_sample4);

		lunarMethodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Finds which option carries the checked id, so an option's position in
				// lunarMethodOption is its method number. An id that belongs to no option, such as
				// -1 when the group is cleared, leaves lunarCalMethod as it was.
				for (int m = 0; m < lunarMethodOption.length; m++)
					if (lunarMethodOption[m].getId() == checkedId) lunarCalMethod = m;
			}
		});

		dayLightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				dayLightSaveing = isChecked;
			}
		});

		timeZoneCombo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The index and the hours change together here, so a saved index always gives back
				// the same zone.
				timeZoneSpinerIndex = pos;
				manualTimeZone = zoneHours(pos);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Samples 1 to 3 paint the main screen and repaint the tabs; sample 4, a colour of one's
		// own, goes through the colour picker.
		final int[] backgrounds = { R.layout.back_dlg31, R.layout.back_dlg32, R.layout.back_dlg33 };
		final int[] samples = { R.id.color_sample1, R.id.color_sample2, R.id.color_sample3 };
		for (int s = 0; s < samples.length; s++) {
			final int sample = s;
			findViewById(samples[s]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// These samples set backColorNum to 1 to 3, one more than their index in
					// backgrounds. tabColorsChanged gets the current tab's tag so that this tab is
					// repainted too.
					RazeShoma.backColorNum = sample + 1;
					RazeShoma.backgroundLayout.setBackgroundResource(backgrounds[sample]);
					RazeShoma.tabColorsChanged(RazeShoma.tabHost.getCurrentTabTag());
				}
			});
		}
		backColor4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The fourth sample only opens DialogC; this tab sets no colour for it.
				startActivity(new Intent(MyDlg3.this, DialogC.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MyDlg1.setControls1 loads the stored settings after this tab is created, so the first
		// load shows them here.
		if (isDlg3FirstLoad) {
			// Checking the group and the box fires their listeners, which write back the values
			// just read, so the statics stay unchanged.
			lunarMethodGroup.check(lunarMethodOption[lunarCalMethod].getId());
			dayLightCheck.setChecked(dayLightSaveing);
			setTimeZone();
			isDlg3FirstLoad = false;
		}
		// Runs on every resume, not only the first, so a language switch made elsewhere shows the
		// next time this tab is reached.
		setTexts();

		// Only the first visit after resumeCount is zeroed shows the note; later visits just count
		// up.
		if (resumeCount == 0) {
			if (FarsiFlag3)
				messageText = new FarsiSaz().FarsiString("\u062f\u0631 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0631\u0648\u0634 \u0645\u062d\u0627\u0633\u0628\u0647 \u062a\u0642\u0648\u06cc\u0645 \u0642\u0645\u0631\u06cc\n"
						+ "\u0645\u0646\u0637\u0642\u0647 \u0632\u0645\u0627\u0646\u06cc \u0633\u0627\u0639\u062a \u062a\u0627\u0628\u0633\u062a\u0627\u0646\u06cc \u0648 \u0631\u0646\u06af \u0632\u0645\u06cc\u0646\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.\n"
						+ "\u062f\u06a9\u0645\u0647 \u062e\u0631\u0648\u062c \u062a\u0642\u0648\u06cc\u0645 \u0627\u06cc\u0646 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0631\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0645\u06cc\u06a9\u0646\u062f.");
			else
				messageText = "Here you choose how the lunar days are calculated, the time zone, daylight saving and the background.\nThe exit button of the calendar saves these settings.";
			// alertDialog shows messageText, so the text has to be set before this start.
			startActivity(new Intent(this, alertDialog.class));
		}
		resumeCount++;
	}

	private void setTexts() {
		// The three arrays are parallel: entry v of english and farsi is the text of view v. A new
		// label needs a slot at the same index in all three.
		TextView[] views = { lunarMethodTitle, lunarMethodOption[0], lunarMethodOption[1], lunarMethodOption[2], timeZoneTitle, dayLightCheck, backgroundTitle };
		String[] english = { "Lunar calendar method", "Arithmetic (tabular)", "Astronomical", "Umm al-Qura", "Time zone", "Daylight saving time", "Background" };
		String[] farsi = { "\u0631\u0648\u0634 \u0645\u062d\u0627\u0633\u0628\u0647 \u062a\u0642\u0648\u06cc\u0645 \u0642\u0645\u0631\u06cc",
				"\u0645\u062d\u0627\u0633\u0628\u0647 \u0639\u062f\u062f\u06cc", "\u0645\u062d\u0627\u0633\u0628\u0647 \u0646\u062c\u0648\u0645\u06cc",
				"\u062a\u0642\u0648\u06cc\u0645 \u0627\u0645 \u0627\u0644\u0642\u0631\u06cc", "\u0645\u0646\u0637\u0642\u0647 \u0632\u0645\u0627\u0646\u06cc",
				"\u0633\u0627\u0639\u062a \u062a\u0627\u0628\u0633\u062a\u0627\u0646\u06cc", "\u0631\u0646\u06af \u0632\u0645\u06cc\u0646\u0647" };
		FarsiSaz farsiSaz = new FarsiSaz();
		for (int v = 0; v < views.length; v++) {
			// The app font is set in both languages, because after FarsiString the Farsi texts are
			// in its glyph codes.
			views[v].setTypeface(MyDlg1.tf);
			views[v].setText(FarsiFlag3 ? farsiSaz.FarsiString(farsi[v]) : english[v]);
		}
	}

	/**
	 * Sets manualTimeZone from timeZoneSpinerIndex and, once the screen exists, refills the
	 * time-zone list in the current language with that entry selected.
	 */
	public static void setTimeZone() {
		manualTimeZone = zoneHours(timeZoneSpinerIndex);
		// When the list does not exist yet, only manualTimeZone is updated.
		if (timeZoneCombo == null) return;
		String[] zones = new String[TIME_ZONES];
		for (int i = 0; i < TIME_ZONES; i++) zones[i] = timeZoneText(i);
		// A new adapter rebuilds every row in the current language, and setSelection then restores
		// the chosen entry.
		timeZoneCombo.setAdapter(new TimeZoneAdapter(timeZoneCombo.getContext(), zones));
		timeZoneCombo.setSelection(timeZoneSpinerIndex);
	}

	/** The hours of entry index of the time-zone list, the rule MyDlg1.setControls1 reads back. */
	private static double zoneHours(int index) {
		// Index 0 is +13, and each step is half an hour less: 19 gives 3.5 and 27 gives -0.5.
		return 13 - 0.5 * index;
	}

	/** "GMT +3:30" for index 19; in Farsi the digits and colon in the font's glyphs. */
	private static String timeZoneText(int index) {
		double hours = zoneHours(index);
		// Whole hours come from the absolute value and the minutes from parity, since the odd
		// indices are the half hours. Index 27 gives -0.5, so "-", 0 and "30" make "-0:30"; index
		// 0 gives "+13:00".
		String zone = (hours < 0 ? "-" : "+") + (int) Math.abs(hours) + ":" + (index % 2 == 0 ? "00" : "30");
		if (!FarsiFlag3) return "GMT " + zone;
		StringBuilder glyphs = new StringBuilder();
		// Farsi rows have no GMT prefix. Every character except '+' goes through
		// MyDlg1.getNewChar, including '-' and ':'.
		for (char c : zone.toCharArray()) glyphs.append(c == '+' ? c : MyDlg1.getNewChar(c));
		return glyphs.toString();
	}

	/** Rows in the app font, the selected one gold as in the other tabs' spinners. */
	private static class TimeZoneAdapter extends ArrayAdapter<String> {
		TimeZoneAdapter(Context context, String[] zones) {
			super(context, R.layout.pishgu_combo_row, zones);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, parent);
		}

		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, parent);
		}

		/**
		 * Inflates a fresh row on every call, both for the closed spinner and for its drop-down.
		 */
		private View getCustomView(int position, ViewGroup parent) {
			TextView label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.pishgu_combo_row, parent, false);
			label.setTypeface(MyDlg1.tf);
			// The highlight follows timeZoneSpinerIndex at the moment the row is drawn. The
			// selected row keeps the layout's own background, while the others get row_back.
			if (position == timeZoneSpinerIndex) {
				label.setTextColor(Color.parseColor("#ffc600"));
			} else {
				label.setBackgroundResource(R.layout.row_back);
				label.setTextColor(Color.parseColor("#c80000"));
			}
			label.setShadowLayer(2, 1, 1, Color.BLACK);
			label.setText(getItem(position));
			return label;
		}
	}
}
