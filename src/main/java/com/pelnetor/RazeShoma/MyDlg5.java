/*
 * An activity that shows a full-screen registration screen with a device code and two buttons.
 * onCreate sets window flags, fills the labels with text from MyDlg1.FarsiConverter, and builds
 * the code from codeCombination passed through Coding. Each button's touch listener swaps its
 * drawable on press and release, then hands the view to myClickHandler. After 300 ms,
 * myClickHandler either closes the activity or opens a web page and then closes.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MyDlg5 extends Activity {
	public TextView deviceCode;
	public TextView messageTextBoxF;
	public TextView messageTextBoxL;
	public TextView messageTextBoxL2;

	/**
	 * These are static so the anonymous listeners can reach them through the class. They hold the
	 * views of the most recently created instance.
	 */
	public static Button btnm1, btnm2;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws, so the window
		// setup comes first.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.my_dlg5);
		btnm1 = (Button) this.findViewById(R.id.button_ok);
		btnm2 = (Button) this.findViewById(R.id.web);
		btnm2.setTypeface(MyDlg1.tf);
		btnm2.setText(MyDlg1.FarsiConverter("\ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufe8d\ufeaf \ufec3\ufeae\ufef3\ufed5 \ufe8d\ufef3\ufee8\ufe98\ufeae\ufee7\ufe96") + "\n"
				+ MyDlg1.FarsiConverter("\ufea9\ufeb3\ufe98\ufb95\ufe8e\ufee9 \ufeb7\ufee4\ufe8e") + "\n" + "Registration Through\ndevice's Internrt");
		btnm1.setBackgroundResource(R.drawable.ok1);
		messageTextBoxF = (TextView) this.findViewById(R.id.MessF);
		messageTextBoxF.setTypeface(MyDlg1.tf);
		messageTextBoxF.setTextColor(Color.parseColor("#ff000000"));
		messageTextBoxF.setShadowLayer(2, 1, 1, Color.WHITE);
		messageTextBoxF.setText(Html.fromHtml(
				MyDlg1.FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufed3\ufecc\ufe8e\ufedd \ufeb7\ufeaa\ufee5 \ufe97\ufee4\ufe8e\ufee1 \ufe8d\ufee3\ufedc\ufe8e\ufee7\ufe8e\ufe95") + "<br />"
						+ MyDlg1.FarsiConverter("\ufee7\ufeae\ufee1 \ufe8d\ufed3\ufeb0\ufe8d\ufead \ufedf\ufec4\ufed4\ufe8e \ufe91\ufe8e \ufe8d\ufead\ufe9f\ufe8e\ufe80 \ufe91\ufeea \ufeb3\ufe8e\ufef3\ufe96") + "<br />"
						+ "<FONT COLOR='#ff0000'>www.vendor.example</FONT>" + "<br />"
						+ MyDlg1.FarsiConverter("\ufeed\ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufeaa \ufeaf\ufef3\ufeae \ufead\ufe8d \ufe8d\ufead\ufeb3\ufe8e\ufedd \ufed3\ufeae\ufee3\ufe8e\ufe8b\ufef4\ufeaa")));

		messageTextBoxL = (TextView) this.findViewById(R.id.MessL);
		messageTextBoxL.setTypeface(MyDlg1.tf);

		messageTextBoxL.setTextColor(Color.parseColor("#ff000000"));
		messageTextBoxL.setShadowLayer(2, 1, 1, Color.WHITE);
		messageTextBoxL.setText(
				Html.fromHtml("To activated please go through registration process, above code is to be sent via site, <br /> <FONT COLOR='#ff0000'>www.vendor.example</FONT>"));

		deviceCode = (TextView) findViewById(R.id.content);
		deviceCode.setTypeface(MyDlg1.tf);
		deviceCode.setShadowLayer(2, 1, 1, Color.BLACK);
		// The shown code has the form: Coding output, a dash, the platform SDK level, then the
		// letters RA.
		deviceCode.setText(Coding(codeCombination()) + "-" + Build.VERSION.SDK_INT + "RA");

		btnm1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					MyDlg5.btnm1.setBackgroundResource(R.drawable.ok2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					MyDlg5.btnm1.setBackgroundResource(R.drawable.ok1);

				}
				// myClickHandler runs for every touch event this listener receives, including
				// ACTION_DOWN. Returning true consumes the event, so no separate click callback
				// fires.
				myClickHandler(v);
				return true;
			}

		});
		btnm2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					MyDlg5.btnm2.setBackgroundResource(R.drawable.web1);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// This button uses web1 while pressed and web2 when released, the reverse
					// naming of the ok drawables.
					MyDlg5.btnm2.setBackgroundResource(R.drawable.web2);

				}
				myClickHandler(v);
				return true;
			}

		});
	}

	// closes the dialog or opens the registration page after a short delay
	public void myClickHandler(View view) {

		switch (view.getId()) {
		case R.id.button_ok: {
			// The Handler is bound to the thread running this listener, which here is the UI
			// thread. finish is therefore called on that thread 300 ms later.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 300);

			break;
		}
		case R.id.web: {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					
					// ACTION_VIEW hands the URI to whichever app handles it, and this activity
					// then finishes.
					Uri uri = Uri.parse("http://www.vendor.example/RMobile.aspx");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					finish();
				}
			}, 300);
			break;
		}
		}
	}

	// device id plus a number built from the build property lengths
	private String codeCombination() {
		final TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Long.parseLong below requires this id to be all decimal digits; otherwise it throws
		// NumberFormatException, which nothing here catches.
		String szImei = tManager.getDeviceId();

		// Each Build string contributes one digit, its length mod 10, giving ten digits. For
		// example, a BOARD of length 12 adds 2. A leading 0 disappears when parsed.
		String m_szDevIDShort = "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
				(Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
				+ (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
				+ (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10);

		long l = Long.parseLong(m_szDevIDShort, 10);
		long dum = Long.parseLong(szImei, 10);
		// The two numbers are added arithmetically, not concatenated, and the sum is returned as
		// decimal text.
		return String.valueOf(l + dum);

	}

	private String Coding(String recievedStr) {
		String Dummy = "";
		int rcvStrLen = recievedStr.length();
		// Inputs shorter than 15 characters are padded with 0, 1, 2 and so on. For example, length
		// 12 gets "012" appended. At most ten digits are added, so an input shorter than 5
		// characters stays under 15.
		if (rcvStrLen < 15) {
			for (int j = 0; j < (15 - rcvStrLen); j++) {
				if (j <= 9) {
					recievedStr = recievedStr + String.valueOf(j);
				} else {
					break;
				}
			}
		}

		for (int i = 0; i < recievedStr.length(); i++) {
			// Every character must be a digit. Digits 0, 3, 6 and 9 become the letters A, D, G and
			// J (65 plus the digit). Other digits d become the character for 9 minus d, since '9'
			// minus an int yields that character's code; for example 1 becomes '8' and 4 becomes
			// '5'.
			int intDum = Integer.valueOf(String.valueOf(recievedStr.charAt(i)));
			if (intDum % 3 == 0) {
				Dummy = Dummy + String.valueOf((char) (intDum + 65));
			} else {
				Dummy = Dummy + String.valueOf((char) ('9' - intDum));
			}

		}
		return Dummy;
	}
}
