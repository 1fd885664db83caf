package m9;

import android.content.Context;

/** Runtime helpers of the download library: builds the app-qualified broadcast actions. */
public final class f0_2 {
    public static final f0_2 h = new f0_2();

    private f0_2() {
    }

    public String a(Context context, String action) {
        return context.getPackageName() + "." + action;
    }
}
