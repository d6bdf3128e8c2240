/*
 * Runs as an IntentService that downloads a draw-results CSV for one of five games, imports the
 * rows newer than the last stored draw into the local database, and then checks the user's played
 * tickets against those draws. Static start methods build intents with one of four actions.
 * onHandleIntent handles them one at a time on the service's worker thread, sending each either to
 * the file-download path or to the jackpot-estimate scrape. The download path calls
 * connectionIsAcceptable, downloadFile, updateDatabase and MegjatszottNyeroszamEllenor in that
 * order, and reports to an optional Messenger and to notifications and toasts. Static fields such
 * as ctx, szovegWrite and the file streams are shared by the static helpers, and the debug helpers
 * append text to a file in the public Downloads folder.
 */
package com.evdevo.lottomonitor;

import android.Manifest;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Two game numberings are used. Indexes 0 to 4 select FILENEVEK and are used by lottoType,
 * isFirstUpdate and getDateByWeek. Types 5 to 9 are what the database, the played tickets,
 * getDateByWeekZsolt and getNextGameWeek use. The code converts by adding 5, as in
 * updateDatabase's getLastHuzasByTipus call and in the firstUpdateIsOk switch.
 */
public class LottoDatabaseUpdate extends IntentService {

    /**
     * Address of the current download. The retry loop in downloadFile reopens this same URL rather
     * than building a new one.
     */
    URL url = null;

    private static final String URLSTRING = "https://bet.szerencsejatek.hu/cmsfiles/";
    /**
     * Indexed by game index 0 to 4. The same name is appended to the remote base address and is
     * also the private local file that updateDatabase reads and then deletes.
     */
    private static final String[] FILENEVEK = new String[]{"otos.csv", "hatos.csv", "skandi.csv", "joker.csv", "eurojackpot.csv"};
    /**
     * Parallel to FILENEVEK by index, so entry i supplies game i's file whenever
     * backupDownloadInProgress is set.
     */
    private static final String[] BACKUP_URLSTRING = new String[]{
            "https://drive.google.com/uc?export=download&id=BACKUP_FILE_ID_1",
            "https://drive.google.com/uc?export=download&id=BACKUP_FILE_ID_2",
            "https://drive.google.com/uc?export=download&id=BACKUP_FILE_ID_3",
            "https://drive.google.com/uc?export=download&id=BACKUP_FILE_ID_4",
            "https://drive.google.com/uc?export=download&id=BACKUP_FILE_ID_5"};
    /**
     * Cleared at the start of each downloadFile call and filled when the connection or the
     * transfer fails. handleActionFileLetolt appends it to the failure notification.
     */
    private static String downloadErrorMessage = "";
    /**
     * downloadFile writes the local CSV through outputFile, and updateDatabase later reads the
     * same file back through inputFile.
     */
    private static FileOutputStream outputFile;
    private static FileInputStream inputFile;

    /**
     * Filled from the "cbNotifyErtesit" preference (default true) by initNotificationWorker.
     */
    private boolean needNotification;

    /**
     * Game index of the request being handled. getTipusSzoveg and sendMessage read it, so it has
     * to be set before either runs, which is why handleActionFileLetolt assigns it first.
     */
    int lottoType;
    /**
     * Byte count of the last transfer, sent to the caller with the "done" message as
     * downloadedSize.
     */
    int downloadedData;
    /**
     * Set by updateDatabase to true only when at least one new row was inserted. It decides the
     * backup retry and which MobilLetoltes calls run.
     */
    private boolean databaseUpdated;

    /**
     * Actions that onHandleIntent handles: a download that reports to a Messenger, a silent
     * download, a silent download from the backup addresses, and the jackpot-estimate refresh.
     */
    private static final String ADATLETOLTES = "com.evdevo.lottomonitor.action.ADATLETOLTES";
    private static final String SILENT_ADATLETOLTES = "com.evdevo.lottomonitor.action.BAZ";
    private static final String SILENT_ADATLETOLTES_FROM_BACKUP = "com.evdevo.lottomonitor.action.BAZ_BACKUP";
    private static final String VARHATO_NYEREMENYEK_UPDATE = "com.evdevo.lottomonitor.action.VARHATONYEREMENYUPDATE";

    /**
     * Extras of the download intents. PARAM1 is the game index, read back with -1 as default.
     * PARAM2 is a string handed on to handleActionFileLetolt as postfix.
     */
    private static final String EXTRA_PARAM1 = "com.evdevo.lottomonitor.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evdevo.lottomonitor.extra.PARAM2";

    /**
     * Reply channel for the intent being handled. It is null for the silent actions, and
     * sendMessage then returns without sending anything.
     */
    Messenger messenger;

    /**
     * Stored by the three download starters and by MegjatszottNyeroszamEllenor. makeDialogMessage,
     * the permission checks and the debug writers call through it, so one of these must have run
     * in the process first.
     */
    private static Context ctx;
    static final String LOG_TAG = "LottoDatabaseUpdate";

    /**
     * Debug text built up across connection checks and downloads. downloadFile hands the whole
     * accumulated text to CSVdebugWrite each time a download fails.
     */
    private static String szovegWrite = "";
    /**
     * Same name as the literal CSVdebugWrite writes to. From API 30 the permission check tests
     * whether this file exists and can be opened.
     */
    private static String debugFileName = "LottoMonitorDebug.txt";

    /**
     * When true, updateDatabase downloads once more from the backup address after a first update,
     * or after an update that inserted nothing.
     */
    private boolean useGoogleDriveDataSource = false;
    /**
     * Chooses the backup address in downloadFile and stops updateDatabase from nesting a second
     * retry. onHandleIntent sets it for each download action.
     */
    private boolean backupDownloadInProgress = false;
    /**
     * Created together with the service object, which Android constructs on the main thread.
     * Runnables posted here therefore run on the main thread rather than the worker thread, which
     * is where Toast has to be shown.
     */
    private Handler lduHandler = new Handler();


    /**
     * IntentService uses this string as the name of the worker thread it starts for
     * onHandleIntent.
     */
    public LottoDatabaseUpdate() {
        super("LottoDatabaseUpdate");
    }

    /**
     * Queues a download whose progress, data, error and done messages go to the given Messenger,
     * stored as the "handler" extra. The caller's context is kept in ctx for the static helpers.
     */
    public static void startActionLetolt(Context context, int param1, String param2, Messenger messenger) {
        Intent intent = new Intent(context, LottoDatabaseUpdate.class);
        intent.setAction(ADATLETOLTES);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        intent.putExtra("handler", messenger);
        ctx = context;
        context.startService(intent);
    }

    /**
     * Same intent as startActionLetolt without a Messenger, so results appear only as
     * notifications and toasts.
     */
    public static void startSilentActionLetolt(Context context, int param1, String param2) {
        Intent intent = new Intent(context, LottoDatabaseUpdate.class);
        intent.setAction(SILENT_ADATLETOLTES);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        ctx = context;
        context.startService(intent);
    }

    /**
     * Silent download that makes downloadFile fetch the game's backup address instead of the main
     * one.
     */
    public static void startSilentActionLetoltFromBackup(Context context, int param1, String param2) {
        Intent intent = new Intent(context, LottoDatabaseUpdate.class);
        intent.setAction(SILENT_ADATLETOLTES_FROM_BACKUP);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        ctx = context;
        context.startService(intent);
    }

    /**
     * Queues the jackpot-estimate refresh. Unlike the download starters, it leaves ctx as it was.
     */
    public static void startVarhatoNyeremenyUpdate(Context context) {
        Intent intent = new Intent(context, LottoDatabaseUpdate.class);
        intent.setAction(VARHATO_NYEREMENYEK_UPDATE);
        context.startService(intent);
    }

    /**
     * The lottery site's and the backup's addresses as this run opens them. With the system
     * property "lottomonitor.oldal" set to a base address such as http://127.0.0.1:8080, that
     * base replaces their scheme and host; unset, the address stands.
     */
    static String oldalCim(String cim) {
        // A missing or empty property returns the address untouched.
        String alap = System.getProperty("lottomonitor.oldal");
        // The pattern matches only a leading http or https scheme with its host, so path and query
        // are kept. An address starting with anything else comes back unchanged.
        return (alap == null || alap.isEmpty()) ? cim : cim.replaceFirst("^https?://[^/]+", alap);
    }

    // Date of the draw (by game type) in the given week of the given year
    static String getDateByWeekZsolt(int tipus, int year, int week) {
        // day is a Calendar.DAY_OF_WEEK constant, where Sunday is 1 and Saturday 7. Types 5 and 8
        // give Saturday, 6 gives Sunday, 7 gives Wednesday and 9 gives Friday, the same weekdays
        // getNextGameWeek uses with its Monday-based count.
        int day;
        switch (tipus) {
            case 5:
            case 8:
                day = 7;
                break;
            case 6:
                day = 1;
                break;
            case 7:
                day = 4;
                break;
            case 9:
                day = 6;
                break;
            default:
                day = 0;
                break;
        }
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        // Four minimal days and a Monday start give ISO-style week numbers, the same numbering
        // Locale.GERMANY gives getNextGameWeek. A year and week from one method therefore name the
        // same week in the other.
        calendar.setMinimalDaysInFirstWeek(4);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.", Locale.getDefault());

        // clear() drops the current time and fields, so only year, week and weekday fix the date.
        // The result is midnight, formatted with a trailing dot as yyyy.MM.dd. text.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.DAY_OF_WEEK, day);

        return format.format(calendar.getTime());
    }

    // Returns {year, week} of the next draw of the given game type
    static int[] getNextGameWeek(int tipus) {
        int[] yearAndWeek = {0, 0};
        // Draw time is 17:30 unless changed below: 14:30 for type 6, 17:00 for type 7 and 19:00
        // for type 9. drawDay counts Monday as 1, so 6 is Saturday, 7 Sunday, 3 Wednesday and 5
        // Friday.
        int drawMinute = 30;
        int drawHour = 17;
        int drawDay;
        switch (tipus) {
            case 5:
            case 8:
                drawDay = 6;
                break;
            case 6:
                drawHour = 14;
                drawDay = 7;
                break;
            case 7:
                drawDay = 3;
                drawMinute = 0;
                break;
            case 9:
                drawHour = 19;
                drawDay = 5;
                drawMinute = 0;
                break;
            default:
                drawDay = 0;
                drawMinute = 0;
                drawHour = 0;
                break;
        }
        // The German locale gives a Monday week start and four-day first week. Hour and minute
        // come from the default time zone.
        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        // day of week with Monday = 1 ... Sunday = 7
        int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (today == 0) {
            today = 7;
        }
        // A weekday after the draw day means this week's draw is over. For example, type 7
        // (drawDay 3) checked on a Thursday (today 4) moves to next week.
        if (today > drawDay && today <= 7) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        // On the draw day itself the week advances only once the draw time has passed. For type 5
        // at 17:45 the hour equals 17 and 45 > 30, so next week is used. At exactly 17:30 the
        // current week stays.
        if (today == drawDay) {
            if (drawHour < calendar.get(Calendar.HOUR_OF_DAY)) {
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
            if (drawHour == calendar.get(Calendar.HOUR_OF_DAY) && drawMinute < calendar.get(Calendar.MINUTE)) {
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
        }
        yearAndWeek[1] = calendar.get(Calendar.WEEK_OF_YEAR);
        // A week numbered 52 or 53 has its Monday in the year it belongs to, though later days may
        // fall in January. Stepping back to Monday makes YEAR that week's year.
        if (yearAndWeek[1] > 51) {
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            }
        }
        // Week 1 may begin in late December, but its Sunday always lies in the new year. Stepping
        // forward to Sunday makes YEAR the week's year.
        if (yearAndWeek[1] == 1) {
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        yearAndWeek[0] = calendar.get(Calendar.YEAR);
        return yearAndWeek;
    }

    // Reads a cursor column trying the possible types one after another
    static String getValue(Cursor cursor, int columnIndex) {
        // Each getter that throws moves attempt on and the loop tries the next type. getString
        // comes first; if it throws, as it can for a blob column, getBlob only confirms that a
        // blob is there and "<blob>" is returned. After the seven getters fail, "not found" ends
        // the loop.
        int attempt = 0;
        while (true) {
            try {
                switch (attempt) {
                    case 0:
                        return cursor.getString(columnIndex);
                    case 1:
                        cursor.getBlob(columnIndex);
                        return "<blob>";
                    case 2:
                        return "" + cursor.getDouble(columnIndex);
                    case 3:
                        return "" + cursor.getFloat(columnIndex);
                    case 4:
                        return "" + cursor.getInt(columnIndex);
                    case 5:
                        return "" + cursor.getLong(columnIndex);
                    case 6:
                        return "" + cursor.getShort(columnIndex);
                    default:
                        return "not found";
                }
            } catch (Throwable e) {
                attempt++;
            }
        }
    }

    /**
     * Renders the row the cursor is on as "{ name: value; ... }", reading every column through
     * getValue so no single type error aborts the dump.
     */
    static String debugCursor(Cursor cursor) {
        StringBuffer buffer = new StringBuffer("{ ");
        for (String columnName : cursor.getColumnNames()) {
            int columnIndex = cursor.getColumnIndex(columnName);
            buffer.append(columnName);
            buffer.append(": ");
            buffer.append(getValue(cursor, columnIndex));
            buffer.append("; ");
        }
        return buffer.append("}").toString();
    }

    /**
     * IntentService runs this on its worker thread, one queued intent at a time. The instance
     * fields set here therefore belong to the intent being handled, and each download action
     * resets backupDownloadInProgress so a value left by an earlier run cannot carry over.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ADATLETOLTES.equals(action)) {
                final int param1 = intent.getIntExtra(EXTRA_PARAM1, -1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                // The Messenger that startActionLetolt put under "handler". getExtras() has
                // content here because that method always adds extras.
                messenger = (Messenger) intent.getExtras().get("handler");
                backupDownloadInProgress = false;
                handleActionFileLetolt(param1, param2);

            } else if (SILENT_ADATLETOLTES.equals(action)) {
                final int param1 = intent.getIntExtra(EXTRA_PARAM1, -1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                messenger = null;
                backupDownloadInProgress = false;
                handleActionFileLetolt(param1, param2);

            } else if (SILENT_ADATLETOLTES_FROM_BACKUP.equals(action)) {
                final int param1 = intent.getIntExtra(EXTRA_PARAM1, -1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                messenger = null;
                backupDownloadInProgress = true;
                handleActionFileLetolt(param1, param2);

            } else if (VARHATO_NYEREMENYEK_UPDATE.equals(action))
                handleGetVarhatoFonyeremeny();
        }
    }

    private void handleActionFileLetolt(int tipus, String postfix) {

        // Assigned first because getTipusSzoveg, sendMessage and the firstUpdateIsOk switch all
        // read the field.
        lottoType = tipus;

        if (connectionIsAcceptable()) {
            // The flag stays set for the whole download and import and is cleared at the end on
            // every path. The refresh time is saved as now before downloading and overwritten with
            // 0 on failure, so a failed run does not look fresh.
            MainActivity.UPDATEINPROGRESS = true;
            saveDatabaseRefreshTime(true);
            //Letöltés
            if (downloadFile(tipus)) {
                //letöltés sikeres

                //Adatbázis frissítése
                updateDatabase(lottoType);
                // The success notification follows the download result. The boolean that
                // updateDatabase returns does not change it.
                sendNotificationMessage(getTipusSzoveg() + " frissítés sikeres.");

                //Adatbázis figyelés
                LottoDatabaseUpdate.MegjatszottNyeroszamEllenor(ctx);
                // isFirstUpdate is indexed 0 to 4 like lottoType, while firstUpdateIsOk takes the
                // database type. Index 2 therefore reports 7.
                if (MainActivity.isFirstUpdate()[lottoType]) {
                    switch (lottoType) {
                        case 0:
                            MainActivity.firstUpdateIsOk(5);
                            break;
                        case 1:
                            MainActivity.firstUpdateIsOk(6);
                            break;
                        case 2:
                            MainActivity.firstUpdateIsOk(7);
                            break;
                        case 3:
                            MainActivity.firstUpdateIsOk(8);
                            break;
                        case 4:
                            MainActivity.firstUpdateIsOk(9);
                            break;
                        default:
                            Log.d(LOG_TAG, "*** LOG: Ajjaj, valami baj történt :-(");
                    }
                }
            } else {
                //letöltés sikertelen
                if (messenger != null)
                    sendMessage("error", getResources().getString(R.string.downloadError));
                // Visible runs get both the caller error and a notification. The notification
                // carries the reason downloadFile left in downloadErrorMessage.
                sendNotificationMessage(getTipusSzoveg() + " frissítés sikertelen: \n" + downloadErrorMessage);
                saveDatabaseRefreshTime(false);
            }
        } else {
            // With no acceptable connection, a silent run gets a notification and a visible run an
            // error message. The stored refresh time is left as it was.
            if (messenger == null)
                sendNotificationMessage(getString(R.string.noUpdatePossible));
            else
                sendMessage("error", getResources().getString(R.string.noUpdatePossible));
        }

        // Both lines run on every path through the method. For silent runs the done message is
        // dropped inside sendMessage.
        MainActivity.UPDATEINPROGRESS = false;
        sendMessage("done", "");
    }

    private void handleGetVarhatoFonyeremeny() {
        // Scrapes only when MainActivity reports the estimates as stale and the connection passes
        // connectionIsAcceptable. The stored refresh time then becomes now on success or 0 on
        // failure, and nothing is written when either check fails.
        if (MainActivity.varhatoNotFreshedInXMinutes()) {
            if (connectionIsAcceptable()) {
                if (GetVarhatoFonyeremeny())
                    saveVarhatoRefreshTime(true);
                else
                    saveVarhatoRefreshTime(false);
            }
        }
    }

    private boolean downloadFile(int tipus) {

        boolean result = false; //Initialize result to fail

        //reset error message
        downloadErrorMessage = "";

        // An out-of-range index is replaced by 0, so game 0's file is still fetched, but result
        // starts false and the method returns false whatever happens. With index 3, result starts
        // true and only the failure checks below can clear it.
        if (tipus > -1 && tipus < FILENEVEK.length) {
            result = true;
        } else {
            tipus = 0;
        }

        // Each attempt opens a new block in the debug text with a timestamp.
        szovegWrite += "\nIdő: " + new SimpleDateFormat("yyyy.MM.dd. HH:mm:ss").format(new Date());
        HttpURLConnection connection = null;

        try {
            // The main address is the base plus the game's file name, while the backup address is
            // used whole. Both pass through oldalCim.
            if (!backupDownloadInProgress) {
                url = new URL(oldalCim(URLSTRING + FILENEVEK[tipus]));
            } else {
                url = new URL(oldalCim(BACKUP_URLSTRING[tipus]));
            }
            /* Open a connection to that URL. */
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();

            //download stability implementation
            int i = 0;
            // While the status is not 200, the connection is closed and reopened, up to five extra
            // times. After the loop, whatever the last response was is used.
            while (connection.getResponseCode() != HttpURLConnection.HTTP_OK && i < 5) {
                connection.disconnect();
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();
                i++;
            }
            if (i > 5) {
                downloadErrorMessage = "A letöltéshez a kapcsolat létrehozása sikertelen!";
            }

            // A non-200 status records its message, but reading continues. For a status of 400 or
            // more, getInputStream throws, and the IOException handler turns that into a false
            // result.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                downloadErrorMessage = "A letöltési kapcsolat felépítése során az alábbi hiba jelentkezett: \n";
                downloadErrorMessage += connection.getResponseMessage();
            }


            InputStream it = connection.getInputStream();
            // Content length is -1 when the server does not send it. It is then set to 1, so the
            // percentage below runs far past 100 and the completeness check cannot fail: 1024
            // bytes read give 102400 percent.
            int targetDataSize = connection.getContentLength();
            if (targetDataSize <= 0) {
                targetDataSize = 1;
                szovegWrite += "Fájl mérete nem megállapítható, a letöltés helyessége kétséges!";
            }

            float percentFile = 0;
            long progress = 0;
            // Bytes are copied in 1024-byte chunks into the app's private file of the same name.
            // MODE_PRIVATE without append replaces any earlier copy.
            byte[] b = new byte[1024];
            outputFile = openFileOutput(FILENEVEK[tipus], MODE_PRIVATE);
            while (true) {
                int readByte = it.read(b);
                if (readByte <= 0) break;
                outputFile.write(b, 0, readByte);
                progress += readByte;
                // Progress goes to the caller after every chunk. A 4096-byte file with a known
                // length reports 25, 50, 75 and 100.
                percentFile = progress * 100.0F / targetDataSize;
                if (messenger != null) sendMessage("progress", Integer.toString(Math.round(percentFile)));
            }

            downloadedData = (int) progress;
            szovegWrite += "\nA fájl neve " + FILENEVEK[tipus];
            outputFile.flush();
            outputFile.close();
            // A short transfer fails the download: 3000 of 4000 bytes gives 75, sets result false
            // and puts that percentage in the message. An empty body leaves percentFile at 0 and
            // fails the same way.
            if (percentFile < 100) {
                result = false;
                downloadErrorMessage = "Frissítési hiba!\n A fájl letöltése csak " + percentFile + "%-ban sikerült!";
            }
            szovegWrite += "\nA fájl letöltése " + percentFile + "%-ban sikerült";
            szovegWrite += "\nElvárt méret (webcímtől kapott): " + targetDataSize + " byte";
            szovegWrite += "\nLetöltött adatmennyiség (számított): " + progress + " byte";
            it.close();

        } catch (MalformedURLException e) {
            result = false;
            Log.d(LOG_TAG, "MalformedURLException: " + e.getMessage());
            szovegWrite += "\nMalformedURLException: " + e.getLocalizedMessage();
            e.printStackTrace();
        } catch (IOException e) {
            // Raised by connect, by an error-status body or by a failed write. Any of these marks
            // the download as failed.
            result = false;
            Log.d(LOG_TAG, "IOException: " + e.getMessage());
            szovegWrite += "\nIOException: " + e.getLocalizedMessage();
            szovegWrite += connection.toString();
            e.printStackTrace();
        } finally {
            // The file and the connection are let go on every path, a failed read included.
            if (outputFile != null) try { outputFile.close(); } catch (IOException e) { e.printStackTrace(); }
            if (connection != null) connection.disconnect();
        }

        szovegWrite += "\nLetöltés kész, eredmény: " + result + "\n\n";
        // When the download failed, the whole accumulated debug text, not only this attempt's
        // lines, is appended to the debug file.
        if (!result) CSVdebugWrite(szovegWrite);

        return result;
    }

    /**
     * Imports rows from the downloaded file that are newer than the last draw stored for type
     * tipus + 5, and inserts them in one batch. It then deletes the file and may fetch data
     * through MobilLetoltes. The return value is false for an out-of-range index, a missing file,
     * or a row that does not parse, which is left out. Whether any rows were inserted is kept in
     * databaseUpdated instead.
     */
    public boolean updateDatabase(int tipus) {

        // Only the list matching tipus is filled and the rest stay empty, so the insert chain
        // below writes at most one list.
        ArrayList<DataOtos> otosDatas = new ArrayList<>();
        ArrayList<DataHatos> hatosDatas = new ArrayList<>();
        ArrayList<DataHetes> hetesDatas = new ArrayList<>();
        ArrayList<DataJoker> jokerDatas = new ArrayList<>();
        ArrayList<DataEuro> euroDatas = new ArrayList<>();
        Context ctx = getApplicationContext();
        //Initialize database connection
        DBAdapter_SzerencseMoncsi dbSzerencseMoncsi = new DBAdapter_SzerencseMoncsi(ctx);
        dbSzerencseMoncsi.open();

        // The newest stored draw of this game gives the cut-off. Its text is sent to the caller,
        // then reduced to digits, so a yyyy.MM.dd. value becomes an eight-digit number that
        // compares as an int.
        String lastUpdateToDatabase = dbSzerencseMoncsi.getLastHuzasByTipus(tipus + 5).getUhd();

        sendMessage("data", "utolsó frissítés ideje: " + lastUpdateToDatabase);
        lastUpdateToDatabase = lastUpdateToDatabase.replaceAll("\\D", "").replaceAll("\\s+", "");
        int lastDateToDatabase;

        boolean result = false;
        int fileIndex = 0;
        // An out-of-range tipus still reads file 0, but result stays false.
        if (tipus > -1 && tipus < FILENEVEK.length) {
            fileIndex = tipus;
            result = true;
        }

        DataOtos otosData = null;
        DataHatos hatosData = null;
        DataHetes hetesData = null;
        DataJoker jokerData = null;
        DataEuro euroData = null;

        try {
            inputFile = openFileInput(FILENEVEK[fileIndex]);
            Scanner sc = new Scanner(inputFile);

            //convert lastDate to integer, to prevent times of duplicates
            try {
                // A stored value that does not parse becomes 0, so every dated row in the file
                // counts as new.
                lastDateToDatabase = Integer.parseInt(lastUpdateToDatabase);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                lastDateToDatabase = 0;
            }

            //Decimalformat for split numbers by 3 digits by space
            DecimalFormat formater = new DecimalFormat("###,###,###,###");
            DecimalFormat doubleformater = new DecimalFormat("###,###,###,###.##");

            String[] resultArray;
            // Last value of column 19 seen in a 20-column row of the index 1 file. Shorter rows
            // reuse the previous value, starting from "0".
            String arraySerial = "0";
            int dateToInt = 0;
            // Each line is split on semicolons and handled on its own.
            while (sc.hasNext()) {
                String s = sc.nextLine();
                // The date column moves from index 2 to the end: a;b;d;c;e becomes a;b;c;e;d, so
                // index 2 now holds what was column 3. A row with three or fewer fields leaves an
                // array of nulls, which the length check below skips.
                if (tipus == 4) {
                    // move the date column to the end of the row
                    resultArray = s.split(";");
                    int arrayElem = resultArray.length;
                    String[] array = new String[arrayElem];
                    arrayElem = 0;
                    if (resultArray.length > 3) {
                        String date = resultArray[2];
                        for (int i = 0; i < resultArray.length; i++) {
                            if (i != 2) {
                                array[arrayElem] = resultArray[i];
                                arrayElem++;
                            }
                        }
                        array[arrayElem] = date;
                    }
                    resultArray = array;
                } else
                    resultArray = s.split(";");
                // Rows with three or fewer fields, such as blank lines, are skipped.
                if (resultArray.length > 3) {
                    // While the stored cut-off is below 20041201, an empty date is filled in from
                    // year and week through getDateByWeek. Otherwise it becomes 19570101, which is
                    // then below the cut-off, so the date test drops the row.
                    if (resultArray[2].length() == 0)
                        if (lastDateToDatabase < 20041201)
                            resultArray[2] = getDateByWeek(tipus, resultArray[0], resultArray[1]);
                        else
                            resultArray[2] = "19570101";
                    // A one-digit week is padded, so 7 becomes 07.
                    if (resultArray[1].length() == 1) resultArray[1] = "0" + resultArray[1];
                    try {
                        // The date reduced to digits is the row's key. A row is imported only when
                        // it is strictly later than the stored draw, so running again over the
                        // same file adds nothing.
                        dateToInt = Integer.parseInt(resultArray[2].replaceAll("\\D", "").replaceAll("\\s+", ""));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        dateToInt = 0;
                    }
                    if (dateToInt > lastDateToDatabase) {
                        // All columns except the date lose every non-digit, so "1 234 567 Ft"
                        // becomes 1234567. For tipus 4, columns 4 and 6 instead lose letters and
                        // turn decimal commas into dots, so 12,5 becomes 12.5, which parses as a
                        // double. Whitespace goes from every column.
                        for (int i = 0; i < resultArray.length; i++) {
                            if (tipus == 4) {
                                if (i != 2 && i != 4 && i != 6)
                                    resultArray[i] = resultArray[i].replaceAll("\\D", "");
                                if (i == 4 || i == 6) {
                                    resultArray[i] = resultArray[i].replaceAll("[A-Za-z]", "");
                                    resultArray[i] = resultArray[i].replaceAll(",", ".");
                                }
                            } else if (i != 2) {
                                resultArray[i] = resultArray[i].replaceAll("\\D", "");
                            }
                            resultArray[i] = resultArray[i].replaceAll("\\s+", "");
                        }
                        // Column 4 is parsed as a long, the other amounts as ints. An unparsable
                        // field drops only that row and makes the method return false, while the
                        // other rows are still inserted.
                        if (tipus == 0) {
                            try {
                                otosData = new DataOtos(Integer.parseInt(resultArray[0]), Integer.parseInt(resultArray[1]),
                                        resultArray[2], formater.format(Integer.parseInt(resultArray[3])), formater.format(Long.parseLong(resultArray[4])),
                                        formater.format(Integer.parseInt(resultArray[5])), formater.format(Integer.parseInt(resultArray[6])),
                                        formater.format(Integer.parseInt(resultArray[7])), formater.format(Integer.parseInt(resultArray[8])),
                                        formater.format(Integer.parseInt(resultArray[9])), formater.format(Integer.parseInt(resultArray[10])),
                                        Integer.parseInt(resultArray[11]), Integer.parseInt(resultArray[12]),
                                        Integer.parseInt(resultArray[13]), Integer.parseInt(resultArray[14]),
                                        Integer.parseInt(resultArray[15]));
                                otosDatas.add(otosData);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                result = false;
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                Log.d("debugger", "****** LOG toFormattedString exception " + e.getMessage());
                                result = false;
                            }
                        } else if (tipus == 1) {
                            try {
                                // Only a 20-column row updates the serial; other rows reuse the
                                // previous value.
                                if (resultArray.length == 20)
                                    arraySerial = resultArray[19];
                                hatosData = new DataHatos(Integer.parseInt(resultArray[0]), Integer.parseInt(resultArray[1]),
                                        resultArray[2], formater.format(Integer.parseInt(resultArray[3])), formater.format(Long.parseLong(resultArray[4])),
                                        formater.format(Integer.parseInt(resultArray[5])), formater.format(Integer.parseInt(resultArray[6])),
                                        formater.format(Integer.parseInt(resultArray[7])), formater.format(Integer.parseInt(resultArray[8])),
                                        formater.format(Integer.parseInt(resultArray[9])), formater.format(Integer.parseInt(resultArray[10])),
                                        formater.format(Integer.parseInt(resultArray[11])), formater.format(Integer.parseInt(resultArray[12])),
                                        Integer.parseInt(resultArray[13]), Integer.parseInt(resultArray[14]),
                                        Integer.parseInt(resultArray[15]), Integer.parseInt(resultArray[16]),
                                        Integer.parseInt(resultArray[17]), Integer.parseInt(resultArray[18]),
                                        Integer.parseInt(arraySerial));
                                hatosDatas.add(hatosData);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                result = false;
                            }
                        } else if (tipus == 2) {
                            try {
                                hetesData = new DataHetes(Integer.parseInt(resultArray[0]), Integer.parseInt(resultArray[1]),
                                        resultArray[2], formater.format(Integer.parseInt(resultArray[3])), formater.format(Long.parseLong(resultArray[4])),
                                        formater.format(Integer.parseInt(resultArray[5])), formater.format(Integer.parseInt(resultArray[6])),
                                        formater.format(Integer.parseInt(resultArray[7])), formater.format(Integer.parseInt(resultArray[8])),
                                        formater.format(Integer.parseInt(resultArray[9])), formater.format(Integer.parseInt(resultArray[10])),
                                        Integer.parseInt(resultArray[11]), Integer.parseInt(resultArray[12]),
                                        Integer.parseInt(resultArray[13]), Integer.parseInt(resultArray[14]),
                                        Integer.parseInt(resultArray[15]), Integer.parseInt(resultArray[16]),
                                        Integer.parseInt(resultArray[17]), Integer.parseInt(resultArray[18]),
                                        Integer.parseInt(resultArray[19]), Integer.parseInt(resultArray[20]),
                                        Integer.parseInt(resultArray[21]), Integer.parseInt(resultArray[22]),
                                        Integer.parseInt(resultArray[23]), Integer.parseInt(resultArray[24]));
                                hetesDatas.add(hetesData);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                result = false;
                            }
                        } else if (tipus == 3) {
                            try {
                                jokerData = new DataJoker(Integer.parseInt(resultArray[0]), Integer.parseInt(resultArray[1]),
                                        resultArray[2], formater.format(Integer.parseInt(resultArray[3])), formater.format(Long.parseLong(resultArray[4])),
                                        formater.format(Integer.parseInt(resultArray[5])), formater.format(Integer.parseInt(resultArray[6])),
                                        formater.format(Integer.parseInt(resultArray[7])), formater.format(Integer.parseInt(resultArray[8])),
                                        formater.format(Integer.parseInt(resultArray[9])), formater.format(Integer.parseInt(resultArray[10])),
                                        formater.format(Integer.parseInt(resultArray[11])), formater.format(Integer.parseInt(resultArray[12])),
                                        Integer.parseInt(resultArray[13]), Integer.parseInt(resultArray[14]),
                                        Integer.parseInt(resultArray[15]), Integer.parseInt(resultArray[16]),
                                        Integer.parseInt(resultArray[17]), Integer.parseInt(resultArray[18]));
                                jokerDatas.add(jokerData);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                result = false;
                            }
                        } else if (tipus == 4) {
                            try {
                                // Columns 4 and 6 go through doubleformater and keep up to two
                                // decimals. The other amounts are grouped as whole numbers, and
                                // columns 27 to 33 stay plain ints.
                                euroData = new DataEuro(Integer.parseInt(resultArray[0]), Integer.parseInt(resultArray[1]),
                                        resultArray[2], formater.format(Integer.parseInt(resultArray[3])), doubleformater.format(Double.parseDouble(resultArray[4])),
                                        formater.format(Integer.parseInt(resultArray[5])), doubleformater.format(Double.parseDouble(resultArray[6])),
                                        formater.format(Integer.parseInt(resultArray[7])), formater.format(Long.parseLong(resultArray[8])),
                                        formater.format(Integer.parseInt(resultArray[9])), formater.format(Integer.parseInt(resultArray[10])),
                                        formater.format(Integer.parseInt(resultArray[11])), formater.format(Integer.parseInt(resultArray[12])),
                                        formater.format(Integer.parseInt(resultArray[13])), formater.format(Integer.parseInt(resultArray[14])),
                                        formater.format(Integer.parseInt(resultArray[15])), formater.format(Integer.parseInt(resultArray[16])),
                                        formater.format(Integer.parseInt(resultArray[17])), formater.format(Integer.parseInt(resultArray[18])),
                                        formater.format(Integer.parseInt(resultArray[19])), formater.format(Integer.parseInt(resultArray[20])),
                                        formater.format(Integer.parseInt(resultArray[21])), formater.format(Integer.parseInt(resultArray[22])),
                                        formater.format(Integer.parseInt(resultArray[23])), formater.format(Integer.parseInt(resultArray[24])),
                                        formater.format(Integer.parseInt(resultArray[25])), formater.format(Integer.parseInt(resultArray[26])),
                                        Integer.parseInt(resultArray[27]), Integer.parseInt(resultArray[28]),
                                        Integer.parseInt(resultArray[29]), Integer.parseInt(resultArray[30]),
                                        Integer.parseInt(resultArray[31]), Integer.parseInt(resultArray[32]),
                                        Integer.parseInt(resultArray[33]));
                                euroDatas.add(euroData);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                result = false;
                            }
                        }
                    }
                }
            }
            // Reset before the inserts so that a run with no new rows reports false. One batch
            // insert runs for the filled list, and the database is closed on each branch of this
            // chain.
            databaseUpdated = false;
            if (otosDatas.size() > 0) {
                dbSzerencseMoncsi.insertOtosData(otosDatas);
                dbSzerencseMoncsi.close();
                databaseUpdated = true;
            } else if (hatosDatas.size() > 0) {
                dbSzerencseMoncsi.insertHatosData(hatosDatas);
                dbSzerencseMoncsi.close();
                databaseUpdated = true;
            } else if (hetesDatas.size() > 0) {
                dbSzerencseMoncsi.insertHetesData(hetesDatas);
                dbSzerencseMoncsi.close();
                databaseUpdated = true;
            } else if (jokerDatas.size() > 0) {
                dbSzerencseMoncsi.insertJokerData(jokerDatas);
                dbSzerencseMoncsi.close();
                databaseUpdated = true;
            } else if (euroDatas.size() > 0) {
                dbSzerencseMoncsi.insertEuroData(euroDatas);
                dbSzerencseMoncsi.close();
                databaseUpdated = true;
            } else {
                dbSzerencseMoncsi.close();
            }
            sc.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = false;
        }

        // Runs even when the file was missing. The "frissitesIdeje" text becomes the current time,
        // and the local CSV is deleted so a later run cannot import it again.
        spLastUpdateTime();
        deleteFile(FILENEVEK[fileIndex]);

        //check updateDatabase success or First update
        if (useGoogleDriveDataSource && MainActivity.isFirstUpdate()[tipus] && !backupDownloadInProgress) {
            backupDownloadInProgress = true;
            downloadFile(tipus);
            updateDatabase(tipus);
        }
        if (useGoogleDriveDataSource && !databaseUpdated && !backupDownloadInProgress) {
            backupDownloadInProgress = true;
            downloadFile(tipus);
            updateDatabase(tipus);
        } else backupDownloadInProgress = false;

        // When a later update inserted no rows, the game's MobilLetoltes method is called. On a
        // first update, that call happens only after rows were inserted, in the block below.
        if (!databaseUpdated && !MainActivity.isFirstUpdate()[tipus]) {
            switch (tipus) {
                case 0:
                    MobilLetoltes.GetLastOtosFromMobile();
                    break;
                case 1:
                    MobilLetoltes.GetLastHatosFromMobile();
                    break;
                case 2:
                    MobilLetoltes.GetLastHetesFromMobile();
                    break;
                case 3:
                    MobilLetoltes.GetLastJokerFromMobile();
                    break;
                case 4:
                    MobilLetoltes.GetLastEuroFromMobile();
                    break;
            }
        }

        if (MainActivity.isFirstUpdate()[tipus] && databaseUpdated) {
            switch (tipus) {
                case 0:
                    MobilLetoltes.GetLastOtosFromMobile();
                    break;
                case 1:
                    MobilLetoltes.GetLastHatosFromMobile();
                    break;
                case 2:
                    MobilLetoltes.GetLastHetesFromMobile();
                    break;
                case 3:
                    MobilLetoltes.GetLastJokerFromMobile();
                    break;
                case 4:
                    MobilLetoltes.GetLastEuroFromMobile();
                    break;
            }
        }
        // Reports whether every row parsed. Whether anything was inserted is kept in
        // databaseUpdated instead.
        return result;
    }

    private void sendMessage(String type, String data) {
        // Each message type fills its own bundle keys, with messageType telling the receiver which
        // kind it is. An unknown type sends a bundle without keys.
        if (messenger != null) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            if (type.equals("progress")) {
                bundle.putString("progress", data);
                bundle.putString("messageType", "progress");
                bundle.putInt("lottoType", lottoType);
            } else if (type.equals("data")) {
                bundle.putString("message", data);
                bundle.putString("messageType", "printString");
            } else if (type.equals("done")) {
                bundle.putString("messageType", "updateDone");
                bundle.putInt("lottoType", lottoType);
                bundle.putInt("downloadedSize", downloadedData);
            } else if (type.equals("error")) {
                bundle.putString("message", data);
                bundle.putString("messageType", "error");
            }
            msg.setData(bundle);
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    String getDateByWeek(int tipus, String year, String week) {
        // Year and week are raw CSV fields that have not yet had their non-digits removed. Each
        // must parse as an integer.
        int yearToInt = Integer.parseInt(year);
        int weekToInt = Integer.parseInt(week);
        int day = 0;
        // Same weekday choice as getDateByWeekZsolt, but keyed by game index. Index 3 falls to the
        // default Saturday, like type 8 there.
        switch (tipus) {
            case 0:
                day = 7;
                break;
            case 1:
                day = 1;
                break;
            case 2:
                day = 4;
                break;
            case 4:
                day = 6;
                break;
            default:
                day = 7;
                break;
        }
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        calendar.setMinimalDaysInFirstWeek(4);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.", Locale.getDefault());

        calendar.clear();
        calendar.set(Calendar.YEAR, yearToInt);
        calendar.set(Calendar.WEEK_OF_YEAR, weekToInt);
        calendar.set(Calendar.DAY_OF_WEEK, day);

        return format.format(calendar.getTime());
    }

    /**
     * Stores the current time as yyyy.MM.dd. HH:mm text under "frissitesIdeje". commit writes
     * synchronously, which runs on the worker thread here.
     */
    private void spLastUpdateTime() {
        SharedPreferences sharedPref = getSharedPreferences("LottoMonitor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        GregorianCalendar calendarLastUpdate = (GregorianCalendar) GregorianCalendar.getInstance();
        SimpleDateFormat lastUpdate = new SimpleDateFormat("yyyy.MM.dd. HH:mm", Locale.getDefault());
        editor.putString("frissitesIdeje", lastUpdate.format(calendarLastUpdate.getTime()));
        editor.commit();
    }

    /**
     * Same as spLastUpdateTime, under the key "varhatofrissitesIdeje".
     */
    private void varhatoLastUpdateTime() {
        SharedPreferences sharedPref = getSharedPreferences("LottoMonitor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        GregorianCalendar calendarLastUpdate = (GregorianCalendar) GregorianCalendar.getInstance();
        SimpleDateFormat lastUpdate = new SimpleDateFormat("yyyy.MM.dd. HH:mm", Locale.getDefault());
        editor.putString("varhatofrissitesIdeje", lastUpdate.format(calendarLastUpdate.getTime()));
        editor.commit();
    }

    /**
     * For each played ticket, asks the database for the winning draw rows, builds one text line
     * per row, and stores the text with a row count. nyeredb is the current number of winning rows
     * minus the count stored last time, and only a positive difference triggers the notification,
     * the dialog and the new count. Example: 3 rows with 2 stored gives 1, so the user is told and
     * 3 is stored; next time 3 minus 3 gives 0 and only the text is rewritten.
     */
    public static void MegjatszottNyeroszamEllenor(Context ctx) {

        int[] szamok = {0, 0, 0, 0, 0, 0, 0};
        DBAdapter_SzerencseMoncsi dbSzerencseMoncsi = new DBAdapter_SzerencseMoncsi(ctx);
        // Stored because makeDialogMessage starts the dialog through the static ctx.
        LottoDatabaseUpdate.ctx = ctx;

        long id;
        int tipus, ev, het, Forduloszam, nyertesDb;

        dbSzerencseMoncsi.open();
        Cursor cursor_megjatsz = dbSzerencseMoncsi.getAllMegjatszott();
        // An empty ticket table skips the loop; both cursor and database are closed afterwards.
        if (cursor_megjatsz.moveToFirst()) {
            do {
                // Played-ticket columns: 0 id, 1 type, 3 start year, 4 start week, 7 the weeks
                // played, passed as Forduloszam, 9 onward the played numbers, 18 the winning-row
                // count stored by the last check.
                id = cursor_megjatsz.getLong(0);
                tipus = cursor_megjatsz.getInt(1);
                ev = cursor_megjatsz.getInt(3);
                het = cursor_megjatsz.getInt(4);
                Forduloszam = cursor_megjatsz.getInt(7);
                szamok[0] = cursor_megjatsz.getInt(9);
                szamok[1] = cursor_megjatsz.getInt(10);
                szamok[2] = cursor_megjatsz.getInt(11);
                szamok[3] = cursor_megjatsz.getInt(12);
                szamok[4] = cursor_megjatsz.getInt(13);
                nyertesDb = cursor_megjatsz.getInt(18);
                Cursor resultSet = null;
                int rowNr, nyeredb;
                int row = 0;
                StringBuilder enz = new StringBuilder(300);
                // Type 5 fills five szamok slots, types 6 and 8 fill six, and types 7 and 9
                // fill seven.
                switch (tipus) {
                    case 5:
                        // Each result row prints column 14, then column 3 followed by ". hét",
                        // then a label chosen by column 5 with the amount from column 6. A column
                        // 5 value not listed adds no label, but " Ft." is still appended.
                        resultSet = dbSzerencseMoncsi.getNyertesSorokJava(tipus, ev, het, Forduloszam, szamok);
                        nyeredb = resultSet.getCount() - nyertesDb;
                        if (resultSet.moveToFirst()) {
                            do {
                                String nyertes = resultSet.getString(5);
                                enz.append(resultSet.getString(14)).append(" ").append(resultSet.getString(3)).append(". hét - ");
                                if (nyertes.equals("ötös"))
                                    enz.append("Öt találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("négyes"))
                                    enz.append("Négy találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("hármas"))
                                    enz.append("Három találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("kettes"))
                                    enz.append("Két találat: ").append(resultSet.getString(6));
                                enz.append(" Ft.");

                                // moveToNext advances and adds a line break only between rows,
                                // while the counter ends the loop. Three rows give three lines and
                                // two breaks.
                                if (resultSet.moveToNext()) enz.append("\n");
                                row++;
                            } while (row < resultSet.getCount());

                            // The new count is the full row total, so the same winnings do not
                            // trigger the notification again.
                            if (nyeredb > 0) {
                                sendStaticWinnerNotificationMessage(ctx, ctx.getResources().getString(R.string.nyertesErtesites));
                                rowNr = resultSet.getCount();
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), rowNr);
                                makeDialogMessage(enz.toString(), tipus);
                            } else {
                                // With nothing new, the text is still rewritten but the earlier
                                // count is kept.
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), nyertesDb);
                            }
                        }


                        break;
                    case 6:
                        szamok[5] = cursor_megjatsz.getInt(14);
                        resultSet = dbSzerencseMoncsi.getNyertesSorokJava(tipus, ev, het, Forduloszam, szamok);
                        nyeredb = resultSet.getCount() - nyertesDb;
                        if (resultSet.moveToFirst()) {
                            do {
                                String nyertes = resultSet.getString(5);
                                enz.append(resultSet.getString(14)).append(" ").append(resultSet.getString(3)).append(". hét - ");
                                if (nyertes.equals("hatos"))
                                    enz.append("Hat találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("ötös"))
                                    enz.append("Öt találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("négyes"))
                                    enz.append("Négy találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("hármas"))
                                    enz.append("Három találat: ").append(resultSet.getString(6));
                                enz.append(" Ft.");

                                if (resultSet.moveToNext()) enz.append("\n");
                                row++;
                            } while (row < resultSet.getCount());

                            if (nyeredb > 0) {
                                sendStaticWinnerNotificationMessage(ctx, ctx.getResources().getString(R.string.nyertesErtesites));
                                rowNr = resultSet.getCount();
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), rowNr);
                                makeDialogMessage(enz.toString(), tipus);
                            } else {
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), nyertesDb);
                            }
                        }

                        break;
                    case 7:
                        szamok[5] = cursor_megjatsz.getInt(14);
                        szamok[6] = cursor_megjatsz.getInt(15);
                        resultSet = dbSzerencseMoncsi.getNyertesSorokJava(tipus, ev, het, Forduloszam, szamok);
                        nyeredb = resultSet.getCount() - nyertesDb;
                        if (resultSet.moveToFirst()) {
                            do {
                                String nyertes = resultSet.getString(5);
                                enz.append(resultSet.getString(14)).append(" ").append(resultSet.getString(3)).append(". hét - ");
                                if (nyertes.equals("hetes"))
                                    enz.append("Hét találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("hatos"))
                                    enz.append("Hat találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("ötös"))
                                    enz.append("Öt találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("négyes"))
                                    enz.append("Négy találat: ").append(resultSet.getString(6));
                                enz.append(" Ft.");

                                if (resultSet.moveToNext()) enz.append("\n");
                                row++;
                            } while (row < resultSet.getCount());

                            if (nyeredb > 0) {
                                sendStaticWinnerNotificationMessage(ctx, ctx.getResources().getString(R.string.nyertesErtesites));
                                rowNr = resultSet.getCount();
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), rowNr);
                                makeDialogMessage(enz.toString(), tipus);
                            } else {
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), nyertesDb);
                            }
                        }

                        break;
                    case 8:
                        szamok[5] = cursor_megjatsz.getInt(14);
                        resultSet = dbSzerencseMoncsi.getNyertesSorokJava(tipus, ev, het, Forduloszam, szamok);
                        nyeredb = resultSet.getCount() - nyertesDb;
                        if (resultSet.moveToFirst()) {
                            do {
                                String nyertes = resultSet.getString(5);
                                enz.append(resultSet.getString(14)).append(" ").append(resultSet.getString(3)).append(". hét - ");

                                if (nyertes.equals("hatos"))
                                    enz.append("Hat találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("ötös"))
                                    enz.append("Öt találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("négyes"))
                                    enz.append("Négy találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("hármas"))
                                    enz.append("Három találat: ").append(resultSet.getString(6));
                                else if (nyertes.equals("kettes"))
                                    enz.append("Kettő találat: ").append(resultSet.getString(6));
                                enz.append(" Ft.");

                                if (resultSet.moveToNext()) enz.append("\n");
                                row++;
                            } while (row < resultSet.getCount());

                            if (nyeredb > 0) {
                                sendStaticWinnerNotificationMessage(ctx, ctx.getResources().getString(R.string.nyertesErtesites));
                                rowNr = resultSet.getCount();
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), rowNr);
                                makeDialogMessage(enz.toString(), tipus);
                            } else {
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), nyertesDb);
                            }
                        }

                        break;
                    case 9:
                        szamok[5] = cursor_megjatsz.getInt(14);
                        szamok[6] = cursor_megjatsz.getInt(15);
                        // The EuroJackpot query takes column 21 of the ticket as an extra
                        // argument. Each line adds the weekday from
                        // MainActivity.getAktNapFromHuzasDatum and, unlike the other games, has no
                        // " Ft." suffix.
                        resultSet = dbSzerencseMoncsi.getNyertesSorokJava(tipus, ev, het, Forduloszam, szamok, cursor_megjatsz.getString(21));
                        nyeredb = resultSet.getCount() - nyertesDb;
                        if (resultSet.moveToFirst()) {
                            do {
                                String nyertes = resultSet.getString(5);
                                enz.append(resultSet.getString(14)).append(" ").append(resultSet.getString(3)).append(". hét ")
                                        .append(MainActivity.getAktNapFromHuzasDatum(resultSet.getString(14))).append(" - ");

                                if (nyertes.equals("5+2"))
                                    enz.append("5+2: ").append(resultSet.getString(6));
                                else if (nyertes.equals("5+1"))
                                    enz.append("5+1: ").append(resultSet.getString(6));
                                else if (nyertes.equals("5+0"))
                                    enz.append("5+0: ").append(resultSet.getString(6));
                                else if (nyertes.equals("4+2"))
                                    enz.append("4+2: ").append(resultSet.getString(6));
                                else if (nyertes.equals("4+1"))
                                    enz.append("4+1: ").append(resultSet.getString(6));
                                else if (nyertes.equals("4+0"))
                                    enz.append("4+0: ").append(resultSet.getString(6));
                                else if (nyertes.equals("3+2"))
                                    enz.append("3+2: ").append(resultSet.getString(6));
                                else if (nyertes.equals("2+2"))
                                    enz.append("2+2: ").append(resultSet.getString(6));
                                else if (nyertes.equals("3+1"))
                                    enz.append("3+1: ").append(resultSet.getString(6));
                                else if (nyertes.equals("3+0"))
                                    enz.append("3+0: ").append(resultSet.getString(6));
                                else if (nyertes.equals("1+2"))
                                    enz.append("1+2: ").append(resultSet.getString(6));
                                else if (nyertes.equals("2+1"))
                                    enz.append("2+1: ").append(resultSet.getString(6));

                                if (resultSet.moveToNext()) enz.append("\n");
                                row++;
                            } while (row < resultSet.getCount());


                            if (nyeredb > 0) {
                                sendStaticWinnerNotificationMessage(ctx, ctx.getResources().getString(R.string.nyertesErtesites));
                                rowNr = resultSet.getCount();
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), rowNr);
                                makeDialogMessage(enz.toString(), tipus);
                            } else {
                                dbSzerencseMoncsi.updateMegjatszottNyeremeny(id, enz.toString(), nyertesDb);
                            }
                        }

                        break;
                }
                // Closed once per ticket, after whichever case ran; tickets of other types leave
                // it null.
                if (resultSet != null) resultSet.close();
            } while (cursor_megjatsz.moveToNext());
        }
        cursor_megjatsz.close();
        dbSzerencseMoncsi.close();
    }

    /**
     * Writes the five estimates in game-index order, one key each. The array must hold five
     * entries, and MainActivity.sharedPreferences must already be set.
     */
    public static void SaveVarhatoToPreference(String[] varhato) {
        SharedPreferences.Editor editor = MainActivity.sharedPreferences.edit();
        editor.putString("OtosVarhato", varhato[0]);
        editor.putString("HatosVarhato", varhato[1]);
        editor.putString("HetesVarhato", varhato[2]);
        editor.putString("JokerVarhato", varhato[3]);
        editor.putString("EuroVarhato", varhato[4]);
        editor.commit();
    }

    /**
     * Sends the winner text through the NotifyMgr singleton, the same path sendNotificationMessage
     * uses, but callable from static code.
     */
    public static void sendStaticWinnerNotificationMessage(Context context, String s) {
        NotifyMgr.getInstance().sendMessage(s);
    }

    /**
     * Opens BackgroundAlertDialog with the prize text and ticket type. FLAG_ACTIVITY_NEW_TASK is
     * required because ctx need not be an Activity.
     */
    private static void makeDialogMessage(String s, int tipus) {
        Intent dialogCreator = new Intent(ctx, BackgroundAlertDialog.class);
        dialogCreator.putExtra("nyeremeny", s);
        dialogCreator.putExtra("tipus", tipus);
        dialogCreator.putExtra("Figyelmeztetes", false);
        dialogCreator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(dialogCreator);
    }

    /**
     * Scrapes one page for five menu entries by data-menu-id and reads the text of the price
     * element in each. Ids 4, 6, 8, 14 and 10 map to slots 0 to 4, matching the keys in
     * SaveVarhatoToPreference. If an entry is missing, first() returns null and the next call
     * throws, so nothing is saved and false is returned. Values are stored only when all five were
     * read.
     */
    public boolean GetVarhatoFonyeremeny() {
        final String[] varhato = new String[5];
        boolean valid;
        String varhatoUrl = "https://bet.szerencsejatek.hu/mobil";
        valid = false;
        try {
            Document document = null;
            try {
                // Network or HTTP failures raise IOException here and are logged by the middle
                // handler.
                document = Jsoup.connect(oldalCim(varhatoUrl)).get();
                try {
                    Element link = document.getElementsByAttributeValue("data-menu-id", "4").first();
                    varhato[0] = link.getElementsByAttributeValue("class", "upper-menu__sub-list-price").text();

                    link = document.getElementsByAttributeValue("data-menu-id", "6").first();
                    varhato[1] = link.getElementsByAttributeValue("class", "upper-menu__sub-list-price").text();

                    link = document.getElementsByAttributeValue("data-menu-id", "8").first();
                    varhato[2] = link.getElementsByAttributeValue("class", "upper-menu__sub-list-price").text();

                    link = document.getElementsByAttributeValue("data-menu-id", "14").first();
                    varhato[3] = link.getElementsByAttributeValue("class", "upper-menu__sub-list-price").text();

                    link = document.getElementsByAttributeValue("data-menu-id", "10").first();
                    varhato[4] = link.getElementsByAttributeValue("class", "upper-menu__sub-list-price").text();
                    SaveVarhatoToPreference(varhato);
                    valid = true;
                } catch (Exception e) {
                    Log.d(LOG_TAG, "*** LOG getVarhatoFonyeremeny exception : " + e.getMessage());
                }
            } catch (IOException e) {
                Log.d(LOG_TAG, "*** LOG Parse exception: lekérdezés hiba  " + varhatoUrl + e.getMessage());
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "*** LOG getVarhatoFonyeremeny exception run()  " + e.getMessage());
        }
        return valid;
    }

    public boolean connectionIsAcceptable() {
        Context ctx = getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no active network, which this check
        // treats as not connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        SharedPreferences sharedPref = getSharedPreferences("LottoMonitor", Context.MODE_PRIVATE);
        // "cbWifiFrissit", true by default, limits updates to Wi-Fi. With the default, mobile data
        // returns false. With the preference off, any connected network passes.
        boolean mobilkapcsolat = sharedPref.getBoolean("cbWifiFrissit", true);

        //feltételek kiszervezése
        boolean kapcsolatviszIsOK =
                isConnected
                        &&
                        (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || !mobilkapcsolat);

        //kapcsolat ellenőrzése
        szovegWrite += "\nkapcsolat létezik: " + isConnected;
        // The connection state and type are added to the debug text, which is written only if a
        // later download fails.
        if (isConnected)
            try {
                //mobil / wifi
                szovegWrite += "\nkapcsolat típusa: " + networkInfo.getTypeName();
            } catch (Exception e) {
                e.printStackTrace();
            }

        return (isConnected && kapcsolatviszIsOK);
    }

    public void initNotificationWorker() {
        PendingIntent resultPendingIntent;
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Creates a PendingIntent for MainActivity
        resultPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        SharedPreferences sharedPref = this.getSharedPreferences("LottoMonitor", Context.MODE_PRIVATE);
        needNotification = sharedPref.getBoolean("cbNotifyErtesit", true);
    }

    // Sends a notification and shows the message as a toast.
    public void sendNotificationMessage(String s) {

        NotifyMgr.getInstance().sendMessage(s);

        // Posted to lduHandler so the toast is shown on the main thread. SendToastMessages may
        // still skip it.
        lduHandler.post(new SendToastMessages(this, s, Toast.LENGTH_LONG));
    }

    public static void staticNotificationCanceller(Context ctx) {
        // Removes every notification this app is currently showing.
        NotificationManagerCompat.from(ctx).cancelAll();
    }


    /**
     * Label for lottoType that starts the success and failure notifications. An out-of-range index
     * gives an empty label.
     */
    public String getTipusSzoveg() {
        String tipuStr;
        switch (lottoType) {
            case 0:
                tipuStr = "Ötös lottó adatbázis";
                break;
            case 1:
                tipuStr = "Hatos lottó adatbázis";
                break;
            case 2:
                tipuStr = "Skandináv lottó adatbázis";
                break;
            case 3:
                tipuStr = "Joker adatbázis";
                break;
            case 4:
                tipuStr = "EuroJackpot adatbázis";
                break;
            default:
                tipuStr = "";
                break;
        }

        return tipuStr;
    }

    /**
     * Carries the toast text and length to the main thread.
     */
    private class SendToastMessages implements Runnable {

        private final Context stmContext;
        int duration;
        String message;

        public SendToastMessages(Context context, String msg, int dur) {
            stmContext = context;
            duration = dur;
            message = msg;
        }

        @Override
        public void run() {
            // The setting is read when the runnable executes on the main thread, not when it was
            // posted.
            if (MainActivity.cbNotifyErtesitBoolean)
                Toast.makeText(stmContext, message, duration).show();
        }
    }

    private void saveDatabaseRefreshTime(boolean refreshSuccess) {
        // Success stores the current epoch milliseconds and failure stores 0, so readers treat a
        // failed refresh as never done.
        Long time = refreshSuccess ? new Date().getTime() : 0L;
        MainActivity.saveDatabaseRefreshTimeToPreferences(time);
    }

    private void saveVarhatoRefreshTime(boolean refreshSuccess) {
        // Same rule as saveDatabaseRefreshTime, for the estimate refresh time.
        Long time = refreshSuccess ? new Date().getTime() : 0L;
        MainActivity.saveVarhatoRefreshTimeToPreferences(time);
    }

    //Debug function for mobile device
    protected static void CSVdebugWriteForMobile (String s) {
        // Only when MainActivity.DebugForMobile is set; the text gets a newline and a timestamp in
        // front.
        if (MainActivity.DebugForMobile)
        {
            s = "\n" + new SimpleDateFormat("yyyy.MM.dd. HH:mm:ss").format(new Date()) + " - " + s;
            CSVdebugWrite(s);
        }
    }

    /**
     * Appends s to LottoMonitorDebug.txt in the public Downloads folder and writes nothing when
     * checkFileAccessPermission returns false. On API 30 and later an existing file is addressed
     * by path, while a missing one is first created through MediaStore as text/plain in Downloads.
     * Earlier versions always use the file path.
     */
    protected static void CSVdebugWrite(String s) {
        Uri outputFileUri;

        Log.d(LOG_TAG, "****** LOG: CSVdebugWrite true, elindult az eljárás");
        if (checkFileAccessPermission()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                File file = new File(android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LottoMonitorDebug.txt");

                if (!file.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "LottoMonitorDebug");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    outputFileUri = ctx.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                } else
                    outputFileUri = Uri.fromFile(file);
            } else {
                Log.d(LOG_TAG, "****** LOG: CSVdebugWrite File Q alatti régi módszer");
                File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS); // Path to the Downloads folder
                String parent = path.getAbsolutePath();
                outputFileUri = Uri.fromFile(new File(parent + File.separator + "LottoMonitorDebug.txt")); // Uri of the file in the parent path
            }
            csvDebugOutputStream(outputFileUri, s);
        } else
            Log.d(LOG_TAG, "CSVdebugWrite - Nincs jogosultsága a külső tároló írásához!");
    }

    /**
     * A null name returns null; otherwise the File points into the public Downloads folder,
     * whether or not it exists.
     */
    public static File getFile(String name) {
        File path;
        String filename;
        File file = null;

        if (name != null) {
            filename = name;
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            file = new File(path, filename);
        }
        return file;
    }

    public static Uri getFileUri(File file) {
        return Uri.fromFile(file);
    }

    public static Uri getFileUri(String filename) {
        File file = getFile(filename);
        return Uri.fromFile(file);
    }

    /**
     * Checks the debug file's existence by its path in Downloads.
     */
    private static boolean debugFileIsExists() {
        return getFile(debugFileName).exists();
    }

    /**
     * Below API 30 the WRITE_EXTERNAL_STORAGE grant decides. From API 30, a missing file counts as
     * allowed, since CSVdebugWrite then creates it through MediaStore, while an existing file must
     * open for reading through the content resolver.
     */
    public static boolean checkFileAccessPermission() {
        boolean fileAccessPermission;
        Log.d(LOG_TAG, "permission vizsgálat indul");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Log.d(LOG_TAG, "API 30 alatti vizsgálat indul");
            fileAccessPermission = checkFileAccessPermissionUnderApi30();
        } else {
            if (debugFileIsExists()) {
                fileAccessPermission = checkFileAccessPermissionAboveApi29();
            } else
                fileAccessPermission = true;
        }
        return fileAccessPermission;
    }

    /**
     * Uses the static ctx, so a start method or MegjatszottNyeroszamEllenor must have stored it.
     */
    private static boolean checkFileAccessPermissionUnderApi30() {
        Log.d(LOG_TAG, "bent: checkFileAccessPermissionBelowApi30");
        boolean fileAccessCheck;

        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            fileAccessCheck = true;
        else
            fileAccessCheck = false;
        Log.d(LOG_TAG, "**** LOG: checkPermission RETURN =" + fileAccessCheck);
        return fileAccessCheck;
    }

    /**
     * Opening and closing the file through the content resolver is the test; any IOException means
     * no access.
     */
    private static boolean checkFileAccessPermissionAboveApi29() {
        Log.d(LOG_TAG, "bent: checkFileAccessPermissionAboveApi29");
        Uri fileUri = getFileUri(debugFileName);
        InputStream inputStream = null;
        boolean fileAccess = false;

        try {
            inputStream = ctx.getContentResolver().openInputStream(fileUri);
            inputStream.close();
            fileAccess = true;
            Log.d(LOG_TAG, "fájl megnyitása sikeres");
        } catch (IOException e) {
            fileAccess = false;
            Log.d(LOG_TAG, "fájl megnyitása sikertelen");
        }

        return fileAccess;
    }

    private static void csvDebugOutputStream(Uri outputFileUri, String s) {
        // "rwa" opens for read-write append, so each call adds to the end of the file.
        // try-with-resources closes the stream on success and on failure.
        try (OutputStream out = ctx.getContentResolver().openOutputStream(outputFileUri, "rwa")) {
            out.write(s.getBytes());
            out.flush();
            Log.d(LOG_TAG, "csvDebugWrite " + outputFileUri.getPath().toString() +" fájl kiírása sikeres");
        } catch (IOException e) {
            Log.d(LOG_TAG, "csvDebugWrite " + outputFileUri.getPath().toString() +" fájl kiírása sikertelen");
        }

    }


}
