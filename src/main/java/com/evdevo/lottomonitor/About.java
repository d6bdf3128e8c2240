/*
 * Shows a fixed about screen with the app name from resources and the version name from the build,
 * plus a back button that closes it.
 */
package com.evdevo.lottomonitor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class About extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        ((TextView) findViewById(R.id.tvNev)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.tvVerzio)).setText("Verzió: " + BuildConfig.VERSION_NAME);

        ImageView btVissza = (ImageView) findViewById(R.id.btVissza);
        btVissza.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Vibrates briefly through MainActivity before closing, as the other screens' back
                // buttons do.
                MainActivity.vibraCustom(30);
                finish();
            }
        });
    }
}
