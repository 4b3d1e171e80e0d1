/*
 * Full-screen prompt showing images and help text in Farsi or English, chosen by
 * MyDlg1.isFarsiSet, with yes and no buttons. 300 ms after creation it starts Scroll1 once. On
 * release, after 300 ms, yes opens MyDlg5 and closes the prompt, and no only closes it. Button
 * images come from MyDlg3.FarsiFlag3 at start and from MyDlg2.FarsiFlag2 while touched.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Dlg1ComboMess extends Activity {
	public TextView messageTextBox, messText0;
	public  ImageView mImage;
	public static Button btnm1, btnm2;
	/**
	 * Set once Scroll1 has been started, so the delayed launch runs at most once per instance.
	 */
	private boolean finish = false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window flags and the no-title request come before setContentView, which
		// requestWindowFeature requires.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg1_combo_mess);
        
        // mImage is reused: once both images are set it refers to test_image1.
        mImage = (ImageView)findViewById(R.id.test_image);
        if(MyDlg1.isFarsiSet)
            mImage.setImageResource(R.drawable.year_f); 
        else
            mImage.setImageResource(R.drawable.year_e);

        mImage = (ImageView)findViewById(R.id.test_image1);
        if(MyDlg1.isFarsiSet)
            mImage.setImageResource(R.drawable.cell_f); 
        else
            mImage.setImageResource(R.drawable.cell_e);
        
        
        messText0= (TextView) findViewById(R.id.messTxt0);
	    messText0.setTypeface(MyDlg1.tf);
		if (MyDlg1.isFarsiSet) {
		    // Html.fromHtml turns each <br /> into a line break; the Farsi pieces pass through
		    // MyDlg1.FarsiConverter before they are joined.
		    messText0.setText(Html.fromHtml(MyDlg1.FarsiConverter("\ufe97\ufeee\ufebf\ufef4\ufea2 \ufe8d\ufef3\ufee6 \ufebb\ufed4\ufea4\ufeea \ufe91\ufeea \ufeb7\ufeae\ufea1 \ufeaf\ufef3\ufeae")+"<br />"+MyDlg1.FarsiConverter("\ufe8d\ufeb3\ufe96 \ufe91\ufeae\ufe8d\ufeef \ufed3\ufecc\ufe8e\ufedd \ufeb7\ufeaa\ufee5 \ufe8d\ufef3\ufee6 \ufe8d\ufee3\ufedc\ufe8e\ufee7\ufe8e\ufe95")+"<br />"+MyDlg1.FarsiConverter("\ufedf\ufec4\ufed4\ufe8e \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa.")+"<br />"+"<br />"+MyDlg1.FarsiConverter("\ufe81\ufef3\ufe8e \ufee3\ufe8e\ufef3\ufee0\ufef4\ufeaa \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa?") ));
		}    
		else {
		    messText0.setText(Html.fromHtml("What is in this page is summarized below:<br />To activate this page please register<br /><br />Do you like to register?"));		    
		}

		btnm1 = (Button) findViewById(R.id.button_ok_comb);	
		btnm2 = (Button) findViewById(R.id.button_no_comb);
		
		// Scroll1 starts on top of this screen 300 ms after creation without finishing it, so this
		// prompt remains beneath it in the back stack.
		new Handler().postDelayed(new Runnable(){
			public void run() {
				if (!finish){
					Intent myIntent = new Intent(Dlg1ComboMess.this, Scroll1.class);
					Dlg1ComboMess.this.startActivity(myIntent);
					finish = true;
				}
			}   
		}, 300);
		
		// The starting yes/no images follow MyDlg3.FarsiFlag3, not isFarsiSet.
		if (MyDlg3.FarsiFlag3) { btnm1.setBackgroundResource(R.drawable.yes_f1);btnm2.setBackgroundResource(R.drawable.no_f1);} else { btnm1.setBackgroundResource(R.drawable.yes_e1);btnm2.setBackgroundResource(R.drawable.no_e1); }

		messageTextBox = (TextView)findViewById(R.id.messTxt);
		messageTextBox.setTypeface(MyDlg1.tf);		
			if (MyDlg1.isFarsiSet) {
			    messageTextBox.setText(Html.fromHtml(MyDlg1.FarsiConverter("\ufe8d\ufee7\ufe98\ufea8\ufe8e\ufe8f \ufeb3\ufe8e\ufedd \ufeeb\ufee4\ufeae\ufe8d\ufee9 \ufe91\ufe8e \ufee7\ufee4\ufe8e\ufef3\ufeb6 \ufee7\ufe8e\ufee1")+"<br />"+MyDlg1.FarsiConverter("\ufea3\ufef4\ufeee\ufe8d\ufee5 \ufee3\ufee8\ufeb4\ufeee\ufe8f \ufe91\ufeea \ufeeb\ufeae \ufeb3\ufe8e\ufedd \ufeed \ufe8d\ufee7\ufe98\ufea8\ufe8e\ufe8f")+"<br />"+MyDlg1.FarsiConverter("\ufee3\ufe8e\ufee9 \ufeeb\ufee4\ufeae\ufe8d\ufee9 \ufe91\ufe8e \ufee7\ufee4\ufe8e\ufef3\ufeb6 \ufeb3\ufee4\ufe92\ufede")+"<br />"+ MyDlg1.FarsiConverter("\ufeeb\ufeae \ufee3\ufe8e\ufee9") ));
			}else {
			    messageTextBox.setText(Html.fromHtml("Year selection with its zodiac sign<br />Month selection with its birthstone<br />"));
			}
    		
			// messageTextBox is reassigned, so after onCreate it refers to messTxt1.
			messageTextBox = (TextView)findViewById(R.id.messTxt1);
			messageTextBox.setTypeface(MyDlg1.tf);		
			if (MyDlg1.isFarsiSet) {
			    messageTextBox.setText(Html.fromHtml(MyDlg1.FarsiConverter("\ufed7\ufe8e\ufe91\ufee0\ufef4\ufe98\ufeec\ufe8e\ufeef \ufeb3\ufb95\ufe8e\ufee7\ufeea \ufea7\ufe8e\ufee7\ufeea\ufeeb\ufe8e\ufeef \ufe97\ufed8\ufeee\ufef3\ufee2:") +"<br />"+"<br />"+MyDlg1.FarsiConverter("\ufed7\ufeae\ufe8d\ufead \ufea9\ufe8d\ufea9\ufee5 \ufe97\ufebc\ufeee\ufef3\ufead \ufea9\ufead \ufead\ufeed\ufeaf \ufea9\ufedf\ufea8\ufeed\ufe8d\ufee9 \ufe91\ufe8e") +"<br />"+MyDlg1.FarsiConverter("\ufedb\ufee0\ufef4\ufeda \ufe91\ufeae \ufead\ufeed\ufeef \ufea7\ufe8e\ufee7\ufeea \ufead\ufeed\ufeaf \ufee3\ufef4\ufefc\ufea9\ufeef \ufeed")
			    		+"<br />"+MyDlg1.FarsiConverter("\ufee3\ufeb8\ufe8e\ufeeb\ufeaa\ufee9 \ufe81\ufee5 \ufe91\ufe8e \ufedb\ufee0\ufef4\ufeda \ufe91\ufeae \ufead\ufeed\ufeef \ufecb\ufefc\ufee3\ufe96") +"<br />"+MyDlg1.FarsiConverter("\ufe81\ufe91\ufef0 \ufef3\ufe8e \ufee7\ufe8d\ufead\ufee7\ufea0\ufef0 \ufedb\ufeea  \ufe8d\ufeaf \ufe8d\ufea7\ufe98\ufebc\ufe8e\ufeb9 \ufe97\ufebc\ufeee\ufef3\ufeae") +"<br />"+MyDlg1.FarsiConverter("\ufea9\ufead \ufea7\ufe8e\ufee7\ufeea \ufead\ufeed\ufeaf \ufed7\ufee4\ufeae\ufeef \ufec7\ufe8e\ufeeb\ufeae \ufee3\ufef4\ufeb8\ufeee\ufea9")
			    		+"<br />"+"<br />"+MyDlg1.FarsiConverter("\ufee3\ufeb8\ufe8e\ufeeb\ufeaa\ufee9 \ufeb7\ufea8\ufebc\ufef4\ufe96 \ufeb7\ufee8\ufe8e\ufeb3\ufef0  \ufeeb\ufeae \ufed3\ufeae\ufea9 \ufe91\ufe8e") + "<br />" + MyDlg1.FarsiConverter("\ufedb\ufee0\ufef4\ufeda \ufead\ufeed\ufeef \ufea7\ufe8e\ufee7\ufeea \ufead\ufeed\ufeaf \ufb7c\ufef4\ufee8\ufef0 \ufee3\ufeae\ufe91\ufeee\ufec1") + "<br />" + MyDlg1.FarsiConverter("\ufe91\ufeea \ufe97\ufe8e\ufead\ufef3\ufea6 \ufe97\ufeee\ufedf\ufeaa \ufeeb\ufeae \ufed3\ufeae\ufea9.") ));
			}
			else {
			   messageTextBox.setText(Html.fromHtml("Easy to find - just one single touch:<br /><br />Touch the chinese day cell to see The Four Pilars of the same day.<br />Touch gregorian day cell to assign a picture to the same day as your favorit occasion.<br />Touch the blue or red sign that appears in lunar day cell as you assign the day of a month to a particular occasion to see the picture."));
			}				    		

    		
        // ACTION_DOWN shows the pressed image, and ACTION_UP restores it and schedules the move to
        // MyDlg5. Other actions, such as moves, reach only myClickHandler.
        btnm1.setOnTouchListener(new OnTouchListener() {
    		  @Override
    		  public boolean onTouch(View v, MotionEvent event) { 
    		    if (event.getAction() == MotionEvent.ACTION_DOWN) {
    				if (MyDlg2.FarsiFlag2) { btnm1.setBackgroundResource(R.drawable.yes_f2);} else { btnm1.setBackgroundResource(R.drawable.yes_e2); }
    		    } else if (event.getAction() == MotionEvent.ACTION_UP) {
    				// The image is restored before the delay, so the button looks released during
    				// the 300 ms wait.
    				if (MyDlg2.FarsiFlag2) { btnm1.setBackgroundResource(R.drawable.yes_f1);} else { btnm1.setBackgroundResource(R.drawable.yes_e1); }
					new Handler().postDelayed(new Runnable(){
						public void run() {
							// A second release within 300 ms finds the screen already finishing.
							if (isFinishing()) return;
							Intent myIntent = new Intent(Dlg1ComboMess.this, MyDlg5.class);
							startActivity(myIntent);
							// finish closes this prompt, so back from MyDlg5 does not land on it.
							finish();
						}   
					}, 300);
			    }
    		    myClickHandler(v);
    		    // Returning true consumes the whole gesture, so this listener, not a click
    		    // listener, drives the button.
    		    return true;
    		  }
    		  });

        
        // The no button only closes this screen, 300 ms after release; each release schedules its
        // own finish call.
        btnm2.setOnTouchListener(new OnTouchListener() {
  		  @Override
  		  public boolean onTouch(View v, MotionEvent event) { 
  		    if (event.getAction() == MotionEvent.ACTION_DOWN) {
  				if (MyDlg2.FarsiFlag2) { btnm2.setBackgroundResource(R.drawable.no_f2);} else { btnm2.setBackgroundResource(R.drawable.no_e2); }
  		    } else if (event.getAction() == MotionEvent.ACTION_UP) {
  				if (MyDlg2.FarsiFlag2) { btnm2.setBackgroundResource(R.drawable.no_f1);} else { btnm2.setBackgroundResource(R.drawable.no_e1); }
				new Handler().postDelayed(new Runnable(){
					public void run() {
						finish();
					}   
				}, 300);
  		    }
  		    myClickHandler(v);
  		    return true;
  		  }
  		  });

	}

	/**
	 * Called with the button for every touch event; it has no body, so the listeners' own branches
	 * carry all the behavior.
	 */
	public void myClickHandler(View view) {
	}
	
}
