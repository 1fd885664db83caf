// Stand-in for the myTracker SDK (not served here): campaign service; only the internal lambda
// body (R8 name) the app's merged dispatchers call, which does nothing here.
package com.my.tracker.campaign;

public class CampaignService {
    public static void a(CampaignService service, String value, Runnable callback) {
    }
}
