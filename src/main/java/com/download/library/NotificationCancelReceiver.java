/*
 * Reacts to a broadcast only when its action equals what f0_2.h.a returns for the context and
 * "com.download.cancelled"; the intent's "TAG" extra, when non-empty, is passed to
 * e_2.b(context).a.
 */
package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import m9.e_2;
import m9.f0_2;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (f0_2.h.a(context, "com.download.cancelled").equals(action)) {
            try {
                String tag = intent.getStringExtra("TAG");
                // A missing or empty tag ends the call without reaching e_2.
                if (!TextUtils.isEmpty(tag)) {
                    e_2.b(context).a(tag);
                }
            } catch (Throwable e) {
                // failures while cancelling are ignored
            }
        }
    }
}
