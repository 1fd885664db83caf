// Stand-in for Google Cast's MediaTrack (Cast SDK not served): the app only passes (empty) track lists.
package com.google.android.gms.cast;

public class MediaTrack {
}
