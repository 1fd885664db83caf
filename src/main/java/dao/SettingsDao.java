/*
 * Room DAO for the downloads table: save overwrites any row with the same primary key,
 * getDownloads re-emits the full list on each change, and delete matches by key.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenlanex.data.local.entity.Download;

import java.util.List;

/** The downloaded movies and episodes. */
@Dao
public interface SettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Download download);

    @Query("SELECT * FROM downloads")
    LiveData<List<Download>> getDownloads();

    @Delete
    void delete(Download download);

    @Query("DELETE FROM downloads")
    void clearAll();
}
