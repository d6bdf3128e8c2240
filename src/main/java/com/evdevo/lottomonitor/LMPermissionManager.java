/*
 * Checks and requests external storage access for the app through one shared instance that
 * remembers the last Context passed in and treats it as the Activity. Callers first use
 * canIUseExternalStorage to test both the read and the write grants, and if needed call
 * iNeedPermissionForExternalStorage, which asks only for write access, sometimes after an
 * explanation dialog. The hosting Activity has to forward its permission result to
 * onRequestPermissionsResult, which shows a toast when access was refused. hasReadWritePermissions
 * reads the stored context, so answers refer to whichever Activity called last.
 */
package com.evdevo.lottomonitor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/*
    Jogosultság kérés a külső háttértár használatához.
 */
public class LMPermissionManager {

    /**
     * Created eagerly when the class loads, so every caller shares the same context fields below.
     */
    private static final LMPermissionManager ourInstance = new LMPermissionManager();
    /**
     * Overwritten by each call of canIUseExternalStorage and iNeedPermissionForExternalStorage;
     * ctx and activity always hold the same object.
     */
    Context ctx;
    Activity activity;
    Application application;
    String LOG_TAG = "LMPermissionManager";

    /**
     * Each caller gets its own request code so that onRequestPermissionsResult can tell which
     * request a result belongs to; the values must stay distinct.
     */
    private static final int WRITE_REQUEST_FOR_MAINACTIVITY_GENERAL = 1;
    private static final int WRITE_REQUEST_FOR_BEALLITASOK_CSVWRITE = 2;
    private static final int WRITE_REQUEST_FOR_BEALLITASOK_CSVREAD = 3;

    /**
     * Tells the request which request code to use and whether an explanation dialog may appear
     * first.
     */
    public enum Engedelykero{
        BEALLITASOK_CSVWRITE,
        BEALLITASOK_CSVREAD,
        MAINACTIVITY_GENERAL
    };

    private LMPermissionManager() {
    }

    public static LMPermissionManager getInstance() {
        return ourInstance;
    }
    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException; requests and
     * dialogs need the Activity.
     */
    private void setContextAndActivity(Context context){
        ctx=context;
        activity=(Activity)context;
    }
    private void setApplication(Application application){
        this.application=application;
    }
    /**
     * True only when both permissions are granted, e.g. write granted but read denied gives false.
     */
    public boolean canIUseExternalStorage(Context context){
        setContextAndActivity(context);
        boolean vanJogosultsag=hasReadWritePermissions();
        Log.d(LOG_TAG,"CANIUSEEXTERNALSTORAGE = "+vanJogosultsag);
        return vanJogosultsag;
    }
    /**
     * The context is stored before the request, because the request and the dialog read it.
     */
    public void iNeedPermissionForExternalStorage(Application application, Context context, Engedelykero ek){
        setContextAndActivity(context);
        setApplication(application);
        requestWriteExternalStoragePermission(ek);
    }
    public boolean isExternalStorageAvailable(){
        String state = Environment.getExternalStorageState();
        Log.d(LOG_TAG,"ISEXTERNALSTORAGEAVAILABLE = "+Environment.MEDIA_MOUNTED.equals(state));
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private void requestWriteExternalStoragePermission(Engedelykero ek){
        // Nothing is requested below Lollipop or when both permissions are already granted, so
        // repeated calls after granting stay silent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if(hasReadWritePermissions()) return;
        switch (ek){
            // The main screen asks directly, never with an explanation dialog.
            case MAINACTIVITY_GENERAL:
                ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_FOR_MAINACTIVITY_GENERAL);
                break;
            case BEALLITASOK_CSVREAD:
                // shouldShowRequestPermissionRationale is true after an earlier refusal; then the
                // dialog explains the consequence and the request follows only when it is closed.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    showRequestExplanation("A hozzáférés megtagadása esetén az Export/Import műveletek végrehajtása nem lehetséges!",WRITE_REQUEST_FOR_BEALLITASOK_CSVREAD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                else
                    ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_FOR_BEALLITASOK_CSVREAD);
                break;
            case BEALLITASOK_CSVWRITE:
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    showRequestExplanation("A hozzáférés megtagadása esetén az Export/Import műveletek végrehajtása nem lehetséges!",WRITE_REQUEST_FOR_BEALLITASOK_CSVREAD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                else
                    ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_FOR_BEALLITASOK_CSVWRITE);
                break;
        }
    }

    /**
     * The Activity must call this from its own permission callback with the same arguments. Access
     * counts as granted only if exactly one result arrived and it is granted; an empty array, as
     * after an interrupted request, falls to the toast branch. Codes not listed here are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == WRITE_REQUEST_FOR_MAINACTIVITY_GENERAL) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                return;
            else {
                Toast.makeText(ctx, "Az alkalmazásnak nincs jogosultsága a háttértárhoz, fájlművelt nem végezhető!", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (requestCode == WRITE_REQUEST_FOR_BEALLITASOK_CSVWRITE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                return;
            else {
                Toast.makeText(ctx, "Az alkalmazásnak nincs jogosultsága a háttértárhoz, fájlművelt nem végezhető!", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (requestCode == WRITE_REQUEST_FOR_BEALLITASOK_CSVREAD) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                return;
            else {
                Toast.makeText(ctx, "Az alkalmazásnak nincs jogosultsága a háttértárhoz, fájlművelt nem végezhető!", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Needs ctx from an earlier call of canIUseExternalStorage or
     * iNeedPermissionForExternalStorage.
     */
    public boolean hasReadWritePermissions(){
        return ContextCompat.checkSelfPermission(ctx,Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ctx,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
    }

    private void showRequestExplanation(String szoveg, int requestCode, String permissionName){
        final Dialog dialogUzenet = new Dialog(ctx);
        dialogUzenet.getWindow().setBackgroundDrawableResource(R.drawable.hatter_kerekitett);
        // requestWindowFeature has to run before setContentView, since Android rejects feature
        // requests once content is added.
        dialogUzenet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUzenet.setContentView(R.layout.dialog_uzenet);
        dialogUzenet.show();
        // findViewById searches the content set by setContentView above.
        final Button btBezar=(Button) dialogUzenet.findViewById(R.id.btBezar);
        final TextView tvSzoveg=(TextView)dialogUzenet.findViewById(R.id.tvSzoveg);
        tvSzoveg.setText(szoveg);

        btBezar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUzenet.dismiss();
                // The system prompt appears only after the explanation is closed, so the two never
                // overlap.
                ActivityCompat.requestPermissions(activity, new String[] {permissionName}, requestCode);
            }
        });
        // Keeps the soft keyboard hidden while the dialog is on screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
