/*
 * Lets Room keep a genre list and a media-link list in single text columns by turning each list
 * into JSON and back through the app.json helpers. Each to/from pair must round-trip, or a stored
 * row reads back different lists.
 */
package com.fenlanex.data.local;

import androidx.room.TypeConverter;

import app.json.GenreListJson;
import app.json.MediaLinkListJson;
import app.model.MediaItem2;

import com.fenlanex.data.model.genres.Genre;

import java.util.List;

/** Room's converters for the lists a Media row keeps, stored as the JSON of app.json. */
public class Converters {

    @TypeConverter
    public static String fromGenres(List<Genre> genres) {
        return GenreListJson.toJson(genres);
    }

    @TypeConverter
    public static List<Genre> toGenres(String json) {
        return GenreListJson.fromJson(json);
    }

    @TypeConverter
    public static String fromLinks(List<MediaItem2> links) {
        return MediaLinkListJson.toJson(links);
    }

    @TypeConverter
    public static List<MediaItem2> toLinks(String json) {
        return MediaLinkListJson.fromJson(json);
    }
}
