/*
 * Writes genre lists to JSON with Gson and reads them back; the List<Genre> TypeToken makes Gson
 * build Genre elements.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlanex.data.model.genres.Genre;

import java.lang.reflect.Type;
import java.util.List;

public class GenreListJson {

    public static String toJson(List<Genre> genreList) {
        Gson gson = new Gson();
        return gson.toJson(genreList);
    }


    public static List<Genre> fromJson(String jsonString) {
        Type listType = new TypeToken<List<Genre>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }

}
