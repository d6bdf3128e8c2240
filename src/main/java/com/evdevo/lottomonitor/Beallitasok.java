package com.evdevo.lottomonitor;

import android.app.Activity;

public class Beallitasok extends Activity {
}
