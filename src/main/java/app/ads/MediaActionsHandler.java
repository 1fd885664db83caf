package app.ads;

import android.content.Context;

/** A media card list whose cards open the details screen of their type (MenuActionClickListener kind 2). */
public class MediaActionsHandler {
    public final Context context;

    public MediaActionsHandler(Context context) {
        this.context = context;
    }
}
