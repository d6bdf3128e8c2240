/*
 * Shows a list of past draws for one of five game types, chosen by the int "tipus" extra, and
 * opens a dialog with one draw's numbers and prize tiers when a row is tapped. onCreate picks the
 * screen layout from tipus and loads the banner ad unless the pro flag is set. It then opens the
 * database adapter and binds the matching getAll cursor to a SimpleCursorAdapter through parallel
 * column-name and view-id arrays. A tap passes the row id to dialogNyeroszam, which reads that row
 * from getNyeroszam by fixed column positions. The database is opened in onCreate and closed in
 * onDestroy.
 */
package com.evdevo.lottomonitor;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import java.util.Arrays;

/**
 * A ListActivity, so setListAdapter feeds its built-in ListView and row taps arrive in
 * onListItemClick; each layout chosen in onCreate must therefore contain a ListView with the
 * platform list id.
 */
public class OtosActivity extends ListActivity 
{
	/**
	 * Tag shared by every Log.d call here, including the catch blocks in dialogNyeroszam.
	 */
	static final String LOG_TAG = "debugger";	

	/**
	 * Stays null only until onCreate looks it up; the lifecycle methods still check for null
	 * before forwarding pause, resume and destroy.
	 */
	private AdView adView;
	/**
	 * Set once from the intent in onCreate and read again in onListItemClick, so the list and the
	 * dialog always describe the same game.
	 */
	int type;
	/**
	 * Holds the adapter built in the second switch of onCreate.
	 */
	SimpleCursorAdapter mAdapter;
	/**
	 * Created during field initialisation with the activity as context, before onCreate runs; it
	 * is only opened in onCreate and closed in onDestroy.
	 */
	DBAdapter_SzerencseMoncsi dbNyero = new DBAdapter_SzerencseMoncsi(this);
	/**
	 * Cursor behind the list, whatever the game type; it is handed to startManagingCursor, so the
	 * activity handles it across its lifecycle.
	 */
	private Cursor cursorOtos; 
	/**
	 * Cursor for the row shown in the dialog; it is kept in a field so the next tap can release it
	 * before querying again.
	 */
	private Cursor cursorNyero; 
	/**
	 * Header image views used as buttons: one opens About, the other finishes this activity.
	 */
	ImageView btInfo, btVissza;	
	/**
	 * Declared but never assigned here; the list is reached through the ListActivity methods
	 * instead.
	 */
	ListView lv;	
	
	//-------Ötös-------
	int[] to5 = new int[] 
	{ 
			R.id.ev, R.id.het, R.id.otDb, R.id.otFt, R.id.negyDb, R.id.negyFt, R.id.haromDb, R.id.haromFt,
			R.id.kettoDb, R.id.kettoFt, R.id.szam1, R.id.szam2, R.id.szam3, R.id.szam4, R.id.szam5	
	};
	
	/**
	 * columns5 and to5 are parallel arrays: SimpleCursorAdapter puts the column at index i into
	 * the view id at index i. Both hold 15 entries, so "EV" goes to R.id.ev and "NYERO5" to
	 * R.id.szam5. Adding a column means adding its view id at the same position.
	 */
	String[] columns5 = new String[] 
	{ 
			"EV", "HET", "OTTALDB", "OTTALFT",
			"NEGYTALDB", "NEGYTALFT", "HAROMTALDB", "HAROMTALFT", 
			"KETTOTALDB", "KETTOTALFT", "NYERO1", "NYERO2", 
			"NYERO3", "NYERO4", "NYERO5"	
	};	
	
	//-------6os-------
	int[] to6 = new int[] 
	{ 
			R.id.ev, R.id.het, R.id.hatDb, R.id.hatFt, R.id.otPluszEgyDb, R.id.otPluszEgyFt, R.id.otDb, R.id.otFt,
			R.id.negyDb, R.id.negyFt, R.id.haromDb, R.id.haromFt, R.id.szam1, R.id.szam2, R.id.szam3, R.id.szam4,
			R.id.szam5, R.id.szam6, R.id.szam7	
	};
	
	/**
	 * Parallel to to6 with 19 entries each. The prize columns come first and the seven NYERO
	 * columns last, so NYERO6 and NYERO7 fill R.id.szam6 and R.id.szam7.
	 */
	String[] columns6 = new String[] 
		{ 
				"EV", "HET", "HATTALDB", "HATTALFT",
				"OT_1TALDB", "OT_1TALFT", "OTTALDB", "OTTALFT",
				"NEGYTALDB", "NEGYTALFT", "HAROMTALDB", "HAROMTALFT", 
				"NYERO1", "NYERO2", "NYERO3",  
				"NYERO4", "NYERO5", "NYERO6", 
				"NYERO7"
		};	
	
	//-------7es-------
	int[] to7 = new int[] 
		{ 
				R.id.ev, R.id.het, R.id.hetDb, R.id.hetFt, R.id.hatDb, R.id.hatFt, R.id.otDb, R.id.otFt,
				R.id.negyDb, R.id.negyFt, R.id.szamG1, R.id.szamG2, R.id.szamG3, R.id.szamG4,
				R.id.szamG5, R.id.szamG6, R.id.szamG7, R.id.szamK1, R.id.szamK2, R.id.szamK3, R.id.szamK4,
				R.id.szamK5, R.id.szamK6, R.id.szamK7	
		};
		
		/**
		 * Parallel to to7 with 24 entries each. The seven NYEROG columns bind to the szamG views
		 * and the seven NYEROK columns bind to the szamK views, in the same order.
		 */
		String[] columns7 = new String[] 
			{ 
					"EV", "HET", "HETTALDB", "HETTALFT",
					"HATTALDB", "HATTALFT", "OTTALDB", "OTTALFT",
					"NEGYTALDB", "NEGYTALFT", "NYEROG1", "NYEROG2", 
					"NYEROG3", "NYEROG4", "NYEROG5",  
					"NYEROG6", "NYEROG7", "NYEROK1",
					"NYEROK2", "NYEROK3", "NYEROK4", 
					"NYEROK5", "NYEROK6", "NYEROK7"
			};
			
			
	//-------Joker-------
	int[] to8 = new int[] 
		{ 
				R.id.ev, R.id.het, R.id.hatDb, R.id.hatFt, R.id.otDb, R.id.otFt, R.id.negyDb, R.id.negyFt,
				R.id.haromDb, R.id.haromFt, R.id.kettoDb, R.id.kettoFt, R.id.szam1, R.id.szam2, R.id.szam3, 
				R.id.szam4, R.id.szam5, R.id.szam6
		};
			
		/**
		 * Parallel to to8 with 18 entries each: five count-and-amount pairs, then six NYERO
		 * columns bound to szam1 through szam6.
		 */
		String[] columns8 = new String[] 
			{ 
					"EV", "HET", "HATTALDB", "HATTALFT",
					"OTTALDB", "OTTALFT", "NEGYTALDB", "NEGYTALFT",
					"HAROMTALDB", "HAROMTALFT", "KETTOTALDB", "KETTOTALFT", 
					"NYERO1", "NYERO2", "NYERO3",  
					"NYERO4", "NYERO5", "NYERO6" 
			};
		
	//-------EuroJackpot-------
	int[] to9 = new int[] 
		{ 
				R.id.ev, R.id.het, R.id.huzasdatum, R.id.szam1, R.id.szam2, R.id.szam3, R.id.szam4, R.id.szam5, 
				R.id.szam6, R.id.szam7, R.id.a52Db, R.id.a52E, R.id.a51Db, R.id.a51E, R.id.a50Db, R.id.a50Ft, 
				R.id.a42Db, R.id.a42Ft, R.id.a41Db, R.id.a41Ft, R.id.a40Db, R.id.a40Ft, R.id.a32Db, R.id.a32Ft,
				R.id.a22Db, R.id.a22Ft, R.id.a31Db, R.id.a31Ft, R.id.a30Db, R.id.a30Ft, R.id.a12Db, R.id.a12Ft,
				R.id.a21Db, R.id.a21Ft			
		};
	
	/**
	 * Parallel to to9 with 34 entries each. Here the drawn numbers come before the prizes: NYEROA1
	 * to NYEROA5 go to szam1 to szam5, and NYEROB1 and NYEROB2 go to szam6 and szam7. The tier
	 * pairs then follow in the order marked on each line, which is not sorted.
	 */
	String[] columns9 = new String[] 
		{ 
				"EV", "HET", "HUZASDATUM", "NYEROA1", 
				"NYEROA2", "NYEROA3", "NYEROA4", "NYEROA5",
				"NYEROB1", "NYEROB2",
				"_5_2TALDBHUN", "_5_2TALEUR", //5+2
				"_5_1TALDBHUN", "_5_1TALEUR", //5+1
				"_5_0TALDBHUN", "_5_0TALFT", //5+0
				"_4_2TALDBHUN", "_4_2TALFT", //4+2
				"_4_1TALDBHUN", "_4_1TALFT", //4+1
				"_4_0TALDBHUN", "_4_0TALFT", //4+0
				"_3_2TALDBHUN", "_3_2TALFT", //3+2
				"_2_2TALDBHUN", "_2_2TALFT", //2+2
				"_3_1TALDBHUN", "_3_1TALFT", //3+1
				"_3_0TALDBHUN", "_3_0TALFT", //3+0
				"_1_2TALDBHUN", "_1_2TALFT", //1+2
				"_2_1TALDBHUN", "_2_1TALFT" //2+1
		};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		    
	    super.onCreate(savedInstanceState);

	    // Bundle.getInt returns 0 when the "tipus" key is absent, so a missing value lands in both
	    // default branches below.
	    type = getIntent().getExtras().getInt("tipus");
	    switch (type)
		{
			case 5:
				setContentView(R.layout.otos); 
				break;	
			case 6:
				setContentView(R.layout.hatos); 
				break;
			case 7:
				setContentView(R.layout.hetes); 
				break;
			case 8:
				setContentView(R.layout.joker); 
				break;
			case 9:
				setContentView(R.layout.euro_jackpot); 
				break;
			default:
				setContentView(R.layout.otos); 
				break;
		}		

		adView = (AdView) this.findViewById(R.id.adView);
		// Both flags are static fields of MainActivity and are read once here; changing them later
		// does not affect an activity that is already created.
		if (MainActivity.APP_PRO_VERSION)
		{
			adView.setVisibility(View.GONE);
		}
		else
		{
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest;
			if(MainActivity.TESZT_VERZIO)
			{
				// The test device list goes into a process-wide configuration through
				// MobileAds.setRequestConfiguration, so it must be set before the request below is
				// built and loaded.
				RequestConfiguration configuration =
					new RequestConfiguration.Builder()
					.setTestDeviceIds(Arrays.asList("9044FCC2EF0FD9ED4B654ED7A491F41F")).build();
				MobileAds.setRequestConfiguration(configuration);
				adRequest = new AdRequest.Builder().build();
			}
			else
			{
				adRequest = new AdRequest.Builder().build();
			}
			adView.loadAd(adRequest);			
		}
		
		btInfo = (ImageView) findViewById(R.id.btInfo);
		btVissza = (ImageView) findViewById(R.id.btVissza);

        // The database must be open before any getAll query below; it stays open until onDestroy.
        dbNyero.open();  
		switch (type)
		{
			case 5:
				// startManagingCursor ties the query cursor to the activity lifecycle. Each case
				// pairs the getAll query for its game with that game's row layout and its matching
				// column and view-id arrays.
				startManagingCursor(cursorOtos = dbNyero.getAllOtos());
				mAdapter = new SimpleCursorAdapter(this, R.layout.otos_row, cursorOtos, columns5, to5);
				break;
			case 6:
				startManagingCursor(cursorOtos = dbNyero.getAllHatos());
				mAdapter = new SimpleCursorAdapter(this, R.layout.hatos_row, cursorOtos, columns6, to6);
				break;
			case 7:
				startManagingCursor(cursorOtos = dbNyero.getAllHetes());
				mAdapter = new SimpleCursorAdapter(this, R.layout.hetes_row, cursorOtos, columns7, to7);
				break;
			case 8:
				startManagingCursor(cursorOtos = dbNyero.getAllJoker());
				mAdapter = new SimpleCursorAdapter(this, R.layout.joker_row, cursorOtos, columns8, to8);
				break;
			case 9:
				startManagingCursor(cursorOtos = dbNyero.getAllEuro());
				mAdapter = new SimpleCursorAdapter(this, R.layout.euro_jackpot_row, cursorOtos, columns9, to9);
				break;
			default:
				// For an unknown type no cursor is queried; the layout is only set again.
				setContentView(R.layout.otos); 
				break;
		}		
        // Assigned after the switch so the adapter from whichever case ran reaches the list.
        setListAdapter(mAdapter);	

		btInfo.setOnClickListener(new View.OnClickListener() 
		{   
			@Override
			public void onClick(View v) 
			{  	
				// Vibrates briefly as tap feedback before acting, the same as the other tap
				// handlers here.
				MainActivity.vibraCustom(30);
				about();
			} 
		});

		btVissza.setOnClickListener(new View.OnClickListener() 
		{   
			@Override
			public void onClick(View v) 
			{  	
				MainActivity.vibraCustom(30);
				finish(); 
			} 
		});		
	}
	
	/**
	 * Starts the About screen on top of this one, leaving this activity and its cursors in place.
	 */
	void about()
	{
		Intent aboutIntent = new Intent(this, About.class);
		startActivity(aboutIntent);
	}
	
	@Override
	  public void onResume() 
	  {
	    super.onResume();
	    // Forwards resume to the banner so it restarts after the pause below; the null check
	    // covers a resume before the view is found.
	    if (adView != null) 
		{
	      adView.resume();
	    }
	  }

	  /** Called when leaving the activity */
	@Override
	public void onPause() 
	{
		// Pauses the banner before calling super, the reverse of the order used in onResume.
		if (adView != null) 
		{
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * id is the row id that SimpleCursorAdapter takes from the cursor's _id column, so each getAll
	 * query must return one. The same id is used to query the row again. Types outside 5 to 9 give
	 * a vibration and no dialog.
	 */
	@Override
	public void onListItemClick(ListView parent, View view, int position, long id) 
	{		
		MainActivity.vibraCustom(30);
		switch (type)
		{
			case 5:	dialogNyeroszam("Ötös lottó", 5, id);	break;		
			case 6: dialogNyeroszam("Hatos lottó", 6, id);	break;
			case 7: dialogNyeroszam("Skandináv lottó", 7, id);	break;
			case 8: dialogNyeroszam("Joker", 8, id);	break;
			case 9: dialogNyeroszam("Eurojackpot", 9, id);	break;
		}
	}
	
	/**
	 * Builds a new Dialog on every call and fills it from a single-row query. The views are looked
	 * up in both dialog layouts by the same ids, so the two layouts must share them. Each type
	 * branch then hides, fills or removes views to fit its own tiers.
	 */
	public void dialogNyeroszam(String title, int tipus, long id)
	{
		final Dialog dialog;
		dialog = new Dialog(this);	
		// Sets a rounded background drawable on the dialog window, replacing the default frame.
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.hatter_kerekitett);	
		// requestWindowFeature has to come before setContentView, otherwise the platform throws;
		// this is why the title is removed first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Type 9 needs twelve prize rows (tvTal6 to tvTal12), so it gets its own layout; every
		// other type shares skandi_nyero3.
		if (tipus != 9)
			dialog.setContentView(R.layout.skandi_nyero3);
		else
			dialog.setContentView(R.layout.skandi_nyero4_euro);
		// Reads the row by column position, not by name, so the column order returned by
		// getNyeroszam for each tipus must match the indexes used below. The previous tap's cursor is
		// let go before the new one is registered with the activity.
		if (cursorNyero != null) { stopManagingCursor(cursorNyero); cursorNyero.close(); }
		// getNyeroszam is called with the game type and the tapped row id; its column positions
		// are the ones read in each branch below.
		startManagingCursor(cursorNyero = dbNyero.getNyeroszam(tipus, id));

		ImageButton bt_close = (ImageButton)dialog.findViewById(R.id.bt_bezar);
		TextView tvHeader = (TextView) dialog.findViewById(R.id.tvHeader);
		TextView evHet = (TextView) dialog.findViewById(R.id.tvEvHet);
		
		LinearLayout nyeroMasodikKezi = (LinearLayout) dialog.findViewById(R.id.nyeroMasodikKezi);
		TextView tvGepiLabel = (TextView) dialog.findViewById(R.id.tvGepiLabel);
		TextView tvKeziLabel = (TextView) dialog.findViewById(R.id.tvKeziLabel);	
		
		TextView tvSzG1 = (TextView) dialog.findViewById(R.id.tvSzG1);	
		TextView tvSzG2 = (TextView) dialog.findViewById(R.id.tvSzG2);	
		TextView tvSzG3 = (TextView) dialog.findViewById(R.id.tvSzG3);		
		TextView tvSzG4 = (TextView) dialog.findViewById(R.id.tvSzG4);
		TextView tvSzG5 = (TextView) dialog.findViewById(R.id.tvSzG5);	
		TextView tvSzG6 = (TextView) dialog.findViewById(R.id.tvSzG6);		
		TextView tvSzG7 = (TextView) dialog.findViewById(R.id.tvSzG7);
		TextView tvSzK1 = (TextView) dialog.findViewById(R.id.tvSzK1);
		TextView tvSzK2 = (TextView) dialog.findViewById(R.id.tvSzK2);	
		TextView tvSzK3 = (TextView) dialog.findViewById(R.id.tvSzK3);
		TextView tvSzK4 = (TextView) dialog.findViewById(R.id.tvSzK4);
		TextView tvSzK5 = (TextView) dialog.findViewById(R.id.tvSzK5);
		TextView tvSzK6 = (TextView) dialog.findViewById(R.id.tvSzK6);
		TextView tvSzK7 = (TextView) dialog.findViewById(R.id.tvSzK7);
		
		TextView tvTal1 = (TextView) dialog.findViewById(R.id.tvTal1);	
		TextView tvTalDb1 = (TextView) dialog.findViewById(R.id.tvTalDb1);	
		TextView tvTalNyer1 = (TextView) dialog.findViewById(R.id.tvTalNyer1);	
		
		TextView tvTal2 = (TextView) dialog.findViewById(R.id.tvTal2);	
		TextView tvTalDb2 = (TextView) dialog.findViewById(R.id.tvTalDb2);	
		TextView tvTalNyer2 = (TextView) dialog.findViewById(R.id.tvTalNyer2);	
		
		TextView tvTal3 = (TextView) dialog.findViewById(R.id.tvTal3);	
		TextView tvTalDb3 = (TextView) dialog.findViewById(R.id.tvTalDb3);	
		TextView tvTalNyer3 = (TextView) dialog.findViewById(R.id.tvTalNyer3);	
		
		TextView tvTal4 = (TextView) dialog.findViewById(R.id.tvTal4);	
		TextView tvTalDb4 = (TextView) dialog.findViewById(R.id.tvTalDb4);	
		TextView tvTalNyer4 = (TextView) dialog.findViewById(R.id.tvTalNyer4);	
		
		TextView tvTal5 = (TextView) dialog.findViewById(R.id.tvTal5);	
		TextView tvTalDb5 = (TextView) dialog.findViewById(R.id.tvTalDb5);	
		TextView tvTalNyer5 = (TextView) dialog.findViewById(R.id.tvTalNyer5);			
		
		TableLayout layout05 = (TableLayout) dialog.findViewById(R.id.layout05);  
		LinearLayout hatter = (LinearLayout) dialog.findViewById(R.id.hatter);  
		// If the query returns no row, none of the text is set, and the dialog still opens with
		// the layout's defaults.
		if (cursorNyero.moveToFirst()) 
		{	
			switch (tipus)	
			{
				case 5: 
					// Each branch runs inside its own try, so an exception only logs and stops
					// filling that branch; the views filled so far keep their text and the dialog
					// is still shown.
					try
					{
						Drawable d = getResources().getDrawable(R.drawable.bg_otos);
						// An alpha of 40 out of 255 makes the game image a faint background.
						d.setAlpha(40);
						hatter.setBackgroundDrawable(d); 		
						tvHeader.setText(title);					
						// Year and week are joined with dots; the week is read with getShort, so
						// it prints as a number, e.g. week value 3 gives "...3. heti nyerőszámok".
						evHet.setText(cursorNyero.getString(1)+"."+cursorNyero.getShort(2)+". heti nyerőszámok");
						
						//nyerőszámok..
						tvSzG1.setText(cursorNyero.getString(12));
						// Columns 12 to 16 hold the five numbers, after column 0 and the year,
						// week and count-and-amount pairs.
						tvSzG2.setText(cursorNyero.getString(13));	
						tvSzG3.setText(cursorNyero.getString(14));		
						tvSzG4.setText(cursorNyero.getString(15));
						tvSzG5.setText(cursorNyero.getString(16));

						// This game has five numbers, so the sixth and seventh slots and the
						// second number row are hidden.
						tvSzG6.setVisibility(View.GONE);
						tvSzG7.setVisibility(View.GONE);
						nyeroMasodikKezi.setVisibility(View.GONE);

						// Counts and amounts alternate from column 4, so tier k (0 to 3) reads
						// count 4+2k and amount 5+2k; tier 3 reads columns 10 and 11.
						tvTalDb1.setText(cursorNyero.getString(4));	
						tvTalDb2.setText(cursorNyero.getString(6));	
						tvTalDb3.setText(cursorNyero.getString(8));	
						tvTalDb4.setText(cursorNyero.getString(10));	
						
						tvTalNyer1.setText(cursorNyero.getString(5));	
						tvTalNyer2.setText(cursorNyero.getString(7));	
						tvTalNyer3.setText(cursorNyero.getString(9));	
						tvTalNyer4.setText(cursorNyero.getString(11));	

						tvTal1.setText("5");
						tvTal2.setText("4");
						tvTal3.setText("3");
						tvTal4.setText("2");	

						// This game fills only four tier rows, so the child at index 5 of layout05
						// is removed.
						layout05.removeViewAt(5);						

					}catch(Exception e) { Log.d(LOG_TAG,"LOG ***** evHet.setText exception "+e.getMessage().toString());}
					break;
				case 6: 
					try
					{
						Drawable d = getResources().getDrawable(R.drawable.bg_hatos);
						d.setAlpha(40);
						hatter.setBackgroundDrawable(d); 		
						tvHeader.setText(title);					
						evHet.setText(cursorNyero.getString(1)+"."+cursorNyero.getShort(2)+". heti nyerőszámok");
						
						//nyerőszámok..
						tvSzG1.setText(cursorNyero.getString(14));
						// This game's six numbers are at columns 14 to 19, after six
						// count-and-amount pairs.
						tvSzG2.setText(cursorNyero.getString(15));	
						tvSzG3.setText(cursorNyero.getString(16));		
						tvSzG4.setText(cursorNyero.getString(17));
						tvSzG5.setText(cursorNyero.getString(18));
						tvSzG6.setText(cursorNyero.getString(19));

						tvSzG7.setVisibility(View.GONE);
						nyeroMasodikKezi.setVisibility(View.GONE);

						// The tier rows skip the pair at columns 6 and 7; that pair is shown only
						// in the extra row added below.
						tvTalDb1.setText(cursorNyero.getString(4));	
						tvTalDb2.setText(cursorNyero.getString(8));	
						tvTalDb3.setText(cursorNyero.getString(10));	
						tvTalDb4.setText(cursorNyero.getString(12));	
						
						tvTalNyer1.setText(cursorNyero.getString(5));	
						tvTalNyer2.setText(cursorNyero.getString(9));	
						tvTalNyer3.setText(cursorNyero.getString(11));	
						tvTalNyer4.setText(cursorNyero.getString(13));	

						tvTal1.setText("6");
						tvTal2.setText("5");
						tvTal3.setText("4");
						tvTal4.setText("3");	

						//plusz számok..
						if (cursorNyero.getInt(20) > 0)
						{
							// Column 20 over zero turns the spare seventh number slot into a plain
							// "+1: n" label and fills the fifth tier row with the pair at columns
							// 6 and 7. For example, a value of 7 shows "+1: 7". A value of zero or
							// less removes that row.
							tvSzG7.setVisibility(View.VISIBLE);							
							tvSzG7.setText("+1: "+ cursorNyero.getShort(20));
							tvSzG7.setBackgroundResource(0);
							tvSzG7.setTextAppearance(this, R.style.eredmeny);

							tvTal5.setText("5+1");
							tvTalDb5.setText(cursorNyero.getString(6));	
							tvTalNyer5.setText(cursorNyero.getString(7));
						}
						else
							layout05.removeViewAt(5);				
						
					}catch(Exception e) { Log.d(LOG_TAG,"LOG ***** evHet.setText exception "+e.getMessage().toString());}
					break;	
				case 7: 
					try
					{
						Drawable d = getResources().getDrawable(R.drawable.bg_skandinav);
						d.setAlpha(40);					
						hatter.setBackgroundDrawable(d); 		
						tvHeader.setText(title);					
						evHet.setText(cursorNyero.getString(1)+"."+cursorNyero.getShort(2)+". heti nyerőszámok");
						
						//nyerőszámok..
						tvSzG1.setText(cursorNyero.getString(12));
						// Two seven-number rows: columns 12 to 18 fill the G views and columns 19
						// to 25 fill the K views. The second row and both labels are made visible,
						// since other types hide them.
						tvSzG2.setText(cursorNyero.getString(13));	
						tvSzG3.setText(cursorNyero.getString(14));		
						tvSzG4.setText(cursorNyero.getString(15));
						tvSzG5.setText(cursorNyero.getString(16));
						tvSzG6.setText(cursorNyero.getString(17));
						tvSzG7.setText(cursorNyero.getString(18));

						tvGepiLabel.setVisibility(View.VISIBLE);
						tvKeziLabel.setVisibility(View.VISIBLE);
						nyeroMasodikKezi.setVisibility(View.VISIBLE);
						tvSzK1.setText(cursorNyero.getString(19));	
						tvSzK2.setText(cursorNyero.getString(20));	
						tvSzK3.setText(cursorNyero.getString(21));	
						tvSzK4.setText(cursorNyero.getString(22));	
						tvSzK5.setText(cursorNyero.getString(23));	
						tvSzK6.setText(cursorNyero.getString(24));	
						tvSzK7.setText(cursorNyero.getString(25));

						// Same pairing as the five-number game: four tiers, count 4+2k and amount
						// 5+2k, here labelled 7 down to 4.
						tvTalDb1.setText(cursorNyero.getString(4));	
						tvTalDb2.setText(cursorNyero.getString(6));	
						tvTalDb3.setText(cursorNyero.getString(8));	
						tvTalDb4.setText(cursorNyero.getString(10));	
						
						tvTalNyer1.setText(cursorNyero.getString(5));	
						tvTalNyer2.setText(cursorNyero.getString(7));	
						tvTalNyer3.setText(cursorNyero.getString(9));	
						tvTalNyer4.setText(cursorNyero.getString(11));	

						tvTal1.setText("7");
						tvTal2.setText("6");
						tvTal3.setText("5");
						tvTal4.setText("4");	

						// As with the first game, only four tier rows are used, so the child at
						// index 5 is removed.
						layout05.removeViewAt(5);						

					}catch(Exception e) { Log.d(LOG_TAG,"LOG ***** evHet.setText exception "+e.getMessage().toString());}
					break;
					
				case 8: 
					try
					{
						Drawable d = getResources().getDrawable(R.drawable.bg_joker);
						d.setAlpha(40);
						hatter.setBackgroundDrawable(d); 		
						tvHeader.setText(title);					
						evHet.setText(cursorNyero.getString(1)+"."+cursorNyero.getShort(2)+". heti nyerőszámok");
						
						//nyerőszámok..
						tvSzG1.setText(cursorNyero.getString(14));
						// Numbers sit at columns 14 to 19, right after five count-and-amount pairs
						// from columns 4 to 13.
						tvSzG2.setText(cursorNyero.getString(15));	
						tvSzG3.setText(cursorNyero.getString(16));		
						tvSzG4.setText(cursorNyero.getString(17));
						tvSzG5.setText(cursorNyero.getString(18));
						tvSzG6.setText(cursorNyero.getString(19));

						tvSzG7.setVisibility(View.GONE);
						nyeroMasodikKezi.setVisibility(View.GONE);

						// All five tier rows are used here, so unlike the other shared-layout
						// types nothing is removed from layout05.
						tvTalDb1.setText(cursorNyero.getString(4));	
						tvTalDb2.setText(cursorNyero.getString(6));	
						tvTalDb3.setText(cursorNyero.getString(8));	
						tvTalDb4.setText(cursorNyero.getString(10));	
						tvTalDb5.setText(cursorNyero.getString(12));														
						
						tvTalNyer1.setText(cursorNyero.getString(5));	
						tvTalNyer2.setText(cursorNyero.getString(7));	
						tvTalNyer3.setText(cursorNyero.getString(9));	
						tvTalNyer4.setText(cursorNyero.getString(11));	
						tvTalNyer5.setText(cursorNyero.getString(13));	

						tvTal1.setText("6");
						tvTal2.setText("5");
						tvTal3.setText("4");
						tvTal4.setText("3");	
						tvTal5.setText("2");	

					}catch(Exception e) { Log.d(LOG_TAG,"LOG ***** evHet.setText exception "+e.getMessage().toString());}
					break;
				case 9:
				{
					//XML-ben hozzáadott: Euro Jackpot
					TextView tvTal6 = (TextView) dialog.findViewById(R.id.tvTal6);	
					// Looked up before the try; these ids exist only in skandi_nyero4_euro, which
					// this type always loads.
					TextView tvTalDb6 = (TextView) dialog.findViewById(R.id.tvTalDb6);	
					TextView tvTalNyer6 = (TextView) dialog.findViewById(R.id.tvTalNyer6);	
					
					TextView tvTal7 = (TextView) dialog.findViewById(R.id.tvTal7);	
					TextView tvTalDb7 = (TextView) dialog.findViewById(R.id.tvTalDb7);	
					TextView tvTalNyer7 = (TextView) dialog.findViewById(R.id.tvTalNyer7);	
					
					TextView tvTal8 = (TextView) dialog.findViewById(R.id.tvTal8);	
					TextView tvTalDb8 = (TextView) dialog.findViewById(R.id.tvTalDb8);	
					TextView tvTalNyer8 = (TextView) dialog.findViewById(R.id.tvTalNyer8);	
					
					TextView tvTal9 = (TextView) dialog.findViewById(R.id.tvTal9);	
					TextView tvTalDb9 = (TextView) dialog.findViewById(R.id.tvTalDb9);	
					TextView tvTalNyer9 = (TextView) dialog.findViewById(R.id.tvTalNyer9);	
					
					TextView tvTal10 = (TextView) dialog.findViewById(R.id.tvTal10);	
					TextView tvTalDb10 = (TextView) dialog.findViewById(R.id.tvTalDb10);	
					TextView tvTalNyer10 = (TextView) dialog.findViewById(R.id.tvTalNyer10);	
					
					TextView tvTal11 = (TextView) dialog.findViewById(R.id.tvTal11);	
					TextView tvTalDb11 = (TextView) dialog.findViewById(R.id.tvTalDb11);	
					TextView tvTalNyer11 = (TextView) dialog.findViewById(R.id.tvTalNyer11);	
					
					TextView tvTal12 = (TextView) dialog.findViewById(R.id.tvTal12);	
					TextView tvTalDb12 = (TextView) dialog.findViewById(R.id.tvTalDb12);	
					TextView tvTalNyer12 = (TextView) dialog.findViewById(R.id.tvTalNyer12);	
					try
					{
						Drawable d = getResources().getDrawable(R.drawable.bg_eurojackpot);
						d.setAlpha(40);
						hatter.setBackgroundDrawable(d); 		
						tvHeader.setText(title);					
						// Column 3 holds the draw date; it is shown with the text that
						// MainActivity.getAktNapFromHuzasDatum derives from it, inside parentheses
						// after the week.
						String aktNap = cursorNyero.getString(3)+" - "+MainActivity.getAktNapFromHuzasDatum(cursorNyero.getString(3));
						evHet.setText(cursorNyero.getString(1)+"."+cursorNyero.getShort(2)+". heti nyerőszámok ("+aktNap+")");
						
						// The last two number slots show the second set of numbers, marked in red.
						tvSzG6.setTextColor(Color.RED);
						tvSzG7.setTextColor(Color.RED);

						//nyerőszámok..
						tvSzG1.setText(cursorNyero.getString(40));
						// The numbers are at columns 40 to 46, after the 36 tier columns that
						// start at 4, so they sit after the prizes in this row.
						tvSzG2.setText(cursorNyero.getString(41));
						tvSzG3.setText(cursorNyero.getString(42));
						tvSzG4.setText(cursorNyero.getString(43));
						tvSzG5.setText(cursorNyero.getString(44));
						tvSzG6.setText(cursorNyero.getString(45));
						tvSzG7.setText(cursorNyero.getString(46));

						nyeroMasodikKezi.setVisibility(View.GONE);

						// Each tier takes three columns from column 4, with the count at 5+3k and
						// the amount at 6+3k for k = 0 to 11. The last tier, k = 11, reads columns
						// 38 and 39.
						tvTalDb1.setText(cursorNyero.getString(5));	
						tvTalDb2.setText(cursorNyero.getString(8));	
						tvTalDb3.setText(cursorNyero.getString(11));	
						tvTalDb4.setText(cursorNyero.getString(14));	
						tvTalDb5.setText(cursorNyero.getString(17));	
						tvTalDb6.setText(cursorNyero.getString(20));	
						tvTalDb7.setText(cursorNyero.getString(23));	
						tvTalDb8.setText(cursorNyero.getString(26));	
						tvTalDb9.setText(cursorNyero.getString(29));	
						tvTalDb10.setText(cursorNyero.getString(32));	
						tvTalDb11.setText(cursorNyero.getString(35));	
						tvTalDb12.setText(cursorNyero.getString(38));	

						// The first two tiers are shown in euros, the other ten in forints,
						// matching the EUR and FT suffixes of the list columns.
						tvTalNyer1.setText(cursorNyero.getString(6)+" € ");	
						tvTalNyer2.setText(cursorNyero.getString(9)+" € ");	
						tvTalNyer3.setText(cursorNyero.getString(12)+" Ft");	
						tvTalNyer4.setText(cursorNyero.getString(15)+" Ft");	
						tvTalNyer5.setText(cursorNyero.getString(18)+" Ft");		
						tvTalNyer6.setText(cursorNyero.getString(21)+" Ft");	
						tvTalNyer7.setText(cursorNyero.getString(24)+" Ft");	
						tvTalNyer8.setText(cursorNyero.getString(27)+" Ft");	
						tvTalNyer9.setText(cursorNyero.getString(30)+" Ft");	
						tvTalNyer10.setText(cursorNyero.getString(33)+" Ft");	
						tvTalNyer11.setText(cursorNyero.getString(36)+" Ft");	
						tvTalNyer12.setText(cursorNyero.getString(39)+" Ft");	

						// Tier labels in the same order as the column groups read above, not
						// sorted by rank.
						tvTal1.setText("5+2");
						tvTal2.setText("5+1");
						tvTal3.setText("5+0");
						tvTal4.setText("4+2");	
						tvTal5.setText("4+1");		
						tvTal6.setText("4+0");
						tvTal7.setText("3+2");
						tvTal8.setText("2+2");
						tvTal9.setText("3+1");
						tvTal10.setText("3+0");
						tvTal11.setText("1+2");
						tvTal12.setText("2+1");	

					}catch(Exception e) { Log.d(LOG_TAG,"LOG ***** evHet.setText exception "+e.getMessage().toString());}
					break;					
				}
			}
		}	 		

		// The soft input mode is set on the window after show().
		dialog.show();	
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		bt_close.setOnClickListener(new View.OnClickListener() 
		{   
			@Override
			public void onClick(View v) 
			{   
				// Dismissing does not close cursorNyero; the next tap or the activity's cursor
				// management releases it.
				dialog.dismiss();
			} 
		});
	
	}
		

	@Override
	public void onDestroy() 
	{	
		// Closes the database opened in onCreate; the null check guards the field, although it is
		// assigned when the activity is constructed.
		if(dbNyero!=null)
		{
			dbNyero.close();
		}
		if (adView!=null)
		{
			// Destroys the banner before super.onDestroy, following the same pattern as the pause
			// and resume calls.
			adView.destroy();
		}
		super.onDestroy();
	}	
}
