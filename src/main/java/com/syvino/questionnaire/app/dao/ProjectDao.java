package com.syvino.questionnaire.app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvino.questionnaire.entity.TodoProject;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Finished questionnaires kept on the device. status 1 waits for upload, 2 is done with.
 */
@Dao
public interface ProjectDao {

    /**
     * Replaces a row with the same id, so inserting again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(TodoProject project);

    /**
     * Runs on the calling thread, so it must not be called on the main thread.
     */
    @Delete
    void delete(TodoProject project);

    /**
     * Emits the current list and again after every change of the table.
     */
    @Query("SELECT * FROM project WHERE status = 1")
    Flowable<List<TodoProject>> getAllWaitUpload();
}
