/*
 * Lets the user choose up to seven numbers for one lottery game type, read from the launching
 * intent as a value from 5 to 9, and lists the draw rows that getNyertesSorokJava returns for
 * them, colouring the numbers that match. onCreate restores the saved numbers for the type, sets
 * the valid range and which fields are visible, runs the first query and wires the buttons.
 * Tapping a number field opens the picker dialog built by getNumber, which checks range and
 * duplicates and then sorts the fields. The filter button rebuilds the shared keresettSzamok list,
 * saves it and swaps in a new cursor and adapter; SajatSimpleCursorAdapter reads that same list
 * and cursor to draw and colour each row. Tapping a row opens dialogNyeroszam with that draw's
 * winning numbers and prize tiers.
 */
package com.evdevo.lottomonitor;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ListActivity supplies the list view, setListAdapter and the onListItemClick callback that the
 * code below relies on.
 */
public class GyorskeresActivityJava extends ListActivity{
	static final String LOG_TAG = "debugger";
	/**
	 * Built at field initialisation with this activity as context, but it is only opened in
	 * onCreate, so every query must come after that open() call; onDestroy closes it.
	 */
	DBAdapter_SzerencseMoncsi dbGyorsKereso = new DBAdapter_SzerencseMoncsi(this);
	SimpleCursorAdapter mAdapter;
	/**
	 * to5 and columns5 are parallel arrays of eleven entries: the cursor column named at index i
	 * of columns5 is bound to the view id at index i of to5, so both arrays must keep the same
	 * length and order.
	 */
	int 	to5[] = 		{R.id.tipus, R.id.ev, R.id.het, R.id.huzasDatum, R.id.szam1,R.id.szam2,R.id.szam3,R.id.szam4,R.id.szam5,R.id.szam6,R.id.szam7 };															
	String 	columns5[] = 	{"TALALATSZOV",		"EV",			"HET",		"HUZASDATUM",		"NYERO1",		"NYERO2",		"NYERO3",		"NYERO4",		"NYERO5",		"NYERO6", "NYERO7"};
	/**
	 * Parsed search numbers, one slot per number field; onCreate fills the first five from the
	 * fields and slots 5 and 6 only for the types that show those fields.
	 */
	int[] keresett = new int[7];
	TextView etSz1,etSz2,etSz3,etSz4,etSz5,etSz6,etSz7;
	TextView  tvHeader,szam6header,szam7header,huzasDatum,huzasDatumHeader;
	ListView lv;
	Cursor nyertesRekordok;
	private Cursor cursorNyero;
	ImageView btInfo,btFilter,btVissza;
	/**
	 * type selects the game (5 to 9) for every switch in this class; min and max are the inclusive
	 * range offered by the picker for number fields 1 to 5, and for fields 6 and 7 too except with
	 * type 9.
	 */
	int type,min,max;
	/**
	 * Shared by the up, down and text listeners of the picker dialog; getNumber resets it to 0
	 * each time a dialog opens.
	 */
	int tempValt=0;		
	/**
	 * The value the picker's OK button commits; it holds the last in-range value that was typed or
	 * stepped to, or 0 after text that fails to parse.
	 */
	int pickerAktValue=0;
	/**
	 * The searched numbers as text, in field order, with 5, 6, 7, 6 or 7 entries for types 5 to 9.
	 * getView uses its size to decide how many number columns to fill and its values for
	 * colouring, so it must be rebuilt before a new adapter is set.
	 */
	ArrayList<String> keresettSzamok = new ArrayList<String>();
	private AdView adView;
	/**
	 * Only set for type 9: max2 is the upper bound used by the picker for fields 6 and 7.
	 */
	private int max1,max2;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		 // If the intent carries no extras, getExtras() returns null, the exception is caught and
		 // type stays 5; if extras exist without the key, Bundle.getInt returns 0, which falls
		 // into the default branches below.
		 type = 5; 
		try {
			type = intent.getExtras().getInt("tipus"); 	
			}
		catch(Exception e)
			{		
			Log.d(LOG_TAG, "****** LOG getInt(tipus) exception:" + e.getMessage());
			}
		// Opened before setContentView and before the first query on the next lines; every cursor
		// in this class comes from this adapter.
		dbGyorsKereso.open();
		setContentView(R.layout.otos_quick_java);
		etSz1=(TextView)findViewById(R.id.etSz1);
		etSz2=(TextView)findViewById(R.id.etSz2);
		etSz3=(TextView)findViewById(R.id.etSz3);
		etSz4=(TextView)findViewById(R.id.etSz4);
		etSz5=(TextView)findViewById(R.id.etSz5);
		etSz6=(TextView)findViewById(R.id.etSz6);
		etSz7=(TextView)findViewById(R.id.etSz7);
		tvHeader = (TextView) findViewById(R.id.tvHeader);
		szam6header = (TextView) findViewById(R.id.szam6);
		szam7header = (TextView) findViewById(R.id.szam7);
		huzasDatumHeader  = (TextView) findViewById(R.id.huzasdatumHeader);
		huzasDatum = (TextView) findViewById(R.id.huzasDatum);
		
		// Seven slots whatever the type, so the loops and index reads below never go out of bounds
		// even for five-number games.
		int keresettLoaded[] = new int[7];						// betöltött keresett számok
		
		// Saved numbers are kept per type; with none saved the fields start at 1 to 7.
		if(MainActivity.isDefaultSearchNumbersExists(type))
			{			
			keresettLoaded = MainActivity.loadDefaultSearchNumbers( type);		// betöltjük a defaultot		
			}
		else
			for ( int i = 0 ; i<7;i++)							// ha nincs mentés akkor alapajpult beállítások vannak
				keresettLoaded [i] = i+1;
		// All seven fields are filled even when some are hidden later, so the picker's OK handler
		// can always parse all seven fields without failing.
		etSz1.setText(Integer.toString(keresettLoaded[0]));
		etSz2.setText(Integer.toString(keresettLoaded[1]));
		etSz3.setText(Integer.toString(keresettLoaded[2]));
		etSz4.setText(Integer.toString(keresettLoaded[3]));
		etSz5.setText(Integer.toString(keresettLoaded[4]));
		etSz6.setText(Integer.toString(keresettLoaded[5]));
		etSz7.setText(Integer.toString(keresettLoaded[6]));
		
		
		// Only the first five are parsed here; slots 5 and 6 depend on the type and are parsed
		// inside the switch below.
		try{
			keresett[0] = Integer.parseInt(etSz1.getText().toString());
			keresett[1] = Integer.parseInt(etSz2.getText().toString());
			keresett[2] = Integer.parseInt(etSz3.getText().toString());
			keresett[3] = Integer.parseInt(etSz4.getText().toString());
			keresett[4] = Integer.parseInt(etSz5.getText().toString());
			}
		catch (NumberFormatException e)	{	e.printStackTrace();}
		// Sets the header, hides the fields the game does not use and fixes the range the picker
		// enforces for this type.
		switch(type)
			{		
			case 5:
				tvHeader.setText("Ötös keres");
				szam6header.setVisibility(View.GONE);
				szam7header.setVisibility(View.GONE);
				etSz6.setVisibility(View.GONE);
				etSz7.setVisibility(View.GONE);				
				// Range 1 to 90; the picker prompt shows it as "1 - 90" and the up button wraps 90
				// back to 1.
				min=1;max=90;
				break;				
			case 6:
				tvHeader.setText("Hatos keres");
				szam6header.setVisibility(View.VISIBLE);
				szam7header.setVisibility(View.GONE);
				etSz7.setVisibility(View.GONE);				
				min=1;max=45;
				// The field text was set from an int above, so this parse has no try block.
				keresett[5] = Integer.parseInt(etSz6.getText().toString());
				break;
			case 7:
				tvHeader.setText("Skandináv keres");
				szam6header.setVisibility(View.VISIBLE);
				szam7header.setVisibility(View.VISIBLE);
				min=1;max=35;								
				keresett[5] = Integer.parseInt(etSz6.getText().toString());
				keresett[6] = Integer.parseInt(etSz7.getText().toString());

				break;
			case 8:
				tvHeader.setText("Joker keres");
				szam6header.setVisibility(View.VISIBLE);
				szam7header.setVisibility(View.GONE);
				etSz7.setVisibility(View.GONE);				
				// Range 0 to 9, so each field holds one digit; duplicates are allowed for this
				// type in the OK handler.
				min=0;max=9;
				keresett[5] = Integer.parseInt(etSz6.getText().toString());
				break;
			case  9:
				tvHeader.setText("EuroJackpot keres");
				szam6header.setVisibility(View.VISIBLE);
				szam7header.setVisibility(View.VISIBLE);
				min=1;
				// max (50) limits fields 1 to 5; fields 6 and 7 use max2 (12) through their own
				// click handlers, for example a picker on field 6 offers 1 to 12.
				max = 50; 
				max1 = 50;											// 5+2 számmező: az 5 szám felső határa
				max2 = 12;											// 5+2 számmező: a 2 szám felső határa
				
				keresett[5] = Integer.parseInt(etSz6.getText().toString());
				keresett[6] = Integer.parseInt(etSz7.getText().toString());
				// Red marks the two fields that are checked and sorted separately from the first
				// five.
				etSz6.setTextColor(Color.RED);						// mindkét második számnál
				etSz7.setTextColor(Color.RED);
				
				break;
			default:
				break;		
			}
		
		// Cleared first so the list holds exactly one entry per visible field; this same list is
		// rebuilt by the filter button.
		keresettSzamok.clear();
		keresettSzamok.add(etSz1.getText().toString());keresettSzamok.add(etSz2.getText().toString());keresettSzamok.add(etSz3.getText().toString());keresettSzamok.add(etSz4.getText().toString());keresettSzamok.add(etSz5.getText().toString());
		// Adds the fields beyond the fifth: one for types 6 and 8, two for types 7 and 9, none
		// otherwise, giving sizes 6, 6, 7 and 7 against the base of 5.
		switch(type)
			{		
			case 6:
				keresettSzamok.add(etSz6.getText().toString());
				break;
			case 7:
				keresettSzamok.add(etSz6.getText().toString());	keresettSzamok.add(etSz7.getText().toString());
				break;
			case 8:
				keresettSzamok.add(etSz6.getText().toString());
				break;
			case 9:
				keresettSzamok.add(etSz6.getText().toString());	keresettSzamok.add(etSz7.getText().toString());
				break;
			default:
				break;
			}
		
		// Sized from the list, so a type 9 search passes seven ints; if a parse fails, the
		// remaining slots stay 0.
		int[] keresettSzamokInt = new int[this.keresettSzamok.size()];
		try{
			for(int i=0;i<this.keresettSzamok.size();i++)
				keresettSzamokInt[i]=Integer.parseInt(this.keresettSzamok.get(i));
			}
		catch (NumberFormatException e)	{	e.printStackTrace();}
		
		// First load of the list cursor; the type and the searched numbers are the only inputs
		// that vary between calls.
		nyertesRekordok = dbGyorsKereso.getNyertesSorokJava(type,  1957, 1, 10000, keresettSzamokInt);
		
		
		adView =  (AdView) findViewById(R.id.adView);
		 
		// With the pro flag set, the ad view is hidden and no ad request is made.
		if (MainActivity.APP_PRO_VERSION)		// PRO verzió nem hirdet!
			{ 
			adView.setVisibility(View.GONE);
			}
		else
			{
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest;
			
			// In the test build a request configuration with a test device id is installed
			// globally on MobileAds before the request is built; both branches then build the same
			// plain request.
			if (MainActivity.TESZT_VERZIO) 
				{				
				 RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
			        .setTestDeviceIds(Arrays.asList("9044FCC2EF0FD9ED4B654ED7A491F41F"))
			        .build();
			    MobileAds.setRequestConfiguration(requestConfiguration);
				 adRequest = new AdRequest.Builder().build();
				}
			else adRequest = new AdRequest.Builder().build();
			
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
			}
		
		
		// Header image buttons for info, re-running the search and going back.
		btInfo = (ImageView)findViewById(R.id.btInfo);
		btFilter = (ImageView)findViewById(R.id.btFilter);
		btVissza = (ImageView)findViewById(R.id.btVissza);
		
		// Keeps the display on while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);					

		 // A SajatSimpleCursorAdapter elkészítése
         mAdapter =new SajatSimpleCursorAdapter(this,R.layout.otos_row_quick,
        		 nyertesRekordok,columns5,
                            to5);

         // Kapcsolás a ListView-hoz, valamint az adapter beállítása
         setListAdapter(mAdapter);

		
			// Vibrates briefly and opens the about screen.
			btInfo.setOnClickListener(new OnClickListener() 
			{ 		
				@Override
				public void onClick(View v) 
					{  	
					MainActivity.vibraCustom(30);									// rezges, ms
					about();
					}
			});
		
			btFilter.setOnClickListener(new OnClickListener() 
			{ 
				@Override
				public void onClick(View v) 
				{  	
				MainActivity.vibraCustom(30);									// rezges, ms
				// Reads the fields again because the picker only changes the field texts; the list
				// is not requeried until this button is pressed.
				keresettSzamok.clear();				
				keresettSzamok.add(etSz1.getText().toString());keresettSzamok.add(etSz2.getText().toString());keresettSzamok.add(etSz3.getText().toString());keresettSzamok.add(etSz4.getText().toString());keresettSzamok.add(etSz5.getText().toString());
				switch(type)
				{		
				case 6:
					keresettSzamok.add(etSz6.getText().toString());
					break;
				case 7:
					keresettSzamok.add(etSz6.getText().toString());	keresettSzamok.add(etSz7.getText().toString());
					break;
				case 8:
					keresettSzamok.add(etSz6.getText().toString());
					break;
				case 9:
					keresettSzamok.add(etSz6.getText().toString());	keresettSzamok.add(etSz7.getText().toString());
					break;
				default:
					break;
				}
										
				// Same text-to-int conversion as in onCreate; a parse failure leaves the later
				// slots at 0.
				int[] keresettSzamokInt = new int[keresettSzamok.size()];
				try
					{
					for(int i=0;i<keresettSzamok.size();i++)
						keresettSzamokInt[i]=Integer.parseInt(keresettSzamok.get(i));
					} catch (NumberFormatException e)	{	e.printStackTrace();}
				// Saved before the new query, so the next start of this activity with the same
				// type restores these numbers.
				MainActivity.saveDefaultSearchNumbers(type,keresettSzamokInt);				// Default keresett szamok mentése
				// nyertesRekordok is assigned before the adapter is built, so getView and the
				// adapter share the new cursor; the previous one is closed.
				nyertesRekordok.close();
				nyertesRekordok = dbGyorsKereso.getNyertesSorokJava(type,  1957, 1, 10000,  keresettSzamokInt);
				mAdapter = new SajatSimpleCursorAdapter(GyorskeresActivityJava.this, R.layout.otos_row_quick, nyertesRekordok, 
						columns5, to5);
				setListAdapter(mAdapter);
				}});//btFilter.setOnClickListener
			
			
			// Closing the activity leads to onDestroy, which releases the list cursor and the
			// database.
			btVissza.setOnClickListener(new OnClickListener() 
			{ 		
				@Override
				public void onClick(View v) 
					{  	
					MainActivity.vibraCustom(30);									// rezges, ms
					finish();
					}
			});
			
			// számmezők klikkje: számbekérő dialógus
			etSz1.setOnClickListener(new OnClickListener() 
			 { 		 	
				 // Opens the picker with the field's current value and the type's range; the last
				 // argument tells the OK handler which field to write, here 1.
				 @Override	public void onClick(View v) 
				 		{  	
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz1.getText().toString()),min,max,1);							// szam cimke, szam mezo értéke, kezdő, végertekek
				 		}
			});
			
			
			
			// Same as field 1, writing to field 2.
			etSz2.setOnClickListener(new OnClickListener() 
			 { 		 	
				 @Override	public void onClick(View v) 
				 		{  	
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz2.getText().toString()),min,max,2);							// szam cimke, szam mezo értéke, kezdő, végertekek
				 		}
			});			
			// Same as field 1, writing to field 3.
			etSz3.setOnClickListener(new OnClickListener() 
			 { 		 	
				 @Override	public void onClick(View v) 
				 		{  	
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz3.getText().toString()),min,max,3);							// szam cimke, szam mezo értéke, kezdő, végertekek
				 		}
			});							
			
			// Same as field 1, writing to field 4.
			etSz4.setOnClickListener(new OnClickListener() 
			 { 		 	
				 @Override	public void onClick(View v) 
				 		{  	
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz4.getText().toString()),min,max,4);							// szam cimke, szam mezo értéke, kezdő, végertekek
				 		}
			});
			
			// Same as field 1, writing to field 5.
			etSz5.setOnClickListener(new OnClickListener() 
			 { 		 	
				 @Override	public void onClick(View v) 
				 		{  	
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz5.getText().toString()),min,max,5);							// szam cimke, szam mezo értéke, kezdő, végertekek
				 		}
			});
			
			etSz6.setOnClickListener(new OnClickListener() 
			 { 		 	
				 @Override	public void onClick(View v) 
				 		{  	
					 // Type 9 limits this field to min..max2, for example 1 to 12, instead of the
					 // range of the first five fields.
					 if ( type != 9 )
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz6.getText().toString()),min,max,6);	
					 else
						 getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max2), Integer.parseInt( etSz6.getText().toString()),min,max2,6);	// szam cimke, szam mezo értéke, kezdő, végértekek
				 		}
			});
			
			etSz7.setOnClickListener(new OnClickListener() 
			 { 		 	
				 @Override	public void onClick(View v) 
				 		{  	
					 // Same range choice as field 6; this field is only visible for types 7 and 9.
					 if ( type != 9 )
					 	getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max), Integer.parseInt( etSz7.getText().toString()),min,max,7);	// szam cimke, szam mezo értéke, kezdő, végértekek
					 else
						 getNumber("Szám megadása", Integer.toString(min) +" - " + Integer.toString(max2), Integer.parseInt( etSz7.getText().toString()),min,max2,7);	// szam cimke, szam mezo értéke, kezdő, végértekek
			 		}
			});
			
		
		
		}///////////////////////////////onCreate end///////////////
	
	
	/**
	 * Shows a number picker dialog for field melyik (1 to 7) starting at pickerAktValue, limited
	 * to min..max. The up, down and text listeners update the shared pickerAktValue field; OK
	 * validates it against the other fields, writes it to field melyik, sorts the fields by type
	 * and closes the dialog, while Cancel or back closes it without changes.
	 */
	void getNumber( String title, String message, final int pickerAktValue,final int min, final int max, final int melyik )
		{
		MainActivity.vibraCustom(30);									// rezges, ms
		// A new dialog is built for each tap; it is declared final so the inner listeners can
		// dismiss it.
		final Dialog dialogKocka = new Dialog(this);
		dialogKocka.getWindow().setBackgroundDrawableResource(R.drawable.hatter_kerekitett);
		dialogKocka.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		dialogKocka.setContentView(R.layout.get_number);
		TextView fejlec = (TextView)dialogKocka.findViewById(R.id.fejlec);
		TextView tvLeiras = (TextView)dialogKocka.findViewById(R.id.tvLeiras);
		tvLeiras.setText(message);
		fejlec.setText(title );
		
		Button buttonOk = (Button)dialogKocka.findViewById(R.id.buttonOk);								
		Button buttonCancel = (Button)dialogKocka.findViewById(R.id.buttonCancel);
		
		final ImageButton btUp = (ImageButton)dialogKocka.findViewById(R.id.btUp);
		final EditText input = (EditText) dialogKocka.findViewById(R.id.input);
				
		final ImageButton btDown = (ImageButton)dialogKocka.findViewById(R.id.btDown);
		
		// Number input type; the text watcher below still handles empty or out-of-range text.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);		
		
		tempValt=0;
		// The parameter shadows the field, so the starting value is copied into the field that the
		// listeners and the OK button read.
		this.pickerAktValue= pickerAktValue;
		input.setText(Integer.toString(pickerAktValue));
		
		btUp.setOnClickListener(new OnClickListener() 
		{ 			
			@Override
			public void onClick(View v) 
			{
			try{	tempValt= Integer.parseInt(input.getText().toString()); } 
			catch(Exception e){		Log.d(LOG_TAG,"****** LOG btUp exception");	 }
			// Steps up inside the range and wraps at the top: with min 1 and max 90, 89 becomes 90
			// and 90 becomes 1. An unparsable text keeps the previous tempValt; any value outside
			// min..max-1 goes to the else branch.
			if (tempValt <max && tempValt>=min ){ tempValt++; GyorskeresActivityJava.this.pickerAktValue = tempValt;	input.setText(Integer.toString(tempValt));input.setError(null);}
			else {input.setText(Integer.toString(1)); tempValt=min; GyorskeresActivityJava.this.pickerAktValue = tempValt;input.setText(Integer.toString(tempValt)); MainActivity.vibraCustom(30); }
			}			
			});
		
		btDown.setOnClickListener(new OnClickListener() 	{ 			
			@Override
			public void onClick(View v) 
			{			
			try{	tempValt= Integer.parseInt(input.getText().toString()); } catch(Exception e){		Log.d(LOG_TAG,"****** LOG btDown exception");	 }
			// Steps down and wraps at the bottom: with type 8 (min 0, max 9), 1 becomes 0 and 0
			// becomes 9; a value outside min+1..max also jumps to max.
			if (tempValt >min && tempValt <=max){ tempValt--;  GyorskeresActivityJava.this.pickerAktValue = tempValt;	input.setText(Integer.toString(tempValt)); input.setError(null);}
			else {input.setText(Integer.toString(max)); tempValt=max; GyorskeresActivityJava.this.pickerAktValue = tempValt; input.setText(Integer.toString(tempValt)); MainActivity.vibraCustom(30);}
			}
		});//end btdown listener
		
		// A tap selects the whole number so the next keystroke replaces it.
		input.setOnClickListener(new OnClickListener() 
			{ 				
			@Override public void onClick(View v) {  input.selectAll(); input.clearFocus(); }
			});
		
		// Runs after every change, including the setText calls from the up and down buttons, so
		// pickerAktValue follows the visible text.
		input.addTextChangedListener(new TextWatcher() 	{ 		
			@Override	public void afterTextChanged(Editable arg0) 
				{ 			
				// Empty or non-numeric text makes parseInt throw; the catch sets pickerAktValue to
				// 0 and vibrates.
				try
					{
					if(input.getText().toString() != null)
						{
						tempValt= Integer.parseInt(input.getText().toString());
						// Only in-range values are stored; for an out-of-range value such as 95
						// with max 90 the error is shown and pickerAktValue keeps its previous
						// value.
						if (tempValt >=min && tempValt<=max )	{ GyorskeresActivityJava.this.pickerAktValue = tempValt;input.setError(null); }
						else 
							{ input.setError("Hibás érték");  MainActivity.vibraCustom(30); }
						}
					}
				catch(Exception e)	
					{ MainActivity.vibraCustom(30);GyorskeresActivityJava.this.pickerAktValue = 0;Log.d(LOG_TAG,"****** LOG Exception afterTextChangedben ");	 }
				}
			@Override	public void beforeTextChanged(CharSequence s, int start, int count,	int after)	{	}
			@Override	public void onTextChanged(CharSequence s, int start, int before, int count) {		}				
		});
		
		// Accepts pickerAktValue only if it does not repeat another field that the game checks
		// against, then sorts the fields; on rejection the dialog stays open with an error.
		buttonOk.setOnClickListener(new OnClickListener(){
			public void onClick(View v) 
				{
					int ok=0;
					// All seven fields are parsed, including hidden ones, which still hold the
					// numbers set in onCreate.
					int szam1 = Integer.parseInt(etSz1.getText().toString());
					int szam2 = Integer.parseInt(etSz2.getText().toString());
					int szam3 = Integer.parseInt(etSz3.getText().toString());
					int szam4 = Integer.parseInt(etSz4.getText().toString());
					int szam5 = Integer.parseInt(etSz5.getText().toString());
					int szam6 = Integer.parseInt(etSz6.getText().toString());
					int szam7 = Integer.parseInt(etSz7.getText().toString());
					// csak akkor fogadjuk el, ha nem egyezik a többi számmezővel
					switch(melyik)
					{
					// For field 1 the value is compared with the other visible fields of the same
					// number group: fields 2 to 5 for types 5 and 9, 2 to 6 for type 6, 2 to 7 for
					// type 7.
					case 1:
						if ( type == 5 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5) {ok=1; etSz1.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 6 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6 ) {ok=1; etSz1.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 7 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6 && GyorskeresActivityJava.this.pickerAktValue != szam7 ) {ok=1; etSz1.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						// Type 8 takes the value without a duplicate check, since its fields are
						// single digits that may repeat.
						if ( type == 8  ) {ok=1; etSz1.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						// For type 9 the first five fields are compared only among themselves, so
						// a value equal to field 6 or 7 is still accepted.
						if ( type == 9 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 ) {ok=1; etSz1.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						break;
					case 2:
						if ( type == 5 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5) {ok=1; etSz2.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 6 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6 ) {ok=1; etSz2.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 7 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6 && GyorskeresActivityJava.this.pickerAktValue != szam7 ) {ok=1; etSz2.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 8  ) {ok=1; etSz2.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 9 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 ) {ok=1; etSz2.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						break;
					case 3:
						if ( type == 5 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5) {ok=1; etSz3.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 6 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6) {ok=1; etSz3.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 7 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6 && GyorskeresActivityJava.this.pickerAktValue != szam7) {ok=1; etSz3.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 8  ) {ok=1; etSz3.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 9 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 ) {ok=1; etSz3.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						break;
					case 4:
						if ( type == 5 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam5) {ok=1; etSz4.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 6 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6) {ok=1; etSz4.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 7 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam6 && GyorskeresActivityJava.this.pickerAktValue != szam7 ) {ok=1; etSz4.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 8  ) {ok=1; etSz4.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 9 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam5 ) {ok=1; etSz4.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						break;
					case 5:
						if ( type == 5 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4) {ok=1; etSz5.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 6 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam6) {ok=1; etSz5.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 7 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam6 && GyorskeresActivityJava.this.pickerAktValue != szam7 ) {ok=1; etSz5.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 8  ) {ok=1; etSz5.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 9 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 ) {ok=1; etSz5.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						break;
					case 6:
						// Field 6 has no type 5 branch; for type 5 the field is hidden, so ok
						// stays 0 here.
						if ( type == 6 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 ) {ok=1; etSz6.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 7 && GyorskeresActivityJava.this.pickerAktValue != szam1 && GyorskeresActivityJava.this.pickerAktValue != szam2 && GyorskeresActivityJava.this.pickerAktValue != szam3 && GyorskeresActivityJava.this.pickerAktValue != szam4 && GyorskeresActivityJava.this.pickerAktValue != szam5 && GyorskeresActivityJava.this.pickerAktValue != szam7) {ok=1; etSz6.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						if ( type == 8  ) {ok=1; etSz6.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						// For type 9, field 6 is only compared with field 7, the other member of
						// its pair.
						if ( type == 9 && GyorskeresActivityJava.this.pickerAktValue != szam7 ) {ok=1; etSz6.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						break;
					case 7:
						// For type 9, field 7 is compared only with field 6; otherwise with fields
						// 1 to 6.
						if ( type == 9 )							// eurojackpot: csak a másik 2-es mezővel vetjük össze
							{
							if ( GyorskeresActivityJava.this.pickerAktValue == szam6 ) ok=0; else {ok=1; etSz7.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
							}
						else
							{
							if ( GyorskeresActivityJava.this.pickerAktValue == szam1 || GyorskeresActivityJava.this.pickerAktValue == szam2 || GyorskeresActivityJava.this.pickerAktValue == szam3 || GyorskeresActivityJava.this.pickerAktValue == szam4 || GyorskeresActivityJava.this.pickerAktValue == szam5 || GyorskeresActivityJava.this.pickerAktValue == szam6 ) ok=0; else {ok=1; etSz7.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
							}
						// Runs after the branch above, so for type 8 it overrides a rejected
						// duplicate and accepts the value.
						if ( type == 8  ) {ok=1; etSz7.setText(Integer.toString(GyorskeresActivityJava.this.pickerAktValue));}
						
						break;
					default:
						break;
				}
					
				// Sorting runs on the field texts after the new value is written, so the accepted
				// number moves to its ordered place.
				if(ok==1)
					{
					switch (type)
						{
						case 5:
							int[] r5 = new int[5];
							r5[0] = Integer.parseInt(etSz1.getText().toString());
							r5[1] = Integer.parseInt(etSz2.getText().toString());
							r5[2] = Integer.parseInt(etSz3.getText().toString());
							r5[3] = Integer.parseInt(etSz4.getText().toString());
							r5[4] = Integer.parseInt(etSz5.getText().toString());
							// Ascending order, for example 12, 40, 7, 55, 3 becomes 3, 7, 12, 40,
							// 55 in fields 1 to 5.
							Arrays.sort(r5);
							etSz1.setText(Integer.toString(r5[0]));							
							etSz2.setText(Integer.toString(r5[1]));
							etSz3.setText(Integer.toString(r5[2]));
							etSz4.setText(Integer.toString(r5[3]));
							etSz5.setText(Integer.toString(r5[4]));
							break;
						case 6:
							int[] r6 = new int[6];
							r6[0] = Integer.parseInt(etSz1.getText().toString());
							r6[1] = Integer.parseInt(etSz2.getText().toString());
							r6[2] = Integer.parseInt(etSz3.getText().toString());
							r6[3] = Integer.parseInt(etSz4.getText().toString());
							r6[4] = Integer.parseInt(etSz5.getText().toString());
							r6[5] = Integer.parseInt(etSz6.getText().toString());
							
							Arrays.sort(r6);
							etSz1.setText(Integer.toString(r6[0]));							
							etSz2.setText(Integer.toString(r6[1]));
							etSz3.setText(Integer.toString(r6[2]));
							etSz4.setText(Integer.toString(r6[3]));
							etSz5.setText(Integer.toString(r6[4]));
							etSz6.setText(Integer.toString(r6[5]));
							break;
						// Type 7 sorts all seven fields as one group.
						case 7:
							int[] r7 = new int[7];
							r7[0] = Integer.parseInt(etSz1.getText().toString());
							r7[1] = Integer.parseInt(etSz2.getText().toString());
							r7[2] = Integer.parseInt(etSz3.getText().toString());
							r7[3] = Integer.parseInt(etSz4.getText().toString());
							r7[4] = Integer.parseInt(etSz5.getText().toString());
							r7[5] = Integer.parseInt(etSz6.getText().toString());
							r7[6] = Integer.parseInt(etSz7.getText().toString());
							Arrays.sort(r7);
							etSz1.setText(Integer.toString(r7[0]));							
							etSz2.setText(Integer.toString(r7[1]));
							etSz3.setText(Integer.toString(r7[2]));
							etSz4.setText(Integer.toString(r7[3]));
							etSz5.setText(Integer.toString(r7[4]));
							etSz6.setText(Integer.toString(r7[5]));
							etSz7.setText(Integer.toString(r7[6]));
							break;
						// The two groups are sorted on their own: fields 30, 4, 17, 50, 9 and 11,
						// 2 become 4, 9, 17, 30, 50 and 2, 11. Type 8 has no case, so its digits
						// keep their positions.
						case 9:							// 5+2 vel független rendezés
							int[] eurojackpot = new int[5];
							int[] eurojackpot2 = new int[2];
														
							eurojackpot[0] = Integer.parseInt(etSz1.getText().toString());
							eurojackpot[1] = Integer.parseInt(etSz2.getText().toString());
							eurojackpot[2] = Integer.parseInt(etSz3.getText().toString());
							eurojackpot[3] = Integer.parseInt(etSz4.getText().toString());
							eurojackpot[4] = Integer.parseInt(etSz5.getText().toString());							
							eurojackpot2[0] = Integer.parseInt(etSz6.getText().toString());
							eurojackpot2[1] = Integer.parseInt(etSz7.getText().toString());
														
							Arrays.sort(eurojackpot);
							Arrays.sort(eurojackpot2);
							etSz1.setText(Integer.toString(eurojackpot[0]));							
							etSz2.setText(Integer.toString(eurojackpot[1]));
							etSz3.setText(Integer.toString(eurojackpot[2]));
							etSz4.setText(Integer.toString(eurojackpot[3]));
							etSz5.setText(Integer.toString(eurojackpot[4]));
							etSz6.setText(Integer.toString(eurojackpot2[0]));
							etSz7.setText(Integer.toString(eurojackpot2[1]));
							break;
						}
					// The dialog closes only after a value was accepted.
					dialogKocka.dismiss();
					}// if ok
				else
					{
					// On a rejected duplicate the dialog stays open with the error text from
					// resources and a vibration.
					input.setError(getResources().getString(R.string.sz11) );
					MainActivity.vibraCustom(30);
					}
				}
			});//end buttonOk
		
		// Cancel closes the dialog without touching any field.
		buttonCancel.setOnClickListener(new OnClickListener(){
			public void onClick(View v) 	{	dialogKocka.dismiss();	}			
		});//end buttonCancel
		
		// Back or a tap outside the dialog also just dismisses it.
		dialogKocka.setOnCancelListener(new DialogInterface.OnCancelListener() 
			{	@Override	public void onCancel(DialogInterface dialog)	{		dialogKocka.dismiss();	}	});
		
		
	    dialogKocka.show();
		}
	
	void about()
		{
		// Opens the About screen on top of this one; this activity keeps running.
		Intent intent = new Intent(this, About.class);
		this.startActivity( intent);
		}
	
	@Override
	public void onResume() {
		super.onResume();
		// Forwards the lifecycle to the ad view so it resumes after onPause paused it; the null
		// check covers an ad view that was never assigned.
		if (adView != null) 
			{
			adView.resume();
			}
		}
	
	@Override
	public void onPause() 	{
		if (adView != null) 
			{
			// The ad is paused before super.onPause, the reverse order of onResume.
			adView.pause();
			}
		super.onPause();
		}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) 
		{
		MainActivity.vibraCustom(30);									// rezges, ms
		// The list position is used directly as the cursor row, because the adapter shows the rows
		// of nyertesRekordok in cursor order.
		nyertesRekordok.moveToPosition(position);
		switch(type)
			{
			case 5:
				// The long value in column 1 of the tapped row is passed on as sorszam for
				// getNyeroszam; the title and type follow the current game type.
				dialogNyeroszam("Ötös lottó",5,nyertesRekordok.getLong( 1));
				break;
			case 6:
				dialogNyeroszam("Hatos lottó",6,nyertesRekordok.getLong( 1));
				break;
			case 7:
				dialogNyeroszam("Skandináv lottó",7,nyertesRekordok.getLong( 1));
				break;
			case 8:
				dialogNyeroszam("Joker",8,nyertesRekordok.getLong( 1));
				break;
			case 9:
				dialogNyeroszam("Eurojackpot",9,nyertesRekordok.getLong( 1));
				break;
			default:
				break;
			}
		}
	
	/**
	 * Opens a dialog for one draw: it queries getNyeroszam with the game type and sorszam, then,
	 * if a row exists, fills the header, winning numbers and hit tiers from fixed column positions
	 * that differ per type. Each type's filling runs inside its own try block, so a failure is
	 * logged and the dialog still opens with whatever was set before it.
	 */
	public void dialogNyeroszam( String title, int tipus,long sorszam)							// tipus = játék típusa (5: otos ... 9: eurojackpot)
		{
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.hatter_kerekitett);
		final Window window = dialog.getWindow();				
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
		// Type 9 uses its own layout with twelve tier rows; the other types share one layout and
		// hide or remove what they do not use.
		if(tipus!=9) dialog.setContentView(R.layout.skandi_nyero3);
		else dialog.setContentView(R.layout.skandi_nyero4_euro);					// euroj
			
		// Replaces cursorNyero on every call; startManagingCursor ties the new cursor to this
		// activity's lifecycle.
		cursorNyero = dbGyorsKereso.getNyeroszam(tipus,sorszam);
		startManagingCursor(cursorNyero);
		
		final ImageButton bt_bezar = (ImageButton) dialog.findViewById(R.id.bt_bezar); 
		final TextView fejlec = (TextView)dialog.findViewById(R.id.tvHeader);
		final TextView evHet = (TextView)dialog.findViewById(R.id.tvEvHet);
		
		LinearLayout nyeroMasodikKezi = (LinearLayout)dialog.findViewById(R.id.nyeroMasodikKezi);
		TextView tvGepiLabel = (TextView)dialog.findViewById(R.id.tvGepiLabel);
		TextView tvKeziLabel = (TextView)dialog.findViewById(R.id.tvKeziLabel);
		
		final TextView  szG1 = (TextView)dialog.findViewById(R.id.tvSzG1);
		final TextView  szG2 = (TextView)dialog.findViewById(R.id.tvSzG2);
		final TextView  szG3 = (TextView)dialog.findViewById(R.id.tvSzG3);
		final TextView  szG4 = (TextView)dialog.findViewById(R.id.tvSzG4);
		final TextView  szG5 = (TextView)dialog.findViewById(R.id.tvSzG5);
		final TextView  szG6  = (TextView)dialog.findViewById(R.id.tvSzG6);
		final TextView  szG7  = (TextView)dialog.findViewById(R.id.tvSzG7);
				
		final TextView  szK1 = (TextView)dialog.findViewById(R.id.tvSzK1);
		final TextView  szK2 = (TextView)dialog.findViewById(R.id.tvSzK2);
		final TextView  szK3 = (TextView)dialog.findViewById(R.id.tvSzK3);
		final TextView  szK4 = (TextView)dialog.findViewById(R.id.tvSzK4);
		final TextView  szK5 = (TextView)dialog.findViewById(R.id.tvSzK5);
		final TextView  szK6  = (TextView)dialog.findViewById(R.id.tvSzK6);
		final TextView  szK7  = (TextView)dialog.findViewById(R.id.tvSzK7);
		
		final TextView  tv_tal1 = (TextView)dialog.findViewById(R.id.tvTal1);
		final TextView  tv_talDb1  = (TextView)dialog.findViewById(R.id.tvTalDb1);
		final TextView  tv_talNyer1  = (TextView)dialog.findViewById(R.id.tvTalNyer1);
				
		final TextView  tv_tal2 = (TextView)dialog.findViewById(R.id.tvTal2);
		final TextView  tv_talDb2  = (TextView)dialog.findViewById(R.id.tvTalDb2);
		final TextView  tv_talNyer2  = (TextView)dialog.findViewById(R.id.tvTalNyer2);
				
		final TextView  tv_tal3 = (TextView)dialog.findViewById(R.id.tvTal3);
		final TextView  tv_talDb3  = (TextView)dialog.findViewById(R.id.tvTalDb3);
		final TextView  tv_talNyer3  = (TextView)dialog.findViewById(R.id.tvTalNyer3);
				
		final TextView  tv_tal4 = (TextView)dialog.findViewById(R.id.tvTal4);
		final TextView  tv_talDb4  = (TextView)dialog.findViewById(R.id.tvTalDb4);
		final TextView  tv_talNyer4  = (TextView)dialog.findViewById(R.id.tvTalNyer4);
				
		final TextView  tv_tal5 = (TextView)dialog.findViewById(R.id.tvTal5);
		final TextView  tv_talDb5  = (TextView)dialog.findViewById(R.id.tvTalDb5);
		final TextView  tv_talNyer5  = (TextView)dialog.findViewById(R.id.tvTalNyer5);	
		
		final TableLayout layout05 = (TableLayout)dialog.findViewById(R.id.layout05);		// tal5racs
		final LinearLayout hatter = (LinearLayout)dialog.findViewById(R.id.hatter);			
			
		// With no matching row nothing is filled and the dialog still opens, showing the layout
		// defaults.
		if ( cursorNyero.moveToFirst())
			{
			switch(tipus)
				{
				case 5:
					try
						{
						// An alpha of 40 out of 255 draws the type's background image faintly
						// behind the numbers.
						Drawable d = getResources().getDrawable(R.drawable.bg_otos);
						d.setAlpha(40);
					    hatter.setBackgroundDrawable(d);	
						fejlec.setText(title);
						// The header joins column 1, a dot, column 2 and a fixed suffix; for
						// example values A and B give "A.B. heti nyerőszámok".
						evHet.setText(cursorNyero.getString(1) + "." + cursorNyero.getShort(2) +". heti nyerőszámok" );
						
						// Type 5 draws its five numbers from columns 12 to 16.
						szG1.setText(cursorNyero.getString(12));szG2.setText(cursorNyero.getString(13));
						szG3.setText(cursorNyero.getString(14));
						szG4.setText(cursorNyero.getString(15));szG5.setText(cursorNyero.getString(16) );
						szG6.setVisibility(View.GONE);szG7.setVisibility(View.GONE);
						
						nyeroMasodikKezi.setVisibility(View.GONE);
						
						// Each tier reads a count and a prize from adjacent columns: 4 and 5 for
						// five hits, 6 and 7 for four, 8 and 9 for three, 10 and 11 for two.
						tv_talDb1.setText(cursorNyero.getString(4));tv_talDb2.setText(cursorNyero.getString(6));
						tv_talDb3.setText(cursorNyero.getString(8));tv_talDb4.setText(cursorNyero.getString(10));
						tv_talNyer1.setText(cursorNyero.getString(5));	tv_talNyer2.setText(cursorNyero.getString(7));	
						tv_talNyer3.setText(cursorNyero.getString(9));tv_talNyer4.setText(cursorNyero.getString(11));
										
						tv_tal1.setText("5");tv_tal2.setText("4"); tv_tal3.setText("3");  tv_tal4.setText("2");
						// Only four tiers are filled for this type, so the table child at index 5
						// is removed.
						layout05.removeViewAt(5); 
						}
					catch(Exception e)	{Log.d(LOG_TAG,"LOG ***** evHet.setText exception " + e.getMessage().toString()); }
					
					break;
				case 6:
					try
						{
						Drawable d = getResources().getDrawable(R.drawable.bg_hatos);
						d.setAlpha(40);
					    hatter.setBackgroundDrawable(d);
					    fejlec.setText(title);
						evHet.setText(cursorNyero.getString(1) + "." + cursorNyero.getShort(2) +". heti nyerőszámok" );
						
						// Type 6 reads its six numbers from columns 14 to 19.
						szG1.setText(cursorNyero.getString(14));szG2.setText(cursorNyero.getString(15));
						szG3.setText(cursorNyero.getString(16));
						szG4.setText(cursorNyero.getString(17));szG5.setText(cursorNyero.getString(18) );szG6.setText(cursorNyero.getString(19));
						
						szG7.setVisibility(View.GONE);
						nyeroMasodikKezi.setVisibility(View.GONE);
						
						// Tiers six, five, four and three use column pairs 4/5, 8/9, 10/11 and
						// 12/13; pair 6/7 is kept for the "5+1" tier below.
						tv_talDb1.setText(cursorNyero.getString(4));tv_talDb2.setText(cursorNyero.getString(8));
						tv_talDb3.setText(cursorNyero.getString(10));tv_talDb4.setText(cursorNyero.getString(12));
						tv_talNyer1.setText(cursorNyero.getString(5));	tv_talNyer2.setText(cursorNyero.getString(9));	
						tv_talNyer3.setText(cursorNyero.getString(11));tv_talNyer4.setText(cursorNyero.getString(13));
										
						tv_tal1.setText("6");tv_tal2.setText("5"); tv_tal3.setText("4");  tv_tal4.setText("3");
						
						// A positive column 20 is shown in the seventh number view as "+1: n" and
						// enables the fifth tier row with columns 6 and 7; otherwise that row is
						// removed.
						if ( cursorNyero.getInt(20)>0 )
							{
							szG7.setVisibility(View.VISIBLE);
							szG7.setText("+1: " + cursorNyero.getShort(20));							// +1 szám
							szG7.setBackgroundResource(0);										// háttérképe ne az alappal ütköző legyen...
							szG7.setTextAppearance(this, R.style.eredmeny);
							tv_tal5.setText("5+1");tv_talDb5.setText(cursorNyero.getString(6));tv_talNyer5.setText(cursorNyero.getString(7));
							}
						else
							{
							layout05.removeViewAt(5);
							}
						}
					catch(Exception e)	{Log.d(LOG_TAG,"LOG ***** evHet.setText exception " + e.getMessage().toString()); }
					break;
				case 7:
					try
						{
						Drawable d = getResources().getDrawable(R.drawable.bg_skandinav);
						d.setAlpha(40);
					    hatter.setBackgroundDrawable(d);
					    fejlec.setText(title);
						evHet.setText(cursorNyero.getString(1) + "." + cursorNyero.getShort(2) +". heti nyerőszámok" );
						
						// Type 7 shows two rows of seven numbers: columns 12 to 18 in the first
						// row and 19 to 25 in the second row made visible below.
						szG1.setText(cursorNyero.getString(12));szG2.setText(cursorNyero.getString(13));
						szG3.setText(cursorNyero.getString(14));
						szG4.setText(cursorNyero.getString(15));szG5.setText(cursorNyero.getString(16));
						szG6.setText(cursorNyero.getString(17));
						szG7.setText(cursorNyero.getString(18));
											
						tvGepiLabel.setVisibility(View.VISIBLE);
						tvKeziLabel.setVisibility(View.VISIBLE);
						nyeroMasodikKezi.setVisibility(View.VISIBLE);
						szK1.setText(cursorNyero.getString(19));szK2.setText(cursorNyero.getString(20));
						szK3.setText(cursorNyero.getString(21));
						szK4.setText(cursorNyero.getString(22));szK5.setText(cursorNyero.getString(23) );
						szK6.setText(cursorNyero.getString(24));szK7.setText(cursorNyero.getString(25));
						
						// Tiers seven to four use column pairs 4/5, 6/7, 8/9 and 10/11; the fifth
						// tier row is removed on the next step.
						tv_talDb1.setText(cursorNyero.getString(4));tv_talDb2.setText(cursorNyero.getString(6));
						tv_talDb3.setText(cursorNyero.getString(8));tv_talDb4.setText(cursorNyero.getString(10));
						tv_talNyer1.setText(cursorNyero.getString(5));	tv_talNyer2.setText(cursorNyero.getString(7));	
						tv_talNyer3.setText(cursorNyero.getString(9));tv_talNyer4.setText(cursorNyero.getString(11));
										
						tv_tal1.setText("7");tv_tal2.setText("6"); tv_tal3.setText("5");  tv_tal4.setText("4");
						
						layout05.removeViewAt(5);
							
						}
					catch(Exception e)	{Log.d(LOG_TAG,"LOG ***** evHet.setText exception " + e.getMessage().toString()); }
					break;
				case 8:
					try
						{
						Drawable d = getResources().getDrawable(R.drawable.bg_joker);
						d.setAlpha(40);
					    hatter.setBackgroundDrawable(d);
					    fejlec.setText(title);
						evHet.setText(cursorNyero.getString(1) + "." + cursorNyero.getShort(2) +". heti nyerőszámok" );
						
						// Type 8 reads six digits from columns 14 to 19 and shows them in order
						// without any second row.
						szG1.setText(cursorNyero.getString(14));szG2.setText(cursorNyero.getString(15));
						szG3.setText(cursorNyero.getString(16));
						szG4.setText(cursorNyero.getString(17));szG5.setText(cursorNyero.getString(18));
						szG6.setText(cursorNyero.getString(19));
						szG7.setVisibility(View.GONE);
						nyeroMasodikKezi.setVisibility(View.GONE);
												
						// Five tiers, six down to two matching digits, use column pairs 4/5
						// through 12/13, so no table row is removed for this type.
						tv_talDb1.setText(cursorNyero.getString(4));tv_talDb2.setText(cursorNyero.getString(6));
						tv_talDb3.setText(cursorNyero.getString(8));tv_talDb4.setText(cursorNyero.getString(10));tv_talDb5.setText(cursorNyero.getString(12));
						tv_talNyer1.setText(cursorNyero.getString(5));	tv_talNyer2.setText(cursorNyero.getString(7));	
						tv_talNyer3.setText(cursorNyero.getString(9));tv_talNyer4.setText(cursorNyero.getString(11));tv_talNyer5.setText(cursorNyero.getString(13));
										
						tv_tal1.setText("6");tv_tal2.setText("5"); tv_tal3.setText("4");  tv_tal4.setText("3");tv_tal5.setText("2");							
						}
					catch(Exception e)	{Log.d(LOG_TAG,"LOG ***** evHet.setText exception " + e.getMessage().toString()); }
					
					break;
				case 9:
					// These tier views exist only in the type 9 layout, so they are looked up
					// inside this case.
					final TextView  tv_tal6 = (TextView)dialog.findViewById(R.id.tvTal6);
					final TextView  tv_talDb6  = (TextView)dialog.findViewById(R.id.tvTalDb6);
					final TextView  tv_talNyer6  = (TextView)dialog.findViewById(R.id.tvTalNyer6);
					final TextView  tv_tal7 = (TextView)dialog.findViewById(R.id.tvTal7);
					final TextView  tv_talDb7  = (TextView)dialog.findViewById(R.id.tvTalDb7);
					final TextView  tv_talNyer7  = (TextView)dialog.findViewById(R.id.tvTalNyer7);
					
					final TextView  tv_tal8 = (TextView)dialog.findViewById(R.id.tvTal8);
					final TextView  tv_talDb8  = (TextView)dialog.findViewById(R.id.tvTalDb8);
					final TextView  tv_talNyer8  = (TextView)dialog.findViewById(R.id.tvTalNyer8);
					
					final TextView  tv_tal9 = (TextView)dialog.findViewById(R.id.tvTal9);
					final TextView  tv_talDb9  = (TextView)dialog.findViewById(R.id.tvTalDb9);
					final TextView  tv_talNyer9  = (TextView)dialog.findViewById(R.id.tvTalNyer9);
					
					final TextView  tv_tal10 = (TextView)dialog.findViewById(R.id.tvTal10);
					final TextView  tv_talDb10  = (TextView)dialog.findViewById(R.id.tvTalDb10);
					final TextView  tv_talNyer10  = (TextView)dialog.findViewById(R.id.tvTalNyer10);
					
					final TextView  tv_tal11 = (TextView)dialog.findViewById(R.id.tvTal11);
					final TextView  tv_talDb11  = (TextView)dialog.findViewById(R.id.tvTalDb11);
					final TextView  tv_talNyer11  = (TextView)dialog.findViewById(R.id.tvTalNyer11);
					
					final TextView  tv_tal12 = (TextView)dialog.findViewById(R.id.tvTal12);
					final TextView  tv_talDb12  = (TextView)dialog.findViewById(R.id.tvTalDb12);
					final TextView  tv_talNyer12  = (TextView)dialog.findViewById(R.id.tvTalNyer12);
					try
					{
					Drawable d = getResources().getDrawable(R.drawable.bg_eurojackpot);
					d.setAlpha(40);
				    hatter.setBackgroundDrawable(d);
				    fejlec.setText(title);
					// The type 9 header also appends column 3 and the day that MainActivity
					// derives from it, in parentheses.
					evHet.setText(cursorNyero.getString(1) + "." + cursorNyero.getShort(2) +". heti nyerőszámok" + " ("+cursorNyero.getString(3)+" - " + MainActivity.getAktNapFromHuzasDatum(cursorNyero.getString(3))+ ")" );
					
					// The last two numbers are red, matching the separate pair in the search
					// fields.
					szG6.setTextColor(Color.RED);
					szG7.setTextColor(Color.RED);
					// Type 9 numbers sit at columns 40 to 46: five main numbers, then the pair.
					szG1.setText(cursorNyero.getString(40));
					szG2.setText(cursorNyero.getString(41));
					szG3.setText(cursorNyero.getString(42));
					szG4.setText(cursorNyero.getString(43));
					szG5.setText(cursorNyero.getString(44));
					szG6.setText(cursorNyero.getString(45));
					szG7.setText(cursorNyero.getString(46));
									
					nyeroMasodikKezi.setVisibility(View.GONE);
											
					// Counts come from every third column starting at 5 (5, 8, 11 ... 38) and
					// prizes from the column after each (6, 9 ... 39), one pair per tier.
					tv_talDb1.setText(cursorNyero.getString(5));
					tv_talDb2.setText(cursorNyero.getString(8));
					tv_talDb3.setText(cursorNyero.getString(11));
					tv_talDb4.setText(cursorNyero.getString(14));tv_talDb5.setText(cursorNyero.getString(17));
					tv_talDb6.setText(cursorNyero.getString(20));
					tv_talDb7.setText(cursorNyero.getString(23));tv_talDb8.setText(cursorNyero.getString(26));
					tv_talDb9.setText(cursorNyero.getString(29));
					tv_talDb10.setText(cursorNyero.getString(32));tv_talDb11.setText(cursorNyero.getString(35));
					tv_talDb12.setText(cursorNyero.getString(38));
					
					// The first two tiers are shown with a euro sign and the other ten with Ft.
					tv_talNyer1.setText(cursorNyero.getString(6) + " € ");
					tv_talNyer2.setText(cursorNyero.getString(9) + " € ");	
					tv_talNyer3.setText(cursorNyero.getString(12) + " Ft");
					tv_talNyer4.setText(cursorNyero.getString(15) + " Ft");tv_talNyer5.setText(cursorNyero.getString(18) + " Ft");
					tv_talNyer6.setText(cursorNyero.getString(21) + " Ft");
					tv_talNyer7.setText(cursorNyero.getString(24) + " Ft");tv_talNyer8.setText(cursorNyero.getString(27) + " Ft");
					tv_talNyer9.setText(cursorNyero.getString(30) + " Ft");
					tv_talNyer10.setText(cursorNyero.getString(33) + " Ft");tv_talNyer11.setText(cursorNyero.getString(36) + " Ft");
					tv_talNyer12.setText(cursorNyero.getString(39) + " Ft");
					
					// Tier labels are fixed text in the same order as the column pairs above.
					tv_tal1.setText("5+2");tv_tal2.setText("5+1"); tv_tal3.setText("5+0");  tv_tal4.setText("4+2");
					tv_tal5.setText("4+1");tv_tal6.setText("4+0"); tv_tal7.setText("3+2");  tv_tal8.setText("2+2");
					tv_tal9.setText("3+1");tv_tal10.setText("3+0"); tv_tal11.setText("1+2");  tv_tal12.setText("2+1");
						
					}
				catch(Exception e)	{Log.d(LOG_TAG,"LOG ***** evHet.setText exception " + e.getMessage().toString());	}
					break;
				default:		break;
				}
			}//	if adat van
		// The soft input mode is set on the window after show, keeping the keyboard hidden in this
		// read-only dialog.
		dialog.show();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		// The close button is the only control wired by this method; it just dismisses the dialog.
		bt_bezar.setOnClickListener(new OnClickListener() 
		{ 
				
		public void onClick(View v) 
		{  	dialog.dismiss();	}});     
		
		}
	
	
	/**
	 * Binds result rows by hand from the activity's nyertesRekordok and keresettSzamok rather than
	 * only through the from/to mapping, so it can colour numbers that match the search.
	 */
	class SajatSimpleCursorAdapter extends SimpleCursorAdapter 
		{
		public SajatSimpleCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to) {
			super(context, layout, c, from, to);
			}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// The from/to mapping of the base class is applied only when a new row view is built;
			// every value shown is then set again below from nyertesRekordok.
			if(convertView == null) // Ellenorizze a convertView-t
				convertView=super.getView(position,convertView,parent);

			// Kapcsolat a viewHolder és convertView között
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			// The holder is stored in the view's tag, so it is created once per row view and
			// reused when the list recycles that view.
			if (viewHolder == null) 
				{
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
				}

			// Az aktuális lista beállitása
			nyertesRekordok.moveToPosition(position);
			
			// a HUZASDATUM nevü oszlop indexének beállitása
			int huzasDatumColumnIndex = nyertesRekordok.getColumnIndex("HUZASDATUM");

			// A számok beállitása a view-ban
			viewHolder.kategoria.setText(nyertesRekordok.getString(5));			// tipus
			// Fixed column positions: 5 holds the type text, 2 the year and 3 the week; the draw
			// date is looked up by name.
			viewHolder.ev.setText(nyertesRekordok.getString(2));			
			viewHolder.het.setText(nyertesRekordok.getString(3));
			viewHolder.huzasDatum.setText(nyertesRekordok.getString(huzasDatumColumnIndex));
								
			// The i-th searched number lines up with column i+7, so a type 6 search fills columns
			// 7 to 12 and leaves the other number views as they were.
			for(int i=0; i<keresettSzamok.size(); i++)				
				viewHolder.szamMezok[i].setText(nyertesRekordok.getString(i+7));				// szamok az 7. oszloptól
						
			// Three colouring rules: any-position match for types 5 to 7, separate groups for type
			// 9 and a suffix match for type 8.
			if ( type != 8 )
				{
				if (type != 9 ) 
					{
					for(int i=0; i<keresettSzamok.size(); i++)
						{
						// Reset first because a recycled view may still carry the highlight from
						// another row.
						viewHolder.szamMezok[i].setTextColor(Color.parseColor("#FFFFFF"));		// 1. legyünk feher alapszinuek...
						for(int j=0; j<keresettSzamok.size(); j++)
							{
							// Compared as text, so a drawn number is coloured only if its string
							// equals a searched string exactly; for example drawn 17 is coloured
							// when 17 is anywhere in the search.
							if ( ( nyertesRekordok.getString(i+7)).equals(keresettSzamok.get(j))) viewHolder.szamMezok[i].setTextColor(Color.parseColor("#E7A555")); // sargara ha egyezik a search szam
							}
						}
					}
				else											// eurojackpotnal az 5 és a 2 számot külön vizsgáljuk
					{
					// The five main numbers are only checked against the first five searched
					// numbers.
					for(int i=0; i<5; i++)
						{
						viewHolder.szamMezok[i].setTextColor(Color.parseColor("#FFFFFF"));		// 1. legyünk feher alapszinuek...
						for(int j=0; j<5; j++)
							{
							if ( ( nyertesRekordok.getString(i+7)).equals(keresettSzamok.get(j))) viewHolder.szamMezok[i].setTextColor(Color.parseColor("#E7A555")); // sargara ha egyezik a search szam
							}
						}
					// The pair is only checked against searched entries 5 and 6, so a searched
					// pair value of 3 does not colour a main number 3.
					for(int i=5; i<7; i++)
						{
						viewHolder.szamMezok[i].setTextColor(Color.parseColor("#FFFFFF"));		// 1. legyünk feher alapszinuek...
						for(int j=5; j<7; j++)
							{
							if ( ( nyertesRekordok.getString(i+7)).equals(keresettSzamok.get(j))) viewHolder.szamMezok[i].setTextColor(Color.parseColor("#E7A555")); // sargara ha egyezik a search szam
							}
						}
					}
				}
			else							// joker ellenöriz
				{
				// Resets all seven number views, including hidden ones.
				for(int i=0; i<viewHolder.szamMezok.length; i++)
					{
					viewHolder.szamMezok[i].setTextColor(Color.parseColor("#FFFFFF"));		// 1. legyünk feher alapszinuek...
					}
				// Compares digit by digit from the last field backwards and stops at the first
				// mismatch. Searched 1 2 3 4 5 6 against drawn 9 9 3 4 5 6 colours the last four
				// digits; at position 1 the 2 does not match 9 and the loop ends.
				int osszesKarakterEgyezo = 1, i=keresettSzamok.size()-1;
				viewHolder.szamMezok[keresettSzamok.size()-1].setText(nyertesRekordok.getString(i+7));									
				while ( i>=0 && osszesKarakterEgyezo!=0 )			// utolso szám mezőtől indul
					{
					if ( ( nyertesRekordok.getString(i+7)).equals(keresettSzamok.get(i)))
						{
						viewHolder.szamMezok[i].setTextColor(Color.parseColor("#E7A555"));	
						osszesKarakterEgyezo = 1;
						}
					else osszesKarakterEgyezo = 0;
					i--;
					}
				}
							
			// Hides the number views beyond the search size: two for five-number games, one for
			// six; seven shows them all.
			switch ( keresettSzamok.size())
				{
				case 5:
					viewHolder.szamMezok[5].setVisibility(View.GONE);
					viewHolder.szamMezok[6].setVisibility(View.GONE);	
					break;
				case 6:
					viewHolder.szamMezok[6].setVisibility(View.GONE);					
					break;
				default:
					break;
				}
			
			return (convertView);
			}//end getView
		}//class SajatSimpleCursorAdapter

	/**
	 * Destroys the ad and closes the result cursor and the database opened in onCreate before
	 * calling super.
	 */
	@Override
	public void onDestroy() {							//activity bezarása

		if (adView != null) 
			adView.destroy();
		
		// Only the list cursor is closed here; the detail cursor in cursorNyero was handed to
		// startManagingCursor.
		if(nyertesRekordok !=null)	nyertesRekordok.close();
		if(dbGyorsKereso !=null)	dbGyorsKereso.close();

		super.onDestroy();	}
	
	

	}
