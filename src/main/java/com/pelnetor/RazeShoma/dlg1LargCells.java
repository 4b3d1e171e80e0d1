/*
 * Shows four large text cells in a full-screen panel and reports which one the user taps through
 * MyDlg1's static fields. The cell texts and two highlight flags are static fields read only in
 * onCreate, so they must be set before the activity starts. A tap stores the cell index 0 to 3 in
 * MyDlg1.largCellListener at once and plays an animation; 300 ms later it sets MyDlg1.cellclick
 * and finishes. Back also sets cellclick but leaves the index at 100. A screen on/off receiver,
 * registered in onCreate and unregistered in onDestroy, sets the full-screen flags again when the
 * screen turns on.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class dlg1LargCells extends Activity {

private ViewFlipper mViewFlipper;
/**
 * Texts for cells lc0 to lc3; they are read once in onCreate, so changing them later does not
 * update a screen that is already open.
 */
public static String largCellText0="",largCellText1="",largCellText2="",largCellText3="";
/**
 * The today flag gives cell 0 a red background with white text, and the birthday flag swaps cell
 * 3's background to prb1 or prb11.
 */
public static boolean LargCellsTodaySign,LargCellsBirthdaySign;
private TextView LargCells0,LargCells1,LargCells2,LargCells3;
private RelativeLayout relLay;
/**
 * ScreenReceiver sets this to false on screen off and to true on screen on.
 */
public boolean wasScreenOn = true;
private BroadcastReceiver mReceiver;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	// This registration must be paired with unregisterReceiver in onDestroy; otherwise Android
    	// reports the receiver as leaked when the activity is destroyed.
    	IntentFilter filter;
    	 filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
    	    filter.addAction(Intent.ACTION_SCREEN_OFF);
    	    mReceiver = new ScreenReceiver();
    	    registerReceiver(mReceiver, filter);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
          
    	  // The no-title feature is requested before setContentView, as Android requires.
    	  requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dlg1_larg_cells);

        // All four cell listeners share this animation, and each tap plays it on the tapped cell
        // before the delayed finish.
        Animation animTranslate1=AnimationUtils.loadAnimation(this, R.anim.hyperspace_deep);
        
        mViewFlipper = (ViewFlipper) this.findViewById(R.id.flipper);
        // The same grow animation is used for entering and leaving; the showNext call below
        // triggers the entering one.
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.grow_from_middle));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.grow_from_middle));
        
        mViewFlipper.showNext();
        
        LargCells0 = (TextView)findViewById(R.id.lc0);
        LargCells0.setBackgroundResource(R.layout.corner_top_left);
        LargCells0.setTypeface(MyDlg1.tf);
       LargCells0.setText(largCellText0);
      
       LargCells0.setShadowLayer(2, 1, 1,Color.WHITE);
       LargCells0.setTextColor(Color.parseColor("#000000")); 
       LargCells0.setTextSize(35);
       // For today's cell this overrides the plain background and black text set just above; the
       // text is set again unchanged.
       if(LargCellsTodaySign){LargCells0.setBackgroundResource(R.layout.corner_top_left_red);
        LargCells0.setTextColor(Color.WHITE); 
        LargCells0.setText(largCellText0);
       }
       
       LargCells1 = (TextView)findViewById(R.id.lc1);
       LargCells1.setBackgroundResource(R.layout.corner_top_right);
       LargCells1.setTypeface(MyDlg1.tf);
       LargCells1.setText(largCellText1);
      
       LargCells1.setShadowLayer(2, 1, 1,Color.WHITE);
       LargCells1.setTextColor(Color.parseColor("#000000")); 
       LargCells1.setTextSize(35);

       LargCells2 = (TextView)findViewById(R.id.lc2);
       // API 14 (Ice Cream Sandwich) and newer get the bottom-corner backgrounds with the 3
       // suffix; older versions get the plain ones.
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
       	LargCells2.setBackgroundResource(R.layout.corner_bottom_left3);
     	else 
     LargCells2.setBackgroundResource(R.layout.corner_bottom_left);

       LargCells2.setTypeface(MyDlg1.tf);
       LargCells2.setText(largCellText2);
      
       LargCells2.setShadowLayer(2, 1, 1,Color.BLACK);
       LargCells2.setTextColor(Color.parseColor("#d6a600")); 
       LargCells2.setTextSize(35);
       
       LargCells3 = (TextView)findViewById(R.id.lc3);
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
       	LargCells3.setBackgroundResource(R.layout.corner_bottom_right3);
      	else 
      LargCells3.setBackgroundResource(R.layout.corner_bottom_right);
       
      LargCells3.setTypeface(MyDlg1.tf);
       LargCells3.setText(largCellText3);
      
       LargCells3.setShadowLayer(2, 1, 1,Color.WHITE);
       LargCells3.setTextColor(Color.parseColor("#000000")); 
       LargCells3.setTextSize(35);
       // The birthday flag replaces the cell 3 background chosen above, again picking the variant
       // by API level.
       if(LargCellsBirthdaySign){if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
       	LargCells3.setBackgroundResource(R.layout.prb1);
      	else 
      LargCells3.setBackgroundResource(R.layout.prb11);
       }




       relLay = (RelativeLayout)findViewById(R.id.largCellScreen);
       relLay.setBackgroundResource(R.layout.corner_largcells_back);
       
       // Reset on every launch to 100, outside the cell indexes 0 to 3. It stays 100 unless a cell
       // is tapped, for example when the screen is left with back.
       MyDlg1.largCellListener=100;
       LargCells0.setOnClickListener(new View.OnClickListener() {
       	 public void onClick(View v) {
       		LargCells0.startAnimation(animTranslate1);
       		 // The index is stored at once, but cellclick is set only when the delayed runnable
       		 // runs, just before finish.
       		 MyDlg1.largCellListener=0;
       		// The 300 ms delay lets the hyperspace animation play on the cell before the activity
       		// closes. Each tap in that window overwrites largCellListener, so the last tapped
       		// cell's index is the one left.
       		Handler h = new Handler();
            h.postDelayed(new Runnable() {
            	        public void run() {
            	        	MyDlg1.cellclick=true;
            	        	dlg1LargCells.this.finish();
            	        }
            	    }, 300);
       	 }
       });
       
       // Same pattern as cell 0, storing index 1; cells 2 and 3 below store 2 and 3.
       LargCells1.setOnClickListener(new View.OnClickListener() {
          	 public void onClick(View v) {
          		LargCells1.startAnimation(animTranslate1);
          		
          		MyDlg1.largCellListener=1;
          		Handler h = new Handler();
                h.postDelayed(new Runnable() {
                	        public void run() {
                	        	MyDlg1.cellclick=true;
                	        	dlg1LargCells.this.finish();
                	        }
                	    }, 300);
          	 }
          });
       LargCells2.setOnClickListener(new View.OnClickListener() {
         	 public void onClick(View v) {
         		LargCells2.startAnimation(animTranslate1);
         		
         		MyDlg1.largCellListener=2;
         		Handler h = new Handler();
                h.postDelayed(new Runnable() {
                	        public void run() {
                	        	MyDlg1.cellclick=true;
                	        	dlg1LargCells.this.finish();
                	        }
                	    }, 300);
         	 }
         });
       LargCells3.setOnClickListener(new View.OnClickListener() {
          	 public void onClick(View v) {
          		LargCells3.startAnimation(animTranslate1);
          		
          		MyDlg1.largCellListener=3;
          		Handler h = new Handler();
                h.postDelayed(new Runnable() {
                	        public void run() {
                	        	MyDlg1.cellclick=true;
                	        	dlg1LargCells.this.finish();
                	        }
                	    }, 300);
          	 }
          });

   } //oncreate

@Override
public void onBackPressed() {
    // closes without calling super, marking the cell view as handled
	MyDlg1.cellclick=true;
// largCellListener is not touched here, so it keeps the 100 set in onCreate.
dlg1LargCells.this.finish();
}

@Override
protected void onDestroy() {
	// Pairs with registerReceiver in onCreate; unregistering a receiver that was never registered
	// throws IllegalArgumentException.
	unregisterReceiver(mReceiver);
	super.onDestroy();
}

    /**
     * Being an inner, non-static class, it can reach this activity's window and its wasScreenOn
     * field.
     */
    public class ScreenReceiver extends BroadcastReceiver {
    	 @Override
    	 public void onReceive(Context context, Intent intent) {
    		 if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
    			 wasScreenOn = false;
    		 } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
    			 // When the screen turns back on, the full-screen flags are applied again to this
    			 // activity's window.
    			 dlg1LargCells.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);	 
    			 dlg1LargCells.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    			 wasScreenOn = true;
    		 }
    	 }
    }

    /**
     * Builds an HTML body from five lines. The first two are passed through MyDlg1.FarsiConverter
     * and the last three are inserted as given, so markup in them is interpreted. setLines(5)
     * sizes the view for exactly those lines.
     */
    public void alert(String alertStringF1,String alertStringF2,String alertStringL1,String alertStringL2,String alertStringL3)
    {
    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
   
    TextView t_view = new TextView(getApplicationContext()); 
    t_view.setTypeface(MyDlg1.tf);
    t_view.setBackgroundResource(R.layout.corner_button21);
    t_view.setTextColor(Color.argb(255, 0,0,0));
    t_view.setLines(5);
    t_view.setGravity(Gravity.CENTER_HORIZONTAL);
    // Example: with F meaning MyDlg1.FarsiConverter, lines "a", "b", "x", "y", "z" become F(a)<br
    // />F(b)<br />x<br />y<br />z, which Html.fromHtml renders as five lines.
    t_view.setText(Html.fromHtml(MyDlg1.FarsiConverter(alertStringF1)+"<br />"+MyDlg1.FarsiConverter(alertStringF2)+"<br />"+alertStringL1+"<br />"+alertStringL2+"<br />"+alertStringL3));
    
    
    alertbox.setView(t_view);

    // set a neutral button with an empty listener
    alertbox.setNeutralButton("OK",new DialogInterface.OnClickListener() {

                // The empty body means pressing OK only dismisses the dialog, which AlertDialog
                // buttons do by default.
                public void onClick(DialogInterface arg0, int arg1) {
                }
        });


        alertbox.show();

}
/**
 * Shows alertString as a plain dialog message with an Ok button that only dismisses it.
 */
public void alert(String alertString)
{
AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

alertbox.setMessage(alertString);	

// set a neutral button with an empty listener
alertbox.setNeutralButton("Ok",new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
            }
    });


    alertbox.show();

}
public void alert(int alertInteger )
{
AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

// String concatenation turns the int into its decimal text; for example, -7 is shown as "-7".
alertbox.setMessage(""+alertInteger);

// set a neutral button with an empty listener
alertbox.setNeutralButton("Ok",new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface arg0, int arg1) {
            }
    });


    alertbox.show();

}
}
