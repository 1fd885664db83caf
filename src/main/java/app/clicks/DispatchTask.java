/*
 * Several background jobs are packed into one Runnable, where the kind chosen at construction
 * decides how the three stored arguments are cast and used. Kinds 0 to 2 forward straight to
 * static helpers. Every other kind sends pending crash reports for a legacy sender service and
 * then stops that service.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.my.target.i_2;
import com.my.target.l3_2;
import com.my.target.q2_2;
import com.ogury.ed.internal.cp_2;
import com.ogury.ed.internal.mb_2;

import org.acra.sender.LegacySenderService;

import org.acra.config.CoreConfiguration;

import org.acra.sender.SendingConductor;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object arg1, arg2, arg3;

    public DispatchTask(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                com.my.target.b_2.a((com.my.target.b_2)this.arg1, (q2_2)this.arg2, (String)this.arg3);
            } break;
            case 1: {
                i_2.d((i_2)this.arg1, (l3_2)this.arg2, (Context)this.arg3);
            } break;
            case 2: {
                cp_2.e((cp_2)this.arg1, (mb_2)this.arg2, this.arg3);
            } break;
            // Here arg1 is the sender service, arg2 its core configuration and arg3 the intent
            // that started the service.
            default: {
                LegacySenderService legacySenderService = (LegacySenderService)this.arg1;
                CoreConfiguration serviceRequest = (CoreConfiguration)this.arg2;
                Intent intent = (Intent)this.arg3;
                SendingConductor serviceTaskRunner = new SendingConductor(legacySenderService, serviceRequest);
                Bundle extras = intent.getExtras();
                // An intent with no extras still yields an empty Bundle, so the report sending
                // below always receives a non-null bundle.
                if (extras == null) {
                    extras = new Bundle();
                }
                serviceTaskRunner.sendReports(false, extras);
                // The service stops itself only after sendReports returns, so it stays alive for
                // the whole send.
                legacySenderService.stopSelf();
            } break;
        }
    }
}
