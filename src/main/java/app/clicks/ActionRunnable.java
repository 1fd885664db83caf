/*
 * Deferred work for several components is carried by one Runnable, where the kind set at
 * construction picks which static helper run() calls with the three stored arguments. The general
 * constructor takes the kind explicitly, while the three-argument constructor is fixed to kind 1
 * for campaign service callbacks. Each argument slot must hold the type that the chosen branch
 * casts it to.
 */
package app.clicks;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.q8_2;
import com.my.tracker.campaign.CampaignService;

import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object arg1, arg2, arg3;

    public ActionRunnable(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        arg1 = a;
        arg2 = b;
        arg3 = c;
    }

    /**
     * This constructor stores the string in arg1 and the service in arg2, the reverse of its
     * parameter order, because the kind 1 branch of run() reads them from exactly those slots.
     */
    public ActionRunnable(CampaignService service, String value, Runnable callback) {
        this.kind = 1;
        arg2 = service;
        arg1 = value;
        arg3 = callback;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                q8_2.a((String) arg1, (NativeBanner) arg2, (Context) arg3);
                break;
            case 1:
                CampaignService.a((CampaignService) arg2, (String) arg1, (Runnable) arg3);
                break;
            // Every kind other than 0 and 1 runs this branch, which treats arg1 as the helper
            // object, arg2 as its nested type and arg3 as a list.
            default:
                com.my.tracker.obfuscated.m_2.o((com.my.tracker.obfuscated.m_2) arg1,
                        (com.my.tracker.obfuscated.m_2.b_2) arg2, (List) arg3);
                break;
        }
    }
}
