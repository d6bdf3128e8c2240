/*
 * Shows a one-screen notice built from the launching intent's extras. The integer tipus picks a
 * background image and a text fragment. The message is either shown as given or wrapped into a
 * fixed greeting. Two buttons both close the activity. onCreate does all the work, and every input
 * comes from getExtras(), so the intent must carry extras.
 */
package com.evdevo.lottomonitor;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BackgroundAlertDialog extends Activity {
	  
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setBackgroundDrawableResource(R.drawable.hatter_kerekitett);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.megjatszott_onnyert);
        
        // Keys are case sensitive: "Figyelmeztetes" is read with a capital F, while the other two
        // keys are lower case.
        String	nyeremeny = this.getIntent().getExtras().getString("nyeremeny");
        int tipus = this.getIntent().getExtras().getInt("tipus");
        boolean figyelmeztetes = this.getIntent().getExtras().getBoolean("Figyelmeztetes");
        
        // This call sits in onCreate, so it runs again whenever the activity is recreated, for
        // example on rotation.
        MainActivity.vibraCustom(30);
        
        Resources  res1=getResources();
      	Drawable dwload = null; 
      	String nyertes_tipus_str = "";
        
        LinearLayout li = (LinearLayout)findViewById(R.id.linearLayout1);
        
        // Callers pass tipus 5, 6, 7, 8 or 9; each case sets the fragment inserted after the fixed
        // greeting and the matching background drawable.
        switch(tipus) {
	        case 6:
	        	nyertes_tipus_str = " a Hatoslottón!\n\n";
	        	dwload = res1.getDrawable(R.drawable.bg_hatos);
				break;
	        case 5:
	        	nyertes_tipus_str = " az Ötöslottón!\n\n";
	        	dwload = res1.getDrawable(R.drawable.bg_otos);
				break;
	        case 7:
	        	nyertes_tipus_str = " a Skandináv lottón!\n\n";
	        	dwload = res1.getDrawable(R.drawable.bg_skandinav);
				break;
	        case 8:
	        	nyertes_tipus_str = " a Jokeren!\n\n";
	        	dwload = res1.getDrawable(R.drawable.bg_joker);
				break;
	        case 9:
	        	nyertes_tipus_str = " az EuroJackpot-on!\n\n";
	        	dwload = res1.getDrawable(R.drawable.bg_eurojackpot);
				break;
	        		        		
        }
        // Alpha runs from 0 to 255, so 40 leaves the image about 16% opaque behind the text.
        dwload.setAlpha(40);
        li.setBackgroundDrawable(dwload);
        
        ImageButton btBezar = (ImageButton)findViewById(R.id.btBezar);
        Button btBezar2 = (Button)findViewById(R.id.btBezar2);
        TextView tvSzoveg = (TextView)findViewById(R.id.tvSzoveg);
        TextView dialogHeader = (TextView)findViewById(R.id.dialogheader);
        
        // A missing boolean extra reads as false and takes the greeting branch. There, each "-" in
        // nyeremeny becomes a line break, so "a-b" shows as "a" and "b" on separate lines; the
        // warning branch shows it unchanged and replaces the header.
        if(figyelmeztetes == true) {
			tvSzoveg.setText(nyeremeny);
			dialogHeader.setText("FIGYELEM!");
		}
        else
        	tvSzoveg.setText("Gratulálunk!\nNyertes szelvényt találtunk" + nyertes_tipus_str + nyeremeny.replace("-", "\n")+ "\n");
        
        btBezar.setOnClickListener(new View.OnClickListener() {
  		  @Override
  		  public void onClick(View v) {
  	
  			  BackgroundAlertDialog.this.finish();
  		  }
  		});
        
        btBezar2.setOnClickListener(new View.OnClickListener() {
  		  @Override
  		  public void onClick(View v) {
  	
  			  BackgroundAlertDialog.this.finish();
  		  }
  		});
        
        super.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
