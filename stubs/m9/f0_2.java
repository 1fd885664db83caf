// Stand-in for the download library's R8-renamed runtime singleton (com.download.library, not served): h = the
// instance, a = the broadcast action qualified with the app's package name.
package m9;

import android.content.Context;

public class f0_2 {
    public static final f0_2 h = new f0_2();

    public String a(Context context, String action) {
        return context.getPackageName() + "." + action;
    }
}
