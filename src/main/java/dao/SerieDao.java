package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenlanex.data.model.media.Resume;

/** The resume positions kept on the device (used when resume is kept offline). */
@Dao
public interface SerieDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Resume resume);

    @Query("SELECT * FROM resumes WHERE tmdb = :tmdb")
    LiveData<Resume> getResumeByTmdb(int tmdb);

    @Query("DELETE FROM resumes")
    void clearAll();
}
