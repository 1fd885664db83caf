// Stand-in for an obfuscated Play services measurement internal (not served): its logger chain zzaz().zzj().zza(message) writes to logcat.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgi {
    private final Logger logger = new Logger();

    public Logger zzaz() {
        return logger;
    }

    public static class Logger {
        private final Level info = new Level(Log.INFO);

        /** The info level. */
        public Level zzj() {
            return info;
        }
    }

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
