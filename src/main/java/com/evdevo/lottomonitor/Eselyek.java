/*
 * Shows a screen whose content comes entirely from its layout. The code only wires a back button
 * that closes it and an info button that opens About.
 */
package com.evdevo.lottomonitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The odds of every prize tier of the five games; the figures stand in the layout.
 */
public class Eselyek extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eselyek);

        ImageView btVissza = (ImageView) findViewById(R.id.btVissza);
        ImageView btInfo = (ImageView) findViewById(R.id.btInfo);
        btVissza.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                finish();
            }
        });
        // About opens on top of this screen, so its back button returns here rather than to the
        // caller.
        btInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.vibraCustom(30);
                startActivity(new Intent(Eselyek.this, About.class));
            }
        });
    }
}
