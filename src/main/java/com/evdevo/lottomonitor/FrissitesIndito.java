package com.evdevo.lottomonitor;

import android.content.Context;

/**
 * Starts the background update: the download of every game whose update setting is on, and, from
 * the refresh button, the jackpot estimates. Nothing starts while an update runs or within
 * MainActivity's 10-minute rule. Made with "dontSendErrorMessage", as at start, it also stays
 * silent without an acceptable network instead of letting the service notify about it.
 */
public class FrissitesIndito {

    private final Context context;
    private final boolean dontSendErrorMessage;

    public FrissitesIndito(Context context) {
        this(context, "");
    }

    /**
     * context is the MainActivity that starts the update.
     */
    public FrissitesIndito(Context context, String mode) {
        this.context = context;
        this.dontSendErrorMessage = "dontSendErrorMessage".equals(mode);
    }

    /**
     * True when anything was started.
     */
    public boolean startUpdate() {
        if (MainActivity.UPDATEINPROGRESS) {
            return false;
        }
        if (dontSendErrorMessage && !((MainActivity) context).connectionIsAcceptable()) {
            return false;
        }
        boolean elindult = false;
        if (MainActivity.notFreshedInXMinutes()) {
            // file index 0-4 of LottoDatabaseUpdate, in the order of the game codes 5-9
            boolean[] frissit = {MainActivity.cbOtosFrissitBoolean, MainActivity.cbHatosFrissitBoolean,
                    MainActivity.cbHetesFrissitBoolean, MainActivity.cbJokerFrissitBoolean, MainActivity.cbEuroFrissitBoolean};
            for (int i = 0; i < frissit.length; i++) {
                if (frissit[i]) {
                    LottoDatabaseUpdate.startSilentActionLetolt(context, i, "");
                    elindult = true;
                }
            }
        }
        // at start MainActivity has asked for the estimates already
        if (!dontSendErrorMessage && MainActivity.varhatoNotFreshedInXMinutes()) {
            LottoDatabaseUpdate.startVarhatoNyeremenyUpdate(context);
            elindult = true;
        }
        return elindult;
    }
}
