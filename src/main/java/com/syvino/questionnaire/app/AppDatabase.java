package com.syvino.questionnaire.app;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syvino.questionnaire.app.dao.ProjectDao;
import com.syvino.questionnaire.app.dao.QuestionDao;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.TodoProject;

/**
 * 本地数据库：已答完待上传的问卷及其答案
 */
@Database(entities = {TodoProject.class, Question.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Built from the application context, so the shared instance never holds an
                    // activity. The volatile field with a second check inside the lock means
                    // concurrent first calls still build only one database.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "questionnaire.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract ProjectDao projectDao();

    public abstract QuestionDao questionDao();
}
