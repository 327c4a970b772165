package com.syvino.questionnaire.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvino.questionnaire.entity.Question;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Answered questions kept on the device until their questionnaire is uploaded.
 */
@Dao
public interface QuestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(Question... questions);

    /**
     * Fails with Room's EmptyResultSetException when there is no such row.
     */
    @Query("SELECT * FROM question WHERE id = :id AND s_id = :s_id AND us_id = :us_id")
    Single<Question> getQuestion(long id, long s_id, long us_id);

    @Query("SELECT * FROM question WHERE s_id = :s_id")
    Maybe<List<Question>> getAllBySid_Maybe(long s_id);

    /**
     * Runs on the calling thread and returns the number of rows deleted.
     */
    @Query("DELETE FROM question WHERE s_id = :s_id")
    int deleteAllBySid(long s_id);
}
