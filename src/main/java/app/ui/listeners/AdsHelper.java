/*
 * Static helpers that build a default Google Mobile Ads request, put four int values into a map
 * under the given keys, and copy a slice of a float array.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Arrays;

public final class AdsHelper {

    public static AdRequest createAdRequest(){

        final AdRequest adRequest = new AdRequest.Builder().build();

        return adRequest ;

    }

    public static void putValues(int age , HashMap nombre_filtre , String number_comment
            , int number_comment_newest , String number_comment_newest_key , int number_episodes
            , String number_episodes_key , int number_episodes_comment
            ,String number_episodes_comment_key){

        // age is stored under number_comment, while the other three values go under their matching
        // key parameters. A key that repeats overwrites the earlier value.
        nombre_filtre.put(number_comment, age);
        nombre_filtre.put(number_comment_newest_key, number_comment_newest);
        nombre_filtre.put(number_episodes_key, number_episodes);
        nombre_filtre.put(number_episodes_comment_key, number_episodes_comment);


    }

    public static float[] mapFloatArray(int year , int month , int day , float []today){


        // Copies from index day up to year + month, or returns an empty array when year + month is
        // not above day. For example, day 2, year 1, month 3 gives today[2..4), two elements.
        // copyOfRange pads with zeros past the end and throws if day exceeds the length.
        return Arrays.copyOfRange(today,
                day,
                        Math.max(day, year + month));


    }

}
