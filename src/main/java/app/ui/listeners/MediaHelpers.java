/*
 * Small stateless helpers for strings, Cast metadata and intents, plus a Bundleable.Creator that
 * rebuilds a TrackSelectionOverride from a Bundle.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class MediaHelpers implements Bundleable.Creator {
    /**
     * Shared creator instance; the class holds no state.
     */
    public static final MediaHelpers instance = new MediaHelpers();

    public static String concatStrings(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Returns the whole builder text, including anything already in sb, with the exception message
     * appended.
     */
    public static String appendMessage(GeneralSecurityException generalSecurityException, StringBuilder sb) {
        sb.append(generalSecurityException.getMessage());
        return sb.toString();
    }

    public static ArrayList addImageToMetadata(MediaMetadata mediaMetadata, WebImage webImage) {
        mediaMetadata.addImage(webImage);
        // The returned list is new and empty; it does not hold the image just added.
        return new ArrayList();
    }

    public static void startActivityWithUri(String str, Intent intent, Context context, Intent intent2) {
        intent.setData(Uri.parse(str));
        context.startActivity(intent2);
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Delegates entirely to the ExoPlayer creator, so the result is a TrackSelectionOverride.
        return TrackSelectionOverride.CREATOR.fromBundle(bundle);
    }
}
