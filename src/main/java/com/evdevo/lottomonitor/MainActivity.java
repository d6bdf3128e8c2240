/*
 * Runs the app's home screen and the shared helpers that other code calls statically. onCreate
 * does several things: it copies the bundled SQLite database out of assets when it is not on disk
 * yet, loads preferences into static fields, starts the background updates, connects the billing
 * client, and then wires each button to a vibration, an optional interstitial and a new screen.
 * The static preference helpers all dereference sharedPreferences, which onCreate assigns, so they
 * only work after this activity has been created once in the process. Billing callbacks query
 * purchases and product details; a purchase of ITEM_SKU sets APP_PRO_VERSION and reruns
 * updateGUILightOrPro, which hides the banner and buy button. The nested Szelveny enum holds each
 * game's weekly draw time and sales window and derives the next and previous draw, the SMS window,
 * ticket activity and remaining weeks from them.
 */
package com.evdevo.lottomonitor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.security.ProviderInstaller;
import com.kobakei.ratethisapp.RateThisApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Many fields are static so that they outlive this instance and can be reached without a reference
 * to it; onCreate and getSharedPreferencesValues fill them, and the ad, billing and view fields
 * stay per instance.
 */
public class MainActivity extends Activity {

    /**
     * The activity itself, kept final so the anonymous click listeners can pass it to
     * FrissitesIndito, where this would refer to the listener.
     */
    final Context ctx2 = this;
    public final static String PREFS_NAME = "LottoMonitor";
    /**
     * Threshold for showNewInterstitial: the counter ReklamKepernyo starts at 2, so the taps raise
     * it to 3, 4 and 5, and the third counted tap is the first one that may show an ad. After a
     * shown ad it restarts at 1, so the next ad comes on the fourth tap.
     */
    public static final int MAXKEPERNYOREKLAMNELKUL = 4;
    public static final String AD_ID_INTERS = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String AD_ID_REWARD = "YOUR_REWARDED_AD_UNIT_ID";
    public static final String AD_ID_INTERS_TEST = "ca-app-pub-3940256099942544/1033173712";       // Google Test ID - mindig működik
    public static final String AD_ID_REWARD_TEST = "ca-app-pub-3940256099942544/5224354917";       // Google Test ID - mindig működik
    public static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    public static final int REQUEST_CODE_SEND_SMS_PERMISSION = 123;
    static final int MAXLOTTOSZELVENY_LIGHT = 2;
    static final String LOG_TAG = "Lotto_Main";

    // szelvénytípus kódok
    static final int OTOSKOD = 5;
    static final int HATOSKOD = 6;
    static final int HETESKOD = 7;
    static final int JOKERKOD = 8;
    /**
     * The enum constant EURO carries this code as szelvenyTipus, and the Szelveny methods compare
     * against it to choose the two-draws-a-week path.
     */
    static final int EUROKOD = 9;
    static final int EUROKOD_B = 91;
    /**
     * Used by notFreshedInXMinutes and varhatoNotFreshedInXMinutes: with a last refresh at 12:00,
     * a new refresh is allowed only once the clock is past 12:10.
     */
    static final int DENYREFRESHINMINUTES = 10;               // nem lehet frissiteni az adatbazist DENYREFRESHINMINUTES percen belül

    static final String AKTIV = "Aktív";
    static final String INAKTIV = "Inaktív";


    // nyereménykategóriák
    static final String NYEREMENYKATEGORIA1 = "egyes";
    static final String NYEREMENYKATEGORIA1_2 = "1+2";
    static final String NYEREMENYKATEGORIA2 = "kettes";
    static final String NYEREMENYKATEGORIA2_1 = "2+1";
    static final String NYEREMENYKATEGORIA2_2 = "2+2";
    static final String NYEREMENYKATEGORIA3 = "hármas";
    static final String NYEREMENYKATEGORIA3_0 = "3+0";
    static final String NYEREMENYKATEGORIA3_1 = "3+1";
    static final String NYEREMENYKATEGORIA3_2 = "3+2";
    static final String NYEREMENYKATEGORIA4 = "négyes";
    static final String NYEREMENYKATEGORIA4_0 = "4+0";
    static final String NYEREMENYKATEGORIA4_1 = "4+1";
    static final String NYEREMENYKATEGORIA4_2 = "4+2";
    static final String NYEREMENYKATEGORIA5 = "ötös";
    static final String NYEREMENYKATEGORIA5_0 = "5+0";
    static final String NYEREMENYKATEGORIA5_1 = "5+1";
    static final String NYEREMENYKATEGORIA5_2 = "5+2";
    static final String NYEREMENYKATEGORIA6 = "hatos";
    static final String NYEREMENYKATEGORIA7 = "hetes";
    /**
     * Product id sent to queryProductDetailsAsync and compared with the first product of each
     * purchase in processPurchaseList; the literal added to knownInappSKUs in onCreate has the
     * same value.
     */
    static final String ITEM_SKU = "teljesverzio";

    /**
     * Kept as a field so the close button's listener inside dialogWhatsNew can dismiss it.
     */
    Dialog dialogWhatsNew;
    private AdView adView;

    /**
     * Holds the Application, not the activity, so activities started through it need
     * FLAG_ACTIVITY_NEW_TASK, as the BackgroundAlertDialog start in onCreate adds.
     */
    static Context ctx;

    /**
     * Assigned in onCreate before anything reads it; every static helper below dereferences it
     * without a null check.
     */
    static SharedPreferences sharedPreferences;

    static boolean vanWifi;
    /**
     * Scratch value written by both notFreshedInXMinutes and varhatoNotFreshedInXMinutes, so it
     * holds whichever timestamp was read last.
     */
    static long timeLastFreshed;
    public static boolean UPDATEINPROGRESS = false;

    /**
     * When true, the test ad unit ids and the test device configuration are used for banner and
     * interstitial requests.
     */
    static boolean TESZT_VERZIO = false;
    static boolean APP_SHOW_HOTANDCOLD = false;
    /**
     * Starts false in every new process and is set true only by processPurchaseList when an owned
     * purchase of ITEM_SKU is found; nothing in this class sets it back to false.
     */
    static boolean APP_PRO_VERSION = false;
    /**
     * Loaded from the preference key kellWhatsNew_2_14 with default false; the close button of
     * dialogWhatsNew writes false back to that key.
     */
    static boolean kellWhatsNew = false;
    static Vibrator vibra;
    /**
     * Counter of ad-eligible taps used by showNewInterstitial; it is static, so it keeps counting
     * while the process lives.
     */
    public static int ReklamKepernyo = 2;

    static boolean DebugForMobile = false;
    /**
     * Game code passed as the tipus extra to OtosActivity and GyorskeresActivityJava; it keeps its
     * previous value when no radio button is checked.
     */
    int tipus; // ez mondja meg, hogy melyik tipusra szeretnenk a szamokat - OTOS, HATOS, HETES, JOKER, EURO

    /**
     * Created when the activity instance is constructed; onCreate uses it to update ticket
     * statuses and to check for wrongly stored Eurojackpot tickets.
     */
    DBAdapter_SzerencseMoncsi dba = new DBAdapter_SzerencseMoncsi(this);
    Button btOtos = null;
    Button btQuickSearchJava = null;
    Button btEselyek = null;
    Button btHetiNyeroszamok = null;
    LinearLayout llMegjatszott = null;
    ImageView btBuy;
    ImageView btInfo;
    ImageView btVissza;
    static Activity thisActivity;
    /**
     * Default for hotAndColdVizsgalthetek when the preference hotAndColdVizsgalthetek has never
     * been saved.
     */
    public static final int HOTANDCOLDVIZSGALTHETEKFINAL = 52;  // ennyi hetet vizsgál
    static int hotAndColdVizsgalthetek = HOTANDCOLDVIZSGALTHETEKFINAL;
    ImageView btRefresh;
    ImageView btBeallitasok;
    RadioGroup radioGroup = null;

    /**
     * These flags mirror preference keys with the same name minus the Boolean suffix;
     * getSharedPreferencesValues loads them with default true and saveSettings writes them back.
     */
    static boolean cbOtosFrissitBoolean;
    static boolean cbHatosFrissitBoolean;
    static boolean cbHetesFrissitBoolean;
    static boolean cbJokerFrissitBoolean;
    static boolean cbEuroFrissitBoolean;
    static boolean cbVibraFrissitBoolean;
    static boolean cbWifiFrissitBoolean;
    static boolean cbNotifyErtesitBoolean;
    // a megjátszott szelvények száma ezekbe az elemekbe kerül
    TextView tvOtos, tvHatos, tvHetes, tvJoker;
    ImageView ivOtos, ivHatos, ivHetes, ivJoker; // ezekkel szurkitünk

    // in app billing
    List<String> knownInappSKUs;
    BillingClient billingClient;
    /**
     * Null until the product details response arrives. If it is still null, or the list is empty,
     * the get(0) in customDialogUzenetBuy throws, and that method's catch shows a toast instead of
     * the dialog.
     */
    List<ProductDetails> productDetailsListWork;
    /**
     * Receives the result of a purchase flow started from the buy dialog; only an OK result with a
     * non-null list is processed, so cancelled or failed flows leave the pro state as it was.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                processPurchaseList(purchases);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inicializáljuk a googles protectet
        try {
            // Updates the platform security provider through Play services; any failure is only
            // logged and start-up continues.
            ProviderInstaller.installIfNeeded(this.getApplicationContext());
        } catch (Exception e) {
            Log.d(LOG_TAG, "****** LOG: ProviderInstaller.installIfNeeded exception: " + e.getMessage());
        }

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main);
        ctx = this.getApplication();

        // Mode 0 is private mode; the same file backs every static preference helper in this
        // class.
        sharedPreferences = getApplicationContext().getSharedPreferences(PREFS_NAME, 0);

        // in app billing
        knownInappSKUs = new ArrayList<>();
        knownInappSKUs.add("teljesverzio");

        // enablePendingPurchases lets pending purchases reach processPurchaseList, which logs them
        // and grants nothing until their state becomes PURCHASED.
        billingClient = BillingClient.newBuilder(MainActivity.this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // The connection is asynchronous, so purchases and product details are queried only from
        // the OK callback. A later disconnect is not acted on here; the buy button checks isReady
        // before launching a flow.
        billingClient.startConnection(new BillingClientStateListener() {
                                          @Override
                                          public void onBillingSetupFinished(BillingResult billingResult) {
                                              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                  // The billing client is ready. You can query purchases here.
                                                  queryPurchasesAsync();
                                              }
                                          }

                                          @Override
                                          public void onBillingServiceDisconnected() {
                                          }
                                      }
        );
        // in app billing


        btVissza = (ImageView) findViewById(R.id.btVissza);
        // első indításkor az adatbázist az assets-ből másoljuk
        File dbFile = getApplicationContext().getDatabasePath("DBSzerencseMoncsi.sqlite");
        // mkdir creates only the last folder level, so it relies on the parent of the databases
        // folder already existing.
        File dir = dbFile.getParentFile();
        if (!dir.exists()) {
            //yes, it's a new folder
            dir.mkdir();
        }
        // The copy happens before dba is first used below. An IOException closes both streams and
        // deletes the partial file, so the next start copies again; start-up continues.
        if (!dbFile.exists()) {
            //yes, it's a new database
            Toast.makeText(this, getString(R.string.adatbazismasolasfolyamatban), Toast.LENGTH_LONG).show();
            //Open your local db as the input stream, and the empty db as the output stream
            try (InputStream myInput = getApplicationContext().getAssets().open("DBSzerencseMoncsi.sqlite");
                 OutputStream myOutput = new FileOutputStream(dbFile)) {
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at end of stream; a read of 0
                // also ends the loop.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } catch (IOException e) {
                dbFile.delete();
            }

            // Runs only on the first start, inside the branch taken when the database file was
            // absent; the dialog informs the user and does not stop start-up.
            if (!connectionIsAcceptable()) {
                elsoIndulaskorNincsWifi();
            }
        }

        // Must come after sharedPreferences is assigned and before the first vibraCustom call,
        // which reads cbVibraFrissitBoolean.
        getSharedPreferencesValues();
        vibra = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // kezdeti értékadások
        btInfo = (ImageView) findViewById(R.id.btInfo);
        btRefresh = (ImageView) findViewById(R.id.btRefresh);
        btBeallitasok = (ImageView) findViewById(R.id.btBeallitasok);
        btBuy = (ImageView) findViewById(R.id.btBuy);
        btOtos = (Button) findViewById(R.id.btOtos);
        llMegjatszott = (LinearLayout) findViewById(R.id.llMegjatszott);
        tvOtos = (TextView) findViewById(R.id.tvOtos);
        tvHatos = (TextView) findViewById(R.id.tvHatos);
        tvHetes = (TextView) findViewById(R.id.tvHetes);
        tvJoker = (TextView) findViewById(R.id.tvJoker);
        // tvEuro and ivEuro are declared further down the class; field order does not matter for
        // these assignments.
        tvEuro = (TextView) findViewById(R.id.tvEuro);

        ivOtos = (ImageView) findViewById(R.id.ivOtos);
        ivHatos = (ImageView) findViewById(R.id.ivHatos);
        ivHetes = (ImageView) findViewById(R.id.ivHetes);
        ivJoker = (ImageView) findViewById(R.id.ivJoker);
        ivEuro = (ImageView) findViewById(R.id.ivEuro);

        ivOtos.setBackgroundResource(R.drawable.bg_otos);
        ivHatos.setBackgroundResource(R.drawable.bg_hatos);
        ivHetes.setBackgroundResource(R.drawable.bg_skandinav);
        ivJoker.setBackgroundResource(R.drawable.bg_joker);
        ivEuro.setBackgroundResource(R.drawable.bg_eurojackpot);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        btQuickSearchJava = (Button) findViewById(R.id.btQuickSearchJava);
        btEselyek = (Button) findViewById(R.id.btEselyek);
        btHetiNyeroszamok = (Button) findViewById(R.id.btHetiNyeroszamok);

        // Keeps a static reference to this instance for code that needs the activity without a
        // Context argument.
        thisActivity = this;
        tipus = OTOSKOD;

        // update, ha a játékideje letelt minden nem frissitett szelvény
        dba.updateMegjatszottStatus();

        // frissítjük a várható nyereményt a háttér szálon
        LottoDatabaseUpdate.startVarhatoNyeremenyUpdate(this);
        // Starts the database update at launch with the two-argument constructor; the refresh
        // button below uses the one-argument form and shows a toast depending on its result.
        new FrissitesIndito(ctx2, "dontSendErrorMessage").startUpdate();

        // betöltjük a korábban mentett értékeket
        loadVarhatoFromPreference();

        // frissítjük a megjátszott szelvények számát
        megjatszottSzamokFrissitFokepernyon();

        // vissza gomb kezelése
        btVissza.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vibraCustom(30);
                kilepes();
            }
        });


        // Each navigating click first counts toward the interstitial counter and then vibrates for
        // 30 ms if vibration is enabled.
        btInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNewInterstitial();
                vibraCustom(30);
                about();
            }
        });

        // A tap starts an update only if the draw data or the expected-prize data was last
        // refreshed more than DENYREFRESHINMINUTES ago. Inside that window the tap only vibrates.
        // Without an acceptable connection a toast explains why nothing happens, and a successful
        // start is announced only when notifications are switched off.
        btRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vibraCustom(30);
                // csak DENYREFRESHINMINUTES percenként lehet frissíteni
                if ((MainActivity.notFreshedInXMinutes()) || (MainActivity.varhatoNotFreshedInXMinutes())) {
                    // van e egyáltalán wifi
                    if (connectionIsAcceptable()) {
                        if (new FrissitesIndito(ctx2).startUpdate() && !cbNotifyErtesitBoolean) {
                            Toast.makeText(getApplicationContext(), "Frissítés megkezdve.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.noUpdatePossible), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        btOtos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNewInterstitial();
                vibraCustom(30);
                // getCheckedRadioButtonId returns -1 when nothing is checked; no case matches
                // then, so tipus keeps its last value, OTOSKOD after onCreate.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId) {
                    case R.id.radioOtos:
                        tipus = OTOSKOD;
                        break;
                    case R.id.radioHatos:
                        tipus = HATOSKOD;
                        break;
                    case R.id.radioHetes:
                        tipus = HETESKOD;
                        break;
                    case R.id.radioJoker:
                        tipus = JOKERKOD;
                        break;
                    case R.id.radioEuroJ:
                        tipus = EUROKOD;
                        break;
                }
                // The game code travels as the int extra tipus; the quick-search button below uses
                // the same mapping with a different target.
                Intent intent = new Intent(MainActivity.this, OtosActivity.class);
                intent.putExtra("tipus", tipus);
                startActivity(intent);
            }
        });
        btQuickSearchJava.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNewInterstitial();
                vibraCustom(30);
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId) {
                    case R.id.radioOtos:
                        tipus = OTOSKOD;
                        break;
                    case R.id.radioHatos:
                        tipus = HATOSKOD;
                        break;
                    case R.id.radioHetes:
                        tipus = HETESKOD;
                        break;
                    case R.id.radioJoker:
                        tipus = JOKERKOD;
                        break;
                    case R.id.radioEuroJ:
                        tipus = EUROKOD;
                        break;
                }
                Intent intent = new Intent(MainActivity.this, GyorskeresActivityJava.class);
                intent.putExtra("tipus", tipus);
                startActivity(intent);

            }
        });

        btBeallitasok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNewInterstitial();
                vibraCustom(30);
                Intent intent = new Intent(MainActivity.this, Beallitasok.class);
                startActivity(intent);
            }
        });


        // The buy button does not count toward the interstitial counter.
        btBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vibraCustom(30);
                buy();
            }
        });

        btEselyek.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        showNewInterstitial();
                        vibraCustom(30);
                        Intent intent = new Intent(MainActivity.this, Eselyek.class);
                        startActivity(intent);
                    }
                }
        );

        btHetiNyeroszamok.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        showNewInterstitial();
                        vibraCustom(30);
                        Intent intent = new Intent(MainActivity.this, HetiNyeroszamok.class);
                        startActivity(intent);
                    }
                }
        );

        llMegjatszott.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        showNewInterstitial();
                        vibraCustom(30);
                        Intent intent = new Intent(MainActivity.this, MegjatszottActivity.class);
                        startActivity(intent);
                    }
                }
        );
        // The completion callback is empty; banner and interstitial loads are started later by
        // updateGUILightOrPro and do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Rate dialog criteria: 14 days since install and 7 launches. onStart must run first
        // because it records this launch, which showRateDialogIfNeeded then checks.
        RateThisApp.init(new RateThisApp.Config(14, 7));

        // entry point for app start tasks
        RateThisApp.onStart(this);
        // if condition is met, show rate dialog
        RateThisApp.showRateDialogIfNeeded(this);

        // kellWhatsNew was loaded by getSharedPreferencesValues above, so that call must stay
        // before this check.
        if (kellWhatsNew) {
            dialogWhatsNew();
        }

        // figyelmeztetés hibásan tárolt Eurojackpot szelvényről
        if (dba.vanHibasanTaroltMegjatszottSzelveny()) {
            // Started through the application context, hence the new-task flag; the extras carry
            // the warning text, the Eurojackpot code and a warning marker.
            Intent intent = new Intent(ctx, BackgroundAlertDialog.class);
            intent.putExtra("nyeremeny", getString(R.string.figyelemEuroJHibasSzelv));
            intent.putExtra("tipus", EUROKOD);
            intent.putExtra("Figyelmeztetes", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }

        // reklám és vásárlás gomb a verzió szerint
        updateGUILightOrPro();

        // Runs while the billing queries may still be pending, so the first call usually shows the
        // light layout; processPurchaseList calls updateGUILightOrPro again once ownership is
        // confirmed.
        Log.e(LOG_TAG, "*** LOG: oncreate vége");

    }

    /**
     * Every switch defaults to true when its key is missing, kellWhatsNew defaults to false and
     * the hot-and-cold week count defaults to HOTANDCOLDVIZSGALTHETEKFINAL. Calling this before
     * onCreate has set sharedPreferences throws NullPointerException.
     */
    public static void getSharedPreferencesValues() {
        cbOtosFrissitBoolean = sharedPreferences.getBoolean("cbOtosFrissit", true);
        cbHatosFrissitBoolean = sharedPreferences.getBoolean("cbHatosFrissit", true);
        cbHetesFrissitBoolean = sharedPreferences.getBoolean("cbHetesFrissit", true);
        cbJokerFrissitBoolean = sharedPreferences.getBoolean("cbJokerFrissit", true);
        cbEuroFrissitBoolean = sharedPreferences.getBoolean("cbEuroFrissit", true);
        cbVibraFrissitBoolean = sharedPreferences.getBoolean("cbVibraFrissit", true);
        cbWifiFrissitBoolean = sharedPreferences.getBoolean("cbWifiFrissit", true);
        cbNotifyErtesitBoolean = sharedPreferences.getBoolean("cbNotifyErtesit", true);
        hotAndColdVizsgalthetek = sharedPreferences.getInt("hotAndColdVizsgalthetek", HOTANDCOLDVIZSGALTHETEKFINAL);
        kellWhatsNew = sharedPreferences.getBoolean("kellWhatsNew_2_14", false);
    }

    /**
     * apply writes asynchronously. kellWhatsNew is not written here; only the what's-new close
     * button changes that key.
     */
    public static void saveSettings() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("cbOtosFrissit", cbOtosFrissitBoolean);
        editor.putBoolean("cbHatosFrissit", cbHatosFrissitBoolean);
        editor.putBoolean("cbHetesFrissit", cbHetesFrissitBoolean);
        editor.putBoolean("cbJokerFrissit", cbJokerFrissitBoolean);
        editor.putBoolean("cbEuroFrissit", cbEuroFrissitBoolean);
        editor.putBoolean("cbVibraFrissit", cbVibraFrissitBoolean);
        editor.putBoolean("cbWifiFrissit", cbWifiFrissitBoolean);
        editor.putBoolean("cbNotifyErtesit", cbNotifyErtesitBoolean);
        editor.putInt("hotAndColdVizsgalthetek", hotAndColdVizsgalthetek);
        editor.apply();
    }

    /**
     * Returns five strings in the order five-number, six-number, Skandinav, Joker, Eurojackpot,
     * each empty when never saved. If a read throws, for example because a key holds another type,
     * values read before it are kept and the rest stay empty.
     */
    public static String[] loadVarhatoFromPreference() {
        String varhatoSzamOtos = "";
        String varhatoSzamHatos = "";
        String varhatoSzamHetes = "";
        String varhatoSzamJoker = "";
        String varhatoSzamEuro = "";

        try {
            varhatoSzamOtos = sharedPreferences.getString("OtosVarhato", "");
            varhatoSzamHatos = sharedPreferences.getString("HatosVarhato", "");
            varhatoSzamHetes = sharedPreferences.getString("HetesVarhato", "");
            varhatoSzamJoker = sharedPreferences.getString("JokerVarhato", "");
            varhatoSzamEuro = sharedPreferences.getString("EuroVarhato", "");
        } catch (Exception e) {
            Log.d(LOG_TAG, "*** LOG: exception loadVarhatoFromPreference " + e.getMessage());
        }

        String[] varhatoSzamok = {
                varhatoSzamOtos,
                varhatoSzamHatos,
                varhatoSzamHetes,
                varhatoSzamJoker,
                varhatoSzamEuro
        };
        return varhatoSzamok;
    }

    /**
     * Index order matches loadVarhatoFromPreference: 0 five-number, 1 six-number, 2 Skandinav, 3
     * Joker, 4 Eurojackpot. A missing key, or any key after a failing read, counts as true,
     * meaning the first update is still due.
     */
    public static boolean[] isFirstUpdate() {
        boolean[] aFirstUpdateTomb = {true, true, true, true, true};
        try {
            aFirstUpdateTomb[0] = sharedPreferences.getBoolean("otosFirstUpdate", true);
            aFirstUpdateTomb[1] = sharedPreferences.getBoolean("hatosFirstUpdate", true);
            aFirstUpdateTomb[2] = sharedPreferences.getBoolean("hetesFirstUpdate", true);
            aFirstUpdateTomb[3] = sharedPreferences.getBoolean("jokerFirstUpdate", true);
            aFirstUpdateTomb[4] = sharedPreferences.getBoolean("euroFirstUpdate", true);
        } catch (Exception e) {
            Log.d(LOG_TAG, "*** Log: exception isFirstUpdate: " + e.getMessage());
        }

        return aFirstUpdateTomb;
    }

    /**
     * commit writes synchronously, so isFirstUpdate sees the change at once. An unknown code,
     * EUROKOD_B included, is logged and commits an empty edit.
     */
    public static void firstUpdateIsOk(int kod) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (kod) {
            case OTOSKOD:
                editor.putBoolean("otosFirstUpdate", false);
                break;
            case HATOSKOD:
                editor.putBoolean("hatosFirstUpdate", false);
                break;
            case HETESKOD:
                editor.putBoolean("hetesFirstUpdate", false);
                break;
            case JOKERKOD:
                editor.putBoolean("jokerFirstUpdate", false);
                break;
            case EUROKOD:
                editor.putBoolean("euroFirstUpdate", false);
                break;
            default:
                Log.d(LOG_TAG, "*** LOG: firstUpdateIsOk: nem helyes kód került átküldésre: " + kod);
                break;
        }

        editor.commit();
    }

    /**
     * Only the first element is checked. A code that loadDefaultSearchNumbers does not handle
     * yields an all-zero array, and since 0 is not -1 that case reports true.
     */
    public static boolean isDefaultSearchNumbersExists(int kod) {
        // ha nincs mentett érték, az első elem -1
        boolean isDefaultTomb = false;
        try {
            if (loadDefaultSearchNumbers(kod)[0] != -1) {
                isDefaultTomb = true;
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "*** LOG: isDefaultSearchNumbersExists exception " + e.getMessage());
        }
        return isDefaultTomb;
    }

    /**
     * The array always has seven slots and the key suffix is the 1-based position. The five-number
     * game fills slots 0–4, six-number and Joker fill 0–5, and Skandinav and Eurojackpot fill 0–6.
     * Unfilled slots stay 0, not -1.
     */
    public static int[] loadDefaultSearchNumbers(int kod) {
        // a mentett keresőszámok a kód alapján, ha nincs mentett érték akkor -1
        int i;
        int[] TavoliSzamok = new int[7];
        String key = "-1";
        switch (kod) {
            case OTOSKOD:
                for (i = 0; i <= 4; i++) {
                    key = "OtosSearch" + (i + 1);
                    TavoliSzamok[i] = sharedPreferences.getInt(key, -1);   // alapértelmezetten a -1 kerül bele
                }
                break;
            case HATOSKOD:
                for (i = 0; i <= 5; i++) {
                    key = "HatosSearch" + (i + 1);
                    TavoliSzamok[i] = sharedPreferences.getInt(key, -1);   // alapértelmezetten a -1 kerül bele
                }
                break;
            case HETESKOD:
                for (i = 0; i < 7; i++) {
                    key = "HetesSearch" + (i + 1);
                    TavoliSzamok[i] = sharedPreferences.getInt(key, -1);   // alapértelmezetten a -1 kerül bele
                }
                break;
            case JOKERKOD:
                for (i = 0; i < 6; i++) {
                    key = "JokerSearch" + (i + 1);
                    TavoliSzamok[i] = sharedPreferences.getInt(key, -1);   // alapértelmezetten a -1 kerül bele
                }
                break;
            case EUROKOD:
                for (i = 0; i < 7; i++) {
                    key = "EuroSearch" + (i + 1);
                    TavoliSzamok[i] = sharedPreferences.getInt(key, -1);   // alapértelmezetten a -1 kerül bele
                }
                break;
        }
        return TavoliSzamok;
    }

    /**
     * Reads as many elements as the game's loop needs, up to seven for Skandinav and Eurojackpot,
     * so a shorter array throws ArrayIndexOutOfBoundsException before anything is committed. An
     * unknown code commits an empty edit.
     */
    public static void saveDefaultSearchNumbers(int kod, int[] TavoliSzamok) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String key;
        switch (kod) {
            case OTOSKOD:
                for (int i = 0; i <= 4; i++) {
                    key = "OtosSearch" + (i + 1);
                    editor.putInt(key, TavoliSzamok[i]);
                }
                break;
            case HATOSKOD:
                for (int i = 0; i <= 5; i++) {
                    key = "HatosSearch" + (i + 1);
                    editor.putInt(key, TavoliSzamok[i]);
                }
                break;
            case HETESKOD:
                for (int i = 0; i < 7; i++) {
                    key = "HetesSearch" + (i + 1);
                    editor.putInt(key, TavoliSzamok[i]);
                }
                break;
            case JOKERKOD:
                for (int i = 0; i < 6; i++) {
                    key = "JokerSearch" + (i + 1);
                    editor.putInt(key, TavoliSzamok[i]);
                }
                break;
            case EUROKOD:
                for (int i = 0; i < 7; i++) {
                    key = "EuroSearch" + (i + 1);
                    editor.putInt(key, TavoliSzamok[i]);
                }
                break;
        }
        editor.commit();
    }

    /**
     * The boxed Long is unboxed by putLong, so passing null throws NullPointerException.
     */
    public static void saveDatabaseRefreshTimeToPreferences(Long frissitesTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("timeLastFreshed", frissitesTime);
        editor.apply();
    }

    public static void saveVarhatoRefreshTimeToPreferences(Long varhatoFrissitesTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("varhatoLastFreshed", varhatoFrissitesTime);
        editor.apply();
    }

    /**
     * With no saved time the default 0 is the epoch, so the result is true. With a saved 12:00 the
     * result is false up to and including 12:10:00.000 and true after it, because compareTo must
     * be strictly positive.
     */
    public static boolean notFreshedInXMinutes()
    {
        timeLastFreshed = sharedPreferences.getLong("timeLastFreshed", 0);
        Date dateLastTime = new Date(timeLastFreshed);
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(dateLastTime);
        cal.add(Calendar.MINUTE, DENYREFRESHINMINUTES);
        return (new Date().compareTo(cal.getTime()) > 0);
    }

    /**
     * Same rule as notFreshedInXMinutes but for the expected-prize timestamp saved by
     * saveVarhatoRefreshTimeToPreferences; the refresh button allows an update if either check
     * passes.
     */
    public static boolean varhatoNotFreshedInXMinutes()
    {
        timeLastFreshed = sharedPreferences.getLong("varhatoLastFreshed", 0);
        Date dateLastTime = new Date(timeLastFreshed);
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(dateLastTime);
        cal.add(Calendar.MINUTE, DENYREFRESHINMINUTES);
        return (new Date().compareTo(cal.getTime()) > 0);
    }

    /**
     * Any code without a case, EUROKOD_B included, falls back to OTOS rather than failing.
     */
    public static Szelveny getSzelvenyByType(int tipus) {
        Szelveny szelvenyTarolo;
        switch (tipus) {
            case OTOSKOD:
                szelvenyTarolo = Szelveny.OTOS;
                break;
            case HATOSKOD:
                szelvenyTarolo = Szelveny.HATOS;
                break;
            case HETESKOD:
                szelvenyTarolo = Szelveny.HETES;
                break;
            case JOKERKOD:
                szelvenyTarolo = Szelveny.JOKER;
                break;
            case EUROKOD:
                szelvenyTarolo = Szelveny.EURO;
                break;
            default:
                szelvenyTarolo = Szelveny.OTOS;
                break;
        }
        return szelvenyTarolo;
    }

    /**
     * A calendar for Locale.GERMANY counts weeks from Monday and needs four days in the first
     * week, so this is the ISO week number of today, returned as text.
     */
    public static String getAktHet() {
        Calendar cal = Calendar.getInstance(Locale.GERMANY); // német hétszámozás
        cal.setTime(new Date());
        String aktHetSzama = "1";
        try {
            aktHetSzama = Integer.toString(cal.get(Calendar.WEEK_OF_YEAR));
        } catch (Exception e) {
            Log.d(LOG_TAG, "****** LOG getAktHet exception " + e.getMessage());
        }
        return aktHetSzama;
    }

    /**
     * Parses year.month.day and formats the Hungarian weekday name: 2024.03.15 gives péntek. Text
     * after the date, such as a trailing dot, is ignored by parse, and a string that fails to
     * parse gives the empty string.
     */
    public static String getAktNapFromHuzasDatum(String huzasDatum) {
        String aktNap = "";
        Date d;
        try {
            d = new SimpleDateFormat("yyyy.MM.dd").parse(huzasDatum);
            aktNap = new SimpleDateFormat("EEEE", new Locale("hu")).format(d);
        } catch (Exception e) {
            Log.d(LOG_TAG, "****** LOG: exception getAktNapFromHuzasDatum " + e.getMessage());
        }
        return aktNap;
    }


    /**
     * The date is built from year, ISO week and weekday: kedd selects Tuesday and any other text
     * Friday. For 2024 and week 10, kedd gives 2024.03.05 and anything else gives 2024.03.08.
     */
    public static String getHuzasDatumFromEvHetHuzasnapForEuro(int ev, int het, String huzasnap) {
        String str = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            Calendar cal = Calendar.getInstance(Locale.GERMANY);
            cal.set(Calendar.YEAR, ev);
            cal.set(Calendar.WEEK_OF_YEAR, het);
            if ("kedd".equals(huzasnap)) {
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
            } else {
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            }
            str = formatter.format(cal.getTime());
        } catch (Exception e) {
            Log.d(LOG_TAG, "****** LOG: exception getAktNapFromHuzasDatum " + e.getMessage());
        }
        return str;
    }


    /**
     * Runs after returning from any child screen, so the played-ticket counts shown here pick up
     * tickets added or removed there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        resetPicturesAlpha();
        megjatszottSzamokFrissitFokepernyon();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Ends the billing connection opened in onCreate; a later billing call on this client would
     * not be ready.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        vibraCustom(30);
        kilepes();
    }

    /**
     * Reads the per-game counts with a fresh adapter that it opens and closes itself. Indices 0–3
     * feed the first four games and index 5 feeds Eurojackpot; index 4 is not displayed here.
     */
    void megjatszottSzamokFrissitFokepernyon() {

        Integer megjatszottOtos = 0, megjatszottHatos = 0, megjatszottHetes = 0, megjatszottJoker = 0, megjatszottEuroJ = 0;
        DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(this);
        db.open();
        Integer[] megjatszottSzamok = db.getAllMegjatszottDb();
        megjatszottOtos = megjatszottSzamok[0];
        megjatszottHatos = megjatszottSzamok[1];
        megjatszottHetes = megjatszottSzamok[2];
        megjatszottJoker = megjatszottSzamok[3];
        megjatszottEuroJ = megjatszottSzamok[5];
        tvOtos.setText(Integer.toString(megjatszottOtos));
        tvHatos.setText(Integer.toString(megjatszottHatos));
        tvHetes.setText(Integer.toString(megjatszottHetes));
        tvJoker.setText(Integer.toString(megjatszottJoker));
        tvEuro.setText(Integer.toString(megjatszottEuroJ));
        db.close();
    }

    /**
     * Depends on onCreate having set vibra and the vibration switch; when vibration is off it does
     * nothing.
     */
    public static void vibraCustom(int msec) {
        if (cbVibraFrissitBoolean) {
            vibra.vibrate(msec);
        }
    }

    /**
     * Clears the hot-and-cold display flag before closing, so the next screen that reads it starts
     * with it off.
     */
    void kilepes() {
        APP_SHOW_HOTANDCOLD = false;
        finish();
    }

    /**
     * Drawables loaded from one resource share their state unless mutated, so this restores full
     * opacity on the shared backgrounds; the view alpha of 0.25 then sets how dim each game icon
     * appears.
     */
    private void resetPicturesAlpha() {
        Resources resources = getResources();

        resources.getDrawable(R.drawable.bg_otos).setAlpha(255);
        resources.getDrawable(R.drawable.bg_hatos).setAlpha(255);
        resources.getDrawable(R.drawable.bg_skandinav).setAlpha(255);
        resources.getDrawable(R.drawable.bg_joker).setAlpha(255);
        resources.getDrawable(R.drawable.bg_eurojackpot).setAlpha(255);

        ivOtos.setAlpha(0.25f);
        ivHatos.setAlpha(0.25f);
        ivHetes.setAlpha(0.25f);
        ivJoker.setAlpha(0.25f);
        ivEuro.setAlpha(0.25f);
    }


    /**
     * Null until a load succeeds, and set to null again when a load fails; after each show a fresh
     * load is started, so each loaded ad is shown at most once.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Loading is asynchronous; the ad is stored only from the callback, and an ad that is
     * requested and then shown before the callback runs is not there yet.
     */
    public void loadNewInterstitial() {
        String adUnitId = MainActivity.TESZT_VERZIO ? AD_ID_INTERS_TEST : AD_ID_INTERS;
        InterstitialAd.load(this, adUnitId,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        MainActivity.this.mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(LOG_TAG, "****** LOG: Ads error " + adError.getMessage());
                        mInterstitialAd = null;
                    }

                    public void onAdShowedFullScreenContent() {
                    }
                });
    }

    /**
     * Pro users never count or see ads. When the threshold is reached but no ad is loaded, the
     * counter is not reset, so the first tap after a load completes shows the ad.
     */
    public void showNewInterstitial() {
        if (!MainActivity.APP_PRO_VERSION) {
            ReklamKepernyo++;
            if (ReklamKepernyo > MAXKEPERNYOREKLAMNELKUL) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    ReklamKepernyo = 1;
                    loadNewInterstitial();
                } else {
                    Log.d(LOG_TAG, "****** LOG: interstitial nincs betöltve");
                }
            }
        }
    }


    void buy() {
        customDialogUzenetBuy();
    }

    void about() {
        Intent intent = new Intent(MainActivity.this, About.class);
        startActivity(intent);
    }

    /**
     * Builds the purchase parameters and the price text from the first product details entry
     * before showing anything. If that entry is unavailable, the exception skips the dialog and a
     * toast appears instead. The purchase flow is launched only if the billing client is still
     * ready when the user confirms.
     */
    void customDialogUzenetBuy() {
        vibraCustom(100);
        Dialog dialogUzenetBuy = new Dialog(MainActivity.this);
        dialogUzenetBuy.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUzenetBuy.setContentView(R.layout.custom_dialog_uzenet_buy);

        TextView tvOttani = dialogUzenetBuy.findViewById(R.id.tvBody);
        Button buttonCancel = dialogUzenetBuy.findViewById(R.id.buttonCancel);
        Button buttonGetPro = dialogUzenetBuy.findViewById(R.id.buttonGetPro);
        try {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            // a productDetails a queryProductDetailsAsync() hívásból jön
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsListWork.get(0))
                            .build());


            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            StringBuffer text = new StringBuffer();
            // The price line combines the store's formatted price with its currency code, followed
            // by the fixed list of pro features.
            text.append(getString(R.string.billing_price)).append(productDetailsListWork.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice() + " ")
                    .append(productDetailsListWork.get(0).getOneTimePurchaseOfferDetails().getPriceCurrencyCode() + "\n\n")
                    .append("1. Korlátlan számú lottószelvény rögzítés\n" +
                            "2. Teljes reklám mentesség\n" +
                            "3. SMS Lottó üzenet küldés lehetősége\n" +
                            "4. Forró és hideg számok megjelenítése a szelvényekben");

            buttonGetPro.setOnClickListener(v -> {
                try {
                    dialogUzenetBuy.dismiss();
                    if (!billingClient.isReady()) {
                        Log.e(LOG_TAG, "*** LOG: BILLING launchBillingFlow: BillingClient is not ready");
                    } else {
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    }
                } catch (Exception e) {
                    Log.d(LOG_TAG, "*** LOG: BILLING buy() Exception: " + e.getMessage());
                }
            });
            buttonCancel.setOnClickListener(v -> {
                dialogUzenetBuy.dismiss();
            });

            dialogUzenetBuy.show();

            // The window settings are applied after show, when the dialog window has been laid
            // out.
            dialogUzenetBuy.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialogUzenetBuy.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogUzenetBuy.setCanceledOnTouchOutside(false);

            // Called from the UI thread, runOnUiThread runs the update at once, so the body text
            // is set while the dialog is already visible.
            runOnUiThread(() -> tvOttani.setText(text));
        } catch (Exception e) {
            Log.d(LOG_TAG, "*** LOG: BILLING buy() Exception: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "BILLING buy() Exception: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when a network is connected and either it is Wi-Fi or the Wi-Fi-only switch is
     * off. Mobile data with cbWifiFrissit true gives false; the same network with the switch off
     * gives true. The switch is read from preferences, not from the static copy, so the stored
     * value decides.
     */
    public boolean connectionIsAcceptable() {
        boolean csatlakozik = false;
        boolean csatlakozhat;
        ConnectivityManager conMan = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
        if ((activeNetwork != null) && (activeNetwork.isConnected())) {
            csatlakozik = true;
        }
        boolean bWifi = sharedPreferences.getBoolean("cbWifiFrissit", true);
        // activeNetwork.getType is reached only when csatlakozik is true, which requires
        // activeNetwork to be non-null, so this line does not dereference null.
        csatlakozhat = ((csatlakozik) && ((activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) || (!bWifi)));
        return ((csatlakozik) && (csatlakozhat));
    }

    /**
     * Opens its own adapter, runs the adapter method of the same name and closes it again.
     */
    void InsertOneRecordManualyForBCP() {
        DBAdapter_SzerencseMoncsi db = new DBAdapter_SzerencseMoncsi(this);
        db.open();
        db.InsertOneRecordManualyForBCP();
        db.close();
    }

    /**
     * Shown full-screen in the light theme with the WhatsNew string rendered as HTML; only the
     * close button writes false to kellWhatsNew_2_14, so the dialog comes back on the next start
     * until that button is used.
     */
    protected void dialogWhatsNew() {
        dialogWhatsNew = new Dialog(MainActivity.this, android.R.style.Theme_Light);
        dialogWhatsNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWhatsNew.setContentView(R.layout.dialog_whatsnew);

        vibraCustom(30);
        Button btBezar = (Button) dialogWhatsNew.findViewById(R.id.btBezar);
        TextView tvSzoveg = (TextView) dialogWhatsNew.findViewById(R.id.tvSzoveg);

        String whatsNew = getString(R.string.WhatsNew);
        tvSzoveg.setText(Html.fromHtml(whatsNew));

        btBezar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("kellWhatsNew_2_14", false);
                editor.apply();
                dialogWhatsNew.dismiss();
            }
        });
        dialogWhatsNew.show();
        //Prepare the window decor
        dialogWhatsNew.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The title feature must be requested before setContentView, while the background can be set
     * on the window first. The soft input mode at the end is applied to the activity's window, not
     * the dialog's.
     */
    private void elsoIndulaskorNincsWifi() {
        Dialog dialogUzenet = new Dialog(MainActivity.this);
        dialogUzenet.getWindow().setBackgroundDrawableResource(R.drawable.hatter_kerekitett);
        dialogUzenet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUzenet.setContentView(R.layout.dialog_uzenet);
        dialogUzenet.show();
        Button btBezar = (Button) dialogUzenet.findViewById(R.id.btBezar);
        btBezar.setText("Folytatás");
        TextView tvSzoveg = (TextView) dialogUzenet.findViewById(R.id.tvSzoveg);
        tvSzoveg.setText(getString(R.string.szelsoIndulaskorNincsWifi));
        btBezar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogUzenet.dismiss();
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    // eurojackpothoz tartozó változok
    ImageView ivEuro;
    TextView tvEuro;

    /**
     * In pro mode the banner and buy button are hidden. Otherwise both are shown, the request
     * configuration is chosen by TESZT_VERZIO, and a banner and an interstitial load start. Each
     * call in light mode therefore starts new loads.
     */
    private void updateGUILightOrPro() {
        adView = findViewById(R.id.adView);
        if (APP_PRO_VERSION) {
            adView.setVisibility(View.GONE);
            btBuy.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            btBuy.setVisibility(View.VISIBLE);
            AdRequest adRequest;
            if (TESZT_VERZIO) {
                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(TEST_DEVICE_ID)).build();
                MobileAds.setRequestConfiguration(configuration);
                adRequest = new AdRequest.Builder().build();

            } else {
                RequestConfiguration configuration = new RequestConfiguration.Builder().build();
                MobileAds.setRequestConfiguration(configuration);
                adRequest = new AdRequest.Builder().build();
            }
            adView.loadAd(adRequest);
            loadNewInterstitial();
        }
    }

    // in app billing section
    public void queryPurchasesAsync() {
        // Two independent asynchronous queries start here, one for owned purchases and one for
        // product details. Their callbacks may arrive in either order and on a thread other than
        // the UI thread.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(
                            BillingResult billingResult,
                            List<Purchase> purchases) {
                        // A failed purchase query is only logged; the pro flag then stays as it
                        // was for this run.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            String billingResultBilling = "*** LOG: BILLING queryPurchasesAsync Error=" + billingResult.getDebugMessage() + " response= " + billingResult.getResponseCode();
                            Log.e(LOG_TAG, billingResultBilling);
                        } else {
                            processPurchaseList(purchases);
                        }
                    }
                }
        );
        // a teljes verzió termék adatainak lekérdezése
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(ITEM_SKU)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            BillingResult billingResult,
                            List<ProductDetails> productDetailsList) {
                        // Stored whatever the response code is, so after an error the list may be
                        // null or empty, which the buy dialog then reports through its catch.
                        productDetailsListWork = productDetailsList;
                    }
                }
        );
    }


    /**
     * Only purchases in the PURCHASED state grant anything. An unacknowledged one is acknowledged
     * first and the result is not checked. Only the first product id is compared with ITEM_SKU,
     * and the UI update is posted to the UI thread because billing callbacks may arrive elsewhere.
     */
    private void processPurchaseList(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.getPurchaseState();
                String sku = purchase.getProducts().get(0);
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                        });
                    }
                    // Grant entitlement to the user.

                    if (sku.equals(ITEM_SKU)) {
                        APP_PRO_VERSION = true;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                updateGUILightOrPro();
                            }
                        });
                    } else {
                        Log.d(LOG_TAG, "*** LOG: BILLING processPurchaseList NINCS MEG  NEKI LIGHT VERZIÓ");
                    }
                } else {
                    Log.d(LOG_TAG, "*** LOG: BILLING processPurchaseList" + " purchaseState <> PURCHASED PurchaseState=" + purchaseState);
                }
            }
        } else {
            Log.d(LOG_TAG, "*** LOG: BILLING processPurchaseList Empty purchase list.");
        }
    }


    /**
     * Consumes a purchase by its token; the listener only reads the response code and discards it.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> billingResult.getResponseCode();
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Days use Calendar numbers, 1 for Sunday through 7 for Saturday. OTOS and JOKER draw Saturday
     * 19:31 with sales from Sunday 05:00 to Saturday 17:30. HATOS draws Sunday 16:31 with sales
     * from Monday 05:00 to Sunday 14:30. HETES draws Wednesday 20:01 with sales from Thursday
     * 05:00 to Wednesday 18:00. EURO draws Friday 21:01, sold Tuesday 23:00 to Friday 19:00, and
     * Tuesday 21:01, sold Friday 23:00 to Tuesday 19:00. Each constant computes its dates from the
     * clock when the enum is first loaded.
     */
    public enum Szelveny {
        // húzás óra, perc, nap; játszható óra, perc, nap -tól; óra, perc, nap -ig; szelvénytípus
        OTOS(19, 31, 7, 5, 0, 1, 17, 30, 7, 5),
        /**
         * For the single-draw constants the huzas1 and huzas2 fields stay 0, so only the
         * unnumbered draw fields describe their schedule.
         */
        HATOS(16, 31, 1, 5, 0, 2, 14, 30, 1, 6),
        HETES(20, 1, 4, 5, 0, 5, 18, 0, 4, 7),
        JOKER(19, 31, 7, 5, 0, 1, 17, 30, 7, 8),
        // két húzás hetente: mindkettőre a fenti adatok, majd a szelvénytípus
        EURO(21, 1, 6, 23, 0, 3, 19, 0, 6, 21, 1, 3, 23, 0, 6, 19, 0, 3, 9);

        /**
         * Computed by the constructors, or by a direct call to setElozoHuzasDatum; the getter
         * below returns that stored value without recomputing it.
         */
        private Calendar elozoHuzasDatum;
        /**
         * The draw and sales-window fields without a number describe the single weekly draw; for
         * EURO, setKovetkezoHuzasdatumEuro overwrites them with the values of whichever of its two
         * draws comes next.
         */
        private int huzasOra;
        private int huzasPerc;
        private int huzasNap;
        private int jatszhatoOratol;
        private int jatszhatoPerctol;
        private int jatszhatoNaptol;
        private int jatszhatoOraig;
        private int jatszhatoPercig;
        private int jatszhatoNapig;
        /**
         * Draw and sales-window fields numbered 1 and 2 are set only by the EURO constructor: 1 is
         * the Friday draw and 2 the Tuesday draw.
         */
        private int huzas1Ora;
        private int huzas1Perc;
        private int huzas1Nap;

        private int jatszhato1Oratol;
        private int jatszhato1Perctol;
        private int jatszhato1Naptol;
        private int jatszhato1Oraig;
        private int jatszhato1Percig;
        private int jatszhato1Napig;

        private int huzas2Ora;
        private int huzas2Perc;
        private int huzas2Nap;
        private int jatszhato2Oratol;
        private int jatszhato2Perctol;
        private int jatszhato2Naptol;
        private int jatszhato2Oraig;
        private int jatszhato2Percig;
        private int jatszhato2Napig;
        private Calendar kovetkezoHuzasdatum;
        /**
         * Rebuilt on every getHatralevoHetekSzama call with the year and ISO week of each draw a
         * ticket covers. Enum constants are single shared instances, so these lists hold the
         * values of the last call.
         */
        private ArrayList<Integer> megjatszottEvek = new ArrayList<>();
        private ArrayList<Integer> megjatszottHetek = new ArrayList<>();
        private int aktivEv;
        private int aktivHet;
        private int hatralevoHetek = 0;

        private Calendar smsVege;
        private Calendar smsIndul;

        /**
         * Game code matching the MainActivity constants; it decides which date logic the methods
         * below use.
         */
        private final int szelvenyTipus;


        Szelveny(int huzas1Ora, int huzas1Perc, int huzas1Nap, int jatszhato1Oratol, int jatszhato1Perctol, int jatszhato1Naptol, int jatszhato1Oraig, int jatszhato1Percig, int jatszhato1Napig,
                 int huzas2Ora, int huzas2Perc, int huzas2Nap, int jatszhato2Oratol, int jatszhato2Perctol, int jatszhato2Naptol, int jatszhato2Oraig, int jatszhato2Percig, int jatszhato2Napig, int szelvenyTipus) {
            this.huzas1Ora = huzas1Ora;
            this.huzas1Perc = huzas1Perc;
            this.huzas1Nap = huzas1Nap;

            this.jatszhato1Oratol = jatszhato1Oratol;
            this.jatszhato1Perctol = jatszhato1Perctol;
            this.jatszhato1Naptol = jatszhato1Naptol;
            this.jatszhato1Oraig = jatszhato1Oraig;
            this.jatszhato1Percig = jatszhato1Percig;
            this.jatszhato1Napig = jatszhato1Napig;

            this.huzas2Ora = huzas2Ora;
            this.huzas2Perc = huzas2Perc;
            this.huzas2Nap = huzas2Nap;

            this.jatszhato2Oratol = jatszhato2Oratol;
            this.jatszhato2Perctol = jatszhato2Perctol;
            this.jatszhato2Naptol = jatszhato2Naptol;
            this.jatszhato2Oraig = jatszhato2Oraig;
            this.jatszhato2Percig = jatszhato2Percig;
            this.jatszhato2Napig = jatszhato2Napig;

            this.szelvenyTipus = szelvenyTipus;
            // setKovetkezoHuzasdatumEuro must run before setElozoHuzasDatum because it sets
            // huzasNap, which the previous-draw logic uses to tell which EURO draw is next.
            setKovetkezoHuzasdatumEuro();
            setElozoHuzasDatum();
        }


        Szelveny(int huzasOra, int huzasPerc, int huzasNap, int jatszhatoOratol, int jatszhatoPerctol, int jatszhatoNaptol, int jatszhatoOraig, int jatszhatoPercig, int jatszhatoNapig, int szelvenyTipus) {
            this.huzasOra = huzasOra;
            this.huzasPerc = huzasPerc;
            this.huzasNap = huzasNap;
            this.jatszhatoOratol = jatszhatoOratol;
            this.jatszhatoPerctol = jatszhatoPerctol;
            this.jatszhatoNaptol = jatszhatoNaptol;
            this.jatszhatoOraig = jatszhatoOraig;
            this.jatszhatoPercig = jatszhatoPercig;
            this.jatszhatoNapig = jatszhatoNapig;
            this.szelvenyTipus = szelvenyTipus;
            // setKovetkezoHuzasdatum sets aktivEv and aktivHet, and setElozoHuzasDatum computes
            // the previous draw from the draw time stored just above.
            setKovetkezoHuzasdatum();
            setElozoHuzasDatum();
        }

        /**
         * Walks forward from the current minute, first to the draw minute, then the hour, then the
         * weekday. On Wednesday 10:15, OTOS gives 10:31, then Wednesday 19:31, then Saturday
         * 19:31. On Saturday 19:45 the minute step reaches 20:31, the hour step reaches Sunday
         * 19:31 and the day step the next Saturday. Seconds and milliseconds are zero, so the
         * result can be compared exactly with the weekly dates in getHatralevoHetekSzama.
         */
        private void setKovetkezoHuzasdatum() {
            // Eurojackpot's next draw is the nearer of its two.
            if (this.szelvenyTipus == EUROKOD) {
                setKovetkezoHuzasdatumEuro();
                return;
            }
            Calendar jelenlegiDatum = Calendar.getInstance(Locale.GERMANY);
            Calendar celDatum = Calendar.getInstance(Locale.GERMANY);
            celDatum.clear();
            celDatum.set(Calendar.YEAR, jelenlegiDatum.get(Calendar.YEAR));
            celDatum.set(Calendar.WEEK_OF_YEAR, jelenlegiDatum.get(Calendar.WEEK_OF_YEAR));
            // DAY_OF_YEAR is set after WEEK_OF_YEAR, so the date is resolved from year and day of
            // year and the week value has no effect on it.
            celDatum.set(Calendar.DAY_OF_YEAR, jelenlegiDatum.get(Calendar.DAY_OF_YEAR));
            celDatum.set(Calendar.HOUR_OF_DAY, jelenlegiDatum.get(Calendar.HOUR_OF_DAY));
            celDatum.set(Calendar.MINUTE, jelenlegiDatum.get(Calendar.MINUTE));

            while (celDatum.get(Calendar.MINUTE) != huzasPerc) {
                celDatum.add(Calendar.MINUTE, 1);
            }
            while (celDatum.get(Calendar.HOUR_OF_DAY) != huzasOra) {
                celDatum.add(Calendar.HOUR_OF_DAY, 1);
            }
            while (celDatum.get(Calendar.DAY_OF_WEEK) != huzasNap) {
                celDatum.add(Calendar.DAY_OF_YEAR, 1);
            }
            kovetkezoHuzasdatum = celDatum;
            aktivEv = celDatum.get(Calendar.YEAR);
            aktivHet = celDatum.get(Calendar.WEEK_OF_YEAR);

            setEvHet();

        }

        /**
         * Finds the next occurrence of each draw with the same forward walk and keeps the earlier
         * one. It copies that draw's sales window and its day, hour and minute into the
         * single-draw fields, so the shared code for isActive, smsKuldheto and setElozoHuzasDatum
         * works on EURO too. On a Wednesday, Friday 21:01 wins over the following Tuesday.
         */
        private void setKovetkezoHuzasdatumEuro() {
            Calendar jelenlegiDatum = Calendar.getInstance(Locale.GERMANY);
            jelenlegiDatum.set(Calendar.SECOND, 0);   // ez fontos , különben hibánk lesz majd

            Calendar celDatum1 = (Calendar) jelenlegiDatum.clone();
            Calendar celDatum2 = (Calendar) jelenlegiDatum.clone();

            while (celDatum1.get(Calendar.MINUTE) != huzas1Perc) {
                celDatum1.add(Calendar.MINUTE, 1);
            }
            while (celDatum1.get(Calendar.HOUR_OF_DAY) != huzas1Ora) {
                celDatum1.add(Calendar.HOUR_OF_DAY, 1);
            }
            while (celDatum1.get(Calendar.DAY_OF_WEEK) != huzas1Nap) {
                celDatum1.add(Calendar.DAY_OF_YEAR, 1);
            }

            while (celDatum2.get(Calendar.MINUTE) != huzas2Perc) {
                celDatum2.add(Calendar.MINUTE, 1);
            }
            while (celDatum2.get(Calendar.HOUR_OF_DAY) != huzas2Ora) {
                celDatum2.add(Calendar.HOUR_OF_DAY, 1);
            }
            while (celDatum2.get(Calendar.DAY_OF_WEEK) != huzas2Nap) {
                celDatum2.add(Calendar.DAY_OF_YEAR, 1);
            }

            Calendar celDatum;

            if (celDatum1.before(celDatum2)) {

                celDatum = (Calendar) celDatum1.clone();
                this.jatszhatoNaptol = this.jatszhato1Naptol;
                this.jatszhatoPerctol = this.jatszhato1Perctol;
                this.jatszhatoOratol = this.jatszhato1Oratol;


                this.jatszhatoNapig = this.jatszhato1Napig;
                this.jatszhatoOraig = this.jatszhato1Oraig;
                this.jatszhatoPercig = this.jatszhato1Percig;


            } else {
                celDatum = (Calendar) celDatum2.clone();
                this.jatszhatoNaptol = this.jatszhato2Naptol;
                this.jatszhatoOratol = this.jatszhato2Oratol;
                this.jatszhatoPerctol = this.jatszhato2Perctol;
                this.jatszhatoNapig = this.jatszhato2Napig;
                this.jatszhatoOraig = this.jatszhato2Oraig;
                this.jatszhatoPercig = this.jatszhato2Percig;
            }

            this.kovetkezoHuzasdatum = celDatum;
            aktivEv = celDatum.get(Calendar.YEAR);
            aktivHet = celDatum.get(Calendar.WEEK_OF_YEAR);

            this.huzasNap = celDatum.get(Calendar.DAY_OF_WEEK);
            this.huzasOra = celDatum.get(Calendar.HOUR_OF_DAY);
            this.huzasPerc = celDatum.get(Calendar.MINUTE);


            setEvHet();
        }

        /**
         * Sets aktivEv and aktivHet from the next draw, then moves to the Sunday that ends that
         * draw's Monday-first week. When that Sunday falls on 1–6 January, the pair is recomputed
         * from 1 January's weekday: Friday to Sunday gives the week of the Monday before it, in
         * the old year, and any other weekday gives the week of the first Sunday.
         */
        private void setEvHet() {
            Calendar calendar = Calendar.getInstance(Locale.GERMANY);
            calendar.setTime(kovetkezoHuzasdatum.getTime());

            aktivEv = calendar.get(Calendar.YEAR);
            aktivHet = calendar.get(Calendar.WEEK_OF_YEAR);

            calendar.add(Calendar.DAY_OF_YEAR, 6);          // hozzátesszük 6,at a hétvégéig
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            }
            // Example: a draw on Saturday 2 January 2021 gives Sunday 3 January. Since 1 January
            // was a Friday, the walk back reaches Monday 28 December 2020, so the pair becomes
            // 2020 and week 53 instead of year 2021 with week 53.
            if ((calendar.get(Calendar.MONTH) == 0) && (calendar.get(Calendar.DAY_OF_MONTH) < 7)) {
                while (calendar.get(Calendar.DAY_OF_MONTH) != 1) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }
                switch (calendar.get(Calendar.DAY_OF_WEEK)) // kapjuk, hogy január 1 milyen napra esik, ez szerint szamolunk
                {
                    case Calendar.FRIDAY:
                    case Calendar.SATURDAY:
                    case Calendar.SUNDAY:
                        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                        }
                        this.aktivEv = calendar.get(Calendar.YEAR);
                        this.aktivHet = calendar.get(Calendar.WEEK_OF_YEAR);
                        break;
                    default:
                        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        this.aktivEv = calendar.get(Calendar.YEAR);
                        this.aktivHet = calendar.get(Calendar.WEEK_OF_YEAR);
                        break;
                }
            }
        }

        /**
         * The next draw is recomputed first, and both window ends are derived from it. Sending is
         * allowed only strictly between the start and the end: for OTOS, from Sunday 05:00 to
         * Saturday 17:30 before the draw, so on Saturday at 18:00 the answer is false.
         */
        public boolean smsKuldheto() {
            if (this.szelvenyTipus == EUROKOD) {
                setKovetkezoHuzasdatumEuro();
            } else {
                setKovetkezoHuzasdatum();
            }
            setSmsVege();
            setSmsIndul();
            Calendar elsoIdoIntervallum = this.smsIndul;
            Calendar masodikIdoIntervallum = this.smsVege;

            Calendar mostaniIdo = Calendar.getInstance(Locale.GERMANY);
            return (elsoIdoIntervallum.before(mostaniIdo) && masodikIdoIntervallum.after(mostaniIdo));
        }

        /**
         * Walks backward from the next draw to the sales end: minute, then hour, then weekday. For
         * OTOS, Saturday 19:31 becomes 19:30, then 17:30, and the day already matches, giving
         * Saturday 17:30.
         */
        private void setSmsVege() {
            Calendar smsVege = Calendar.getInstance(Locale.GERMANY);
            smsVege.clear();
            smsVege.set(Calendar.YEAR, this.kovetkezoHuzasdatum.get(Calendar.YEAR));
            smsVege.set(Calendar.WEEK_OF_YEAR, this.kovetkezoHuzasdatum.get(Calendar.WEEK_OF_YEAR));
            smsVege.set(Calendar.DAY_OF_YEAR, this.kovetkezoHuzasdatum.get(Calendar.DAY_OF_YEAR));
            smsVege.set(Calendar.HOUR_OF_DAY, this.kovetkezoHuzasdatum.get(Calendar.HOUR_OF_DAY));
            smsVege.set(Calendar.MINUTE, this.kovetkezoHuzasdatum.get(Calendar.MINUTE));

            while (smsVege.get(Calendar.MINUTE) != this.jatszhatoPercig) {
                smsVege.add(Calendar.MINUTE, -1);
            }
            while (smsVege.get(Calendar.HOUR_OF_DAY) != this.jatszhatoOraig) {
                smsVege.add(Calendar.HOUR_OF_DAY, -1);
            }
            while (smsVege.get(Calendar.DAY_OF_WEEK) != this.jatszhatoNapig) {
                smsVege.add(Calendar.DAY_OF_YEAR, -1);
            }
            this.smsVege = smsVege;
        }

        /**
         * Same backward walk to the sales start: for OTOS, Saturday 19:31 becomes 19:00, then
         * 05:00, then back day by day to Sunday 05:00 of that week. The start of a window can
         * therefore lie up to six days before the draw.
         */
        private void setSmsIndul() {
            Calendar smsIndul = Calendar.getInstance(Locale.GERMANY);
            smsIndul.clear();
            smsIndul.set(Calendar.YEAR, this.kovetkezoHuzasdatum.get(Calendar.YEAR));
            smsIndul.set(Calendar.WEEK_OF_YEAR, this.kovetkezoHuzasdatum.get(Calendar.WEEK_OF_YEAR));
            smsIndul.set(Calendar.DAY_OF_YEAR, this.kovetkezoHuzasdatum.get(Calendar.DAY_OF_YEAR));
            smsIndul.set(Calendar.HOUR_OF_DAY, this.kovetkezoHuzasdatum.get(Calendar.HOUR_OF_DAY));
            smsIndul.set(Calendar.MINUTE, this.kovetkezoHuzasdatum.get(Calendar.MINUTE));
            while (smsIndul.get(Calendar.MINUTE) != this.jatszhatoPerctol) {
                smsIndul.add(Calendar.MINUTE, -1);
            }
            while (smsIndul.get(Calendar.HOUR_OF_DAY) != this.jatszhatoOratol) {
                smsIndul.add(Calendar.HOUR_OF_DAY, -1);
            }
            while (smsIndul.get(Calendar.DAY_OF_WEEK) != this.jatszhatoNaptol) {
                smsIndul.add(Calendar.DAY_OF_YEAR, -1);
            }
            this.smsIndul = smsIndul;
        }


        /**
         * Walks backward from now to the last draw time and then subtracts two minutes. For EURO
         * it uses the other draw: if the next draw is Friday's, the previous one is Tuesday's. For
         * OTOS on Wednesday 10:15, the steps give 09:31, then Tuesday 19:31, then Saturday 19:31,
         * and finally Saturday 19:29. Seconds are kept from the current time.
         */
        public void setElozoHuzasDatum() {
            Calendar elozoHuzasdatum = Calendar.getInstance(Locale.GERMAN);
            if (this.szelvenyTipus == EUROKOD) {
                // The two checks are independent, but the EURO draw days differ, so at most one of
                // them matches the huzasNap set by setKovetkezoHuzasdatumEuro.
                if (this.huzasNap == this.huzas1Nap) {

                    while (elozoHuzasdatum.get(Calendar.MINUTE) != this.huzas2Perc) {
                        elozoHuzasdatum.add(Calendar.MINUTE, -1);
                    }
                    while (elozoHuzasdatum.get(Calendar.HOUR_OF_DAY) != this.huzas2Ora) {
                        elozoHuzasdatum.add(Calendar.HOUR_OF_DAY, -1);
                    }
                    while (elozoHuzasdatum.get(Calendar.DAY_OF_WEEK) != this.huzas2Nap) {
                        elozoHuzasdatum.add(Calendar.DAY_OF_YEAR, -1);
                    }


                }
                if (this.huzasNap == this.huzas2Nap) {

                    while (elozoHuzasdatum.get(Calendar.MINUTE) != this.huzas1Perc) {
                        elozoHuzasdatum.add(Calendar.MINUTE, -1);
                    }
                    while (elozoHuzasdatum.get(Calendar.HOUR_OF_DAY) != this.huzas1Ora) {
                        elozoHuzasdatum.add(Calendar.HOUR_OF_DAY, -1);
                    }
                    while (elozoHuzasdatum.get(Calendar.DAY_OF_WEEK) != this.huzas1Nap) {
                        elozoHuzasdatum.add(Calendar.DAY_OF_YEAR, -1);
                    }


                }
            } else {
                while (elozoHuzasdatum.get(Calendar.MINUTE) != this.huzasPerc) {
                    elozoHuzasdatum.add(Calendar.MINUTE, -1);
                }
                while (elozoHuzasdatum.get(Calendar.HOUR_OF_DAY) != this.huzasOra) {
                    elozoHuzasdatum.add(Calendar.HOUR_OF_DAY, -1);
                }
                while (elozoHuzasdatum.get(Calendar.DAY_OF_WEEK) != this.huzasNap) {
                    elozoHuzasdatum.add(Calendar.DAY_OF_YEAR, -1);
                }
            }

            elozoHuzasdatum.add(Calendar.MINUTE, -2);
            this.elozoHuzasDatum = elozoHuzasdatum;
        }

        public Calendar getElozoHuzasDatum() {
            return this.elozoHuzasDatum;

        }

        /**
         * For single-draw games the window runs from one minute after the draw a week before week
         * (evt, hett) to the draw of week (evig, hetig), with both ends exclusive. For OTOS weeks
         * 10–12 of 2024 that is 2 March 19:32 to 23 March 19:31. For EURO it runs from 19:01 one
         * week before huzasDatum to 19:00 on huzasDatum.
         */
        public boolean isActive(int evt, int hett, int evig, int hetig, String huzasDatum)
        {
            int datumEv = 2020;
            int datumHo = 0;
            int datumNap = 1;
            // huzasDatum is read as year.month.day. Only NumberFormatException is caught, so a part
            // that fails keeps its default: year 2020, month 0, day 1. A month of 0 becomes MONTH
            // -1 below, which the lenient calendar turns into December of the previous year.
            String[] ymdString = huzasDatum.split("\\.");
            try {
                datumEv = Integer.parseInt(ymdString[0]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                datumHo = Integer.parseInt(ymdString[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                datumNap = Integer.parseInt(ymdString[2]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Calendar szelvenyIndul = Calendar.getInstance(Locale.GERMANY);
            szelvenyIndul.clear();
            // Eurojackpotnál a húzás dátuma dönt
            if (this.szelvenyTipus != EUROKOD) {
                szelvenyIndul.set(Calendar.YEAR, evt);
                szelvenyIndul.set(Calendar.WEEK_OF_YEAR, hett);
                szelvenyIndul.set(Calendar.DAY_OF_WEEK, this.huzasNap);
                szelvenyIndul.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                szelvenyIndul.set(Calendar.MINUTE, this.huzasPerc);
            } else {
                szelvenyIndul.set(Calendar.YEAR, datumEv);
                szelvenyIndul.set(Calendar.MONTH, datumHo - 1);
                szelvenyIndul.set(Calendar.DAY_OF_MONTH, datumNap);
                szelvenyIndul.set(Calendar.HOUR_OF_DAY, 19);
                szelvenyIndul.set(Calendar.MINUTE, 0);
            }
            szelvenyIndul.add(Calendar.MINUTE, 1);
            szelvenyIndul.add(Calendar.DAY_OF_YEAR, -7);               // lotto egy hetig aktív

            Calendar szelvenyVege = Calendar.getInstance(Locale.GERMANY);
            szelvenyVege.clear();
            if (this.szelvenyTipus != EUROKOD) {

                szelvenyVege.set(Calendar.YEAR, evig);
                szelvenyVege.set(Calendar.WEEK_OF_YEAR, hetig);
                szelvenyVege.set(Calendar.DAY_OF_WEEK, this.huzasNap);
                szelvenyVege.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                szelvenyVege.set(Calendar.MINUTE, this.huzasPerc);
            } else {
                szelvenyVege.set(Calendar.YEAR, datumEv);
                szelvenyVege.set(Calendar.MONTH, datumHo - 1);
                szelvenyVege.set(Calendar.DAY_OF_MONTH, datumNap);
                szelvenyVege.set(Calendar.HOUR_OF_DAY, 19);
                szelvenyVege.set(Calendar.MINUTE, 0);
            }

            Calendar jelenlegiIdo = Calendar.getInstance(Locale.GERMANY);

            return (szelvenyIndul.before(jelenlegiIdo) && (jelenlegiIdo.before(szelvenyVege)));

        }

        /**
         * The empty euroNap selects the single-draw branch of the full overload.
         */
        public boolean isFrissLastDBRecord(int evt, int hett, int evig, int hetig, String huzasDatum)
        {
            return isFrissLastDBRecord(evt, hett, evig, hetig, huzasDatum, "");
        }


        /**
         * True when the draw date huzasDatum falls among the ticket's draws. For a single-draw game
         * the window runs from the draw in week (evt, hett) to one minute before the draw a week
         * after week (evig, hetig). For OTOS weeks 10 to 12 that is Saturday 19:31 of week 10 to
         * Saturday 19:30 of week 13, so the draws of weeks 10, 11 and 12 count. For Eurojackpot,
         * "péntek" starts at the Friday draw and ends one minute before the Tuesday draw that
         * follows. Any other non-empty euroNap is handled as the Tuesday draw.
         */
        public boolean isFrissLastDBRecord(int evt, int hett, int evig, int hetig, String huzasDatum, String euroNap) {
            // Both calendars are cleared first, so fields that are not set become zero and the
            // comparison below is exact to the minute.
            Log.d(LOG_TAG, "évtől " + evt + " héttől " + hett + " evig " + evig + " hétig " + hetig);
            Calendar szelvenyIndul = Calendar.getInstance(Locale.GERMANY);
            szelvenyIndul.clear();
            Calendar szelvenyVege = Calendar.getInstance(Locale.GERMANY);
            szelvenyVege.clear();
            if ("".equals(euroNap)) {             // nem eurojackpot
                szelvenyIndul.set(Calendar.YEAR, evt);
                szelvenyIndul.set(Calendar.WEEK_OF_YEAR, hett);
                szelvenyIndul.set(Calendar.DAY_OF_WEEK, this.huzasNap);
                szelvenyIndul.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                szelvenyIndul.set(Calendar.MINUTE, this.huzasPerc);

                szelvenyVege.set(Calendar.YEAR, evig);
                szelvenyVege.set(Calendar.WEEK_OF_YEAR, hetig);
                szelvenyVege.set(Calendar.DAY_OF_WEEK, this.huzasNap);
                szelvenyVege.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                szelvenyVege.set(Calendar.MINUTE, this.huzasPerc);
                // The end is moved one minute before the draw and then forward a week. The draw of
                // week (evig, hetig) therefore still counts, and the draw of the week after it
                // does not.
                szelvenyVege.add(Calendar.MINUTE, -1);
                szelvenyVege.add(Calendar.DAY_OF_YEAR, 7);

            } else if ("péntek".equals(euroNap)) {

                szelvenyIndul.set(Calendar.YEAR, evt);
                szelvenyIndul.set(Calendar.WEEK_OF_YEAR, hett);
                szelvenyIndul.set(Calendar.DAY_OF_WEEK, this.huzas1Nap);
                szelvenyIndul.set(Calendar.HOUR_OF_DAY, this.huzas1Ora);
                szelvenyIndul.set(Calendar.MINUTE, this.huzas1Perc);

                // The end starts as a copy of the start moved to week (evig, hetig), then walks
                // forward to the following Tuesday 21:01 and steps back one minute, so only the
                // Friday draws in the range fall inside.
                szelvenyVege.setTime(szelvenyIndul.getTime());
                szelvenyVege.set(Calendar.YEAR, evig);
                szelvenyVege.set(Calendar.WEEK_OF_YEAR, hetig);
                while (szelvenyVege.get(Calendar.MINUTE) != this.huzas2Perc) {
                    szelvenyVege.add(Calendar.MINUTE, 1);
                }
                while (szelvenyVege.get(Calendar.HOUR_OF_DAY) != this.huzas2Ora) {
                    szelvenyVege.add(Calendar.HOUR_OF_DAY, 1);
                }
                while (szelvenyVege.get(Calendar.DAY_OF_WEEK) != this.huzas2Nap) {
                    szelvenyVege.add(Calendar.DATE, 1);
                }
                szelvenyVege.add(Calendar.MINUTE, -1);

            } else {

                szelvenyIndul.set(Calendar.YEAR, evt);
                szelvenyIndul.set(Calendar.WEEK_OF_YEAR, hett);
                szelvenyIndul.set(Calendar.DAY_OF_WEEK, this.huzas2Nap);
                szelvenyIndul.set(Calendar.HOUR_OF_DAY, this.huzas2Ora);
                szelvenyIndul.set(Calendar.MINUTE, this.huzas2Perc);

                // Mirror of the Friday branch: the window starts at the Tuesday draw in week (evt,
                // hett) and ends one minute before the Friday draw after week (evig, hetig).
                szelvenyVege.setTime(szelvenyIndul.getTime());
                szelvenyVege.set(Calendar.YEAR, evig);
                szelvenyVege.set(Calendar.WEEK_OF_YEAR, hetig);
                while (szelvenyVege.get(Calendar.MINUTE) != this.huzas1Perc) {
                    szelvenyVege.add(Calendar.MINUTE, 1);
                }
                while (szelvenyVege.get(Calendar.HOUR_OF_DAY) != this.huzas1Ora) {
                    szelvenyVege.add(Calendar.HOUR_OF_DAY, 1);
                }
                while (szelvenyVege.get(Calendar.DAY_OF_WEEK) != this.huzas1Nap) {
                    szelvenyVege.add(Calendar.DATE, 1);
                }
                szelvenyVege.add(Calendar.MINUTE, -1);
            }


            Calendar huzasidopont = Calendar.getInstance(Locale.GERMANY);
            huzasidopont.clear();

            // The pattern needs a trailing dot. A date without it fails to parse, and huzasidopont
            // then stays at the cleared date in 1970, which lies before every window, so the
            // result is false.
            DateFormat format = new SimpleDateFormat("yyyy.MM.dd.", Locale.GERMANY);
            try {
                Date date = format.parse(huzasDatum);
                huzasidopont.setTime(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if ("".equals(euroNap)) {
                huzasidopont.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                // The start of the window is exactly the draw minute and before() is strict, so a
                // draw dated in the first week counts only because of this added minute: 19:31 is
                // before 19:32.
                huzasidopont.set(Calendar.MINUTE, this.huzasPerc + 1);             // 1 perc eltolás, különben egybecsúsznak
            } else if ("péntek".equals(euroNap)) {
                huzasidopont.set(Calendar.HOUR_OF_DAY, this.huzas1Ora);
                huzasidopont.set(Calendar.MINUTE, this.huzas1Perc + 1);             // 1 perc eltolás, különben egybecsúsznak
            } else {
                huzasidopont.set(Calendar.HOUR_OF_DAY, this.huzas2Ora);
                huzasidopont.set(Calendar.MINUTE, this.huzas2Perc + 1);             // 1 perc eltolás, különben egybecsúsznak
            }

            // Used only for the log lines below.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            boolean isFriss = (szelvenyIndul.before(huzasidopont) && (huzasidopont.before(szelvenyVege)));

            Log.d(LOG_TAG, "**** LOG: kapott adat: huzasDatum=" + huzasDatum + " isFriss=" + isFriss);
            Log.d(LOG_TAG, "**** LOG: szelvenyIndul: " + df.format(szelvenyIndul.getTime()));
            Log.d(LOG_TAG, "**** LOG: szelvenyVege: " + df.format(szelvenyVege.getTime()));
            Log.d(LOG_TAG, "**** LOG: szelvenyHuzas: " + df.format(huzasidopont.getTime()));


            return isFriss;
        }


        /**
         * Number of draws still ahead for a ticket covering weeks (evt, hett) to (evig, hetig). It
         * returns -1 when all are over; otherwise it counts from the next draw to the last one
         * inclusive. Weeks 10 to 13 with the next draw in week 12 give 2. It also returns 0 when
         * the next draw is the ticket's first one or is not among its dates. Eurojackpot only
         * returns 0 (its draw date at 19:00 is still ahead) or -1. The next draw is recomputed for
         * now first.
         */
        public int getHatralevoHetekSzama(int evt, int hett, int evig, int hetig, String huzasDatum)
        {
            // Recomputes the next draw for the current time, because the loop below compares the
            // ticket's weekly dates with it exactly.
            setKovetkezoHuzasdatum();

            ArrayList<Calendar> sorsoltDatumok = new ArrayList<Calendar>();
            int datumEv = 2020;
            int datumHo = 0;
            int datumNap = 1;
            String[] ymdString = huzasDatum.split("\\.");
            try {
                datumEv = Integer.parseInt(ymdString[0]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                datumHo = Integer.parseInt(ymdString[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                datumNap = Integer.parseInt(ymdString[2]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            Calendar szelvenyIndul = Calendar.getInstance(Locale.GERMANY);
            szelvenyIndul.clear();
            szelvenyIndul.set(Calendar.YEAR, evt);
            szelvenyIndul.set(Calendar.WEEK_OF_YEAR, hett);
            szelvenyIndul.set(Calendar.DAY_OF_WEEK, this.huzasNap);
            szelvenyIndul.set(Calendar.HOUR_OF_DAY, this.huzasOra);
            szelvenyIndul.set(Calendar.MINUTE, this.huzasPerc);

            Calendar szelvenyVege = Calendar.getInstance(Locale.GERMANY);
            szelvenyVege.clear();
            szelvenyVege.set(Calendar.YEAR, evig);
            szelvenyVege.set(Calendar.WEEK_OF_YEAR, hetig);
            szelvenyVege.set(Calendar.DAY_OF_WEEK, this.huzasNap);
            szelvenyVege.set(Calendar.HOUR_OF_DAY, this.huzasOra);
            szelvenyVege.set(Calendar.MINUTE, this.huzasPerc);


            megjatszottEvek.clear();
            megjatszottHetek.clear();
            // Collects the draw of every week from (evt, hett) to (evig, hetig) inclusive,
            // stepping seven days at a time: weeks 10–13 give four dates.
            while ((szelvenyVege.before(szelvenyIndul)) == false) {
                Calendar seged = Calendar.getInstance(Locale.GERMANY);
                seged.clear();
                seged.setTime(szelvenyIndul.getTime());
                sorsoltDatumok.add(seged);
                megjatszottEvek.add(szelvenyIndul.get(Calendar.YEAR));
                megjatszottHetek.add(szelvenyIndul.get(Calendar.WEEK_OF_YEAR));
                szelvenyIndul.add(Calendar.DAY_OF_YEAR, 7);
            }
            try {
                // When the start lies after the end, the loop adds nothing. The start alone is
                // then added, so the list is never empty and the last-element lookup below always
                // has an element.
                if (sorsoltDatumok.size() < 1) {
                    szelvenyIndul.clear();
                    szelvenyIndul.set(Calendar.YEAR, evt);
                    szelvenyIndul.set(Calendar.WEEK_OF_YEAR, hett);
                    szelvenyIndul.set(Calendar.DAY_OF_WEEK, this.huzasNap);
                    szelvenyIndul.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                    szelvenyIndul.set(Calendar.MINUTE, this.huzasPerc);

                    Calendar seged = Calendar.getInstance(Locale.GERMANY);
                    seged.clear();
                    seged.setTime(szelvenyIndul.getTime());
                    sorsoltDatumok.add(seged);

                    // legalább egy dátum legyen
                    megjatszottEvek.add(szelvenyIndul.get(Calendar.YEAR));
                    megjatszottHetek.add(szelvenyIndul.get(Calendar.WEEK_OF_YEAR));
                }
            } catch (Exception e) {
                String errMesg = " datumok size=" + sorsoltDatumok.size() + " szelvenyIndul=" + szelvenyIndul + " szelvenyVege=" + szelvenyVege;
                Log.d(LOG_TAG, "****** LOG: exception getHatralevoHetekSzama=" + e.getMessage() + errMesg);
            }
            hatralevoHetek = 0;
            int aktszelvPoziciojaTombrol = -1;
            int maxHossz = sorsoltDatumok.size();
            // Matching uses Calendar.equals, which requires the same instant and the same calendar
            // settings. Both sides are built with Locale.GERMANY and with seconds and milliseconds
            // at zero, so a weekly date and the next draw are equal when they fall on the same
            // minute.
            if ((sorsoltDatumok.get(maxHossz - 1)).before(kovetkezoHuzasdatum)) {
                hatralevoHetek = -1;                                        // az utolsó húzás is a következő előtt van
            } else {
                for (int i = 0; i < sorsoltDatumok.size(); i++) {
                    Calendar cEgyik = sorsoltDatumok.get(i);
                    if (cEgyik.equals(kovetkezoHuzasdatum)) {
                        aktszelvPoziciojaTombrol = i;
                    }
                }
            }


            // If no weekly date matched, the index stays -1 and the result stays 0, as it does for
            // a match at index 0.
            if (aktszelvPoziciojaTombrol == 0) {
                hatralevoHetek = 0;
            }
            if (aktszelvPoziciojaTombrol > 0) {
                hatralevoHetek = maxHossz - aktszelvPoziciojaTombrol;
            }

            // For EURO the weekly calculation is discarded: the ticket's own draw date at 19:00
            // decides between 0, still ahead, and -1, already past.
            if (this.szelvenyTipus == EUROKOD)        // eurojackpot
            {
                // Eurojackpotnál a húzás dátuma dönt
                szelvenyIndul.clear();
                szelvenyIndul.set(Calendar.YEAR, datumEv);
                szelvenyIndul.set(Calendar.MONTH, datumHo - 1);
                szelvenyIndul.set(Calendar.DAY_OF_MONTH, datumNap);
                szelvenyIndul.set(Calendar.HOUR_OF_DAY, 19);
                szelvenyIndul.set(Calendar.MINUTE, 0);
                Calendar mostaniSzelv = Calendar.getInstance(Locale.GERMANY);
                if (szelvenyIndul.after(mostaniSzelv)) {
                    hatralevoHetek = 0;
                } else {
                    hatralevoHetek = -1;
                }

            }
            return hatralevoHetek;
        }

        /**
         * Each getter recomputes the next draw from the stored draw time, so the answer is for now
         * rather than for when the class loaded. For EURO it is the nearer of its two draws.
         */
        public int getAktivEv() {
            setKovetkezoHuzasdatum();
            return aktivEv;
        }

        public int getAktivHet() {
            setKovetkezoHuzasdatum();
            return aktivHet;
        }

        public int getAktivNap() {
            setKovetkezoHuzasdatum();
            return huzasNap;
        }

        /**
         * Returns the stored hour without recomputing; for EURO it reflects the draw chosen by the
         * most recent recomputation.
         */
        public int getHuzasOra() {
            return huzasOra;
        }

        /**
         * Like getHuzasOra, this returns the minute stored by the most recent recomputation.
         */
        public int getHuzasPerc() {
            return huzasPerc;
        }

        /**
         * A nap of 6 selects the first draw's day and time and 3 the second's; these equal
         * Calendar.FRIDAY and Calendar.TUESDAY, matching EURO's two draws. Any other value uses
         * the single-draw fields. For constants built with ten arguments, the numbered fields hold
         * 0. The result starts from the current instant, so its seconds and milliseconds are those
         * of now.
         */
        public Calendar getHuzasdatumByYearWeek(int ev, int het, int nap) {
            Calendar huzasDatuma;
            huzasDatuma = Calendar.getInstance(Locale.GERMANY);
            if ((nap == 3) || (nap == 6)) {
                if (nap == 6) {
                    huzasDatuma.set(Calendar.DAY_OF_WEEK, this.huzas1Nap);
                    huzasDatuma.set(Calendar.YEAR, ev);
                    huzasDatuma.set(Calendar.WEEK_OF_YEAR, het);
                    huzasDatuma.set(Calendar.HOUR_OF_DAY, this.huzas1Ora);
                    huzasDatuma.set(Calendar.MINUTE, this.huzas1Perc);
                }
                if (nap == 3) {
                    huzasDatuma.set(Calendar.DAY_OF_WEEK, this.huzas2Nap);
                    huzasDatuma.set(Calendar.YEAR, ev);
                    huzasDatuma.set(Calendar.WEEK_OF_YEAR, het);
                    huzasDatuma.set(Calendar.HOUR_OF_DAY, this.huzas2Ora);
                    huzasDatuma.set(Calendar.MINUTE, this.huzas2Perc);
                }

            } else {
                huzasDatuma.set(Calendar.DAY_OF_WEEK, this.huzasNap);
                huzasDatuma.set(Calendar.YEAR, ev);
                huzasDatuma.set(Calendar.WEEK_OF_YEAR, het);
                huzasDatuma.set(Calendar.HOUR_OF_DAY, this.huzasOra);
                huzasDatuma.set(Calendar.MINUTE, this.huzasPerc);
            }
            return huzasDatuma;
        }
    }
}
