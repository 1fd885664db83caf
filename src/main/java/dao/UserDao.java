package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenlanex.data.local.entity.History;

import java.util.List;

/**
 * The watch history: one row per media id, replaced each time something of that media is
 * watched. type is "0" (movie), "1" (serie) or "anime".
 */
@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(History history);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(History history);

    @Query("SELECT * FROM history WHERE id = :id AND mediaType = :type")
    LiveData<History> getHistory(int id, String type);

    @Query("SELECT COUNT(*) > 0 FROM history WHERE id = :id")
    boolean hasHistory(int id);

    @Query("SELECT * FROM history")
    LiveData<List<History>> getAllHistory();

    @Delete
    void delete(History history);

    @Query("DELETE FROM history")
    void deleteAllHistory();

    @Query("DELETE FROM history")
    void clearAll();
}
