package com.evdevo.lottomonitor;

import android.app.Activity;

public class MegjatszottActivity extends Activity {
}
