/*
 * Room DAO over four favourites tables, one per kind, with the same save, delete, exists and list
 * operations for each. Saves replace a row with the same key, exists queries answer from a row
 * count, list queries are observable, and clearAll empties all four tables together.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.local.entity.Stream;

import java.util.List;

/**
 * The local favourites: movies (Media rows), series, animes and live streams. Ids are compared
 * as text, so an int id finds the row whose id is its decimal string.
 */
@Dao
public abstract class MovieDao {

    /**
     * REPLACE deletes any row with the same primary key before inserting, so saving an existing
     * favourite overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(Media media);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(Series series);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(Animes animes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(Stream stream);

    @Delete
    public abstract void delete(Media media);

    @Delete
    public abstract void delete(Series series);

    @Delete
    public abstract void deleteAnime(Animes animes);

    @Delete
    public abstract void delete(Stream stream);

    /**
     * COUNT(*) > 0 yields 1 or 0, which Room reads as a boolean; the call blocks the calling
     * thread.
     */
    @Query("SELECT COUNT(*) > 0 FROM movies WHERE id = :id")
    public abstract boolean isFavorite(int id);

    @Query("SELECT COUNT(*) > 0 FROM series WHERE id = :id")
    public abstract boolean contains(int id);

    @Query("SELECT COUNT(*) > 0 FROM animes WHERE id = :id")
    public abstract boolean hasAnime(int id);

    @Query("SELECT COUNT(*) > 0 FROM streams WHERE id = :id")
    public abstract boolean hasStream(int id);

    /**
     * Room runs the query off the main thread and re-emits the whole list whenever the movies
     * table changes.
     */
    @Query("SELECT * FROM movies")
    public abstract LiveData<List<Media>> getFavoriteMovies();

    @Query("SELECT * FROM series")
    public abstract LiveData<List<Series>> getFavoriteSeries();

    @Query("SELECT * FROM animes")
    public abstract LiveData<List<Animes>> getFavoriteAnimes();

    @Query("SELECT * FROM streams")
    public abstract LiveData<List<Stream>> getFavoriteStreams();

    @Query("DELETE FROM movies")
    abstract void deleteMovies();

    @Query("DELETE FROM series")
    abstract void deleteSeries();

    @Query("DELETE FROM animes")
    abstract void deleteAnimes();

    @Query("DELETE FROM streams")
    abstract void deleteStreams();

    /** Removes every favourite of every kind. */
    @Transaction
    public void clearAll() {
        // In one transaction, so a failure in any delete rolls back the others.
        deleteMovies();
        deleteSeries();
        deleteAnimes();
        deleteStreams();
    }
}
