/*
 * Turns lists of media link items into JSON with Gson and back. The TypeToken keeps the element
 * type, so parsed entries are MediaItem2 objects rather than maps.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.model.MediaItem2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MediaLinkListJson {

    public static String toJson(List<MediaItem2> orderDetailsArrayList) {
        Gson gson = new Gson();
        return gson.toJson(orderDetailsArrayList);
    }


    public static List<MediaItem2> fromJson(String jsonString) {
        Type listType = new TypeToken<ArrayList<MediaItem2>>() {
        }.getType();

        return new Gson().fromJson(jsonString, listType);

    }
}
