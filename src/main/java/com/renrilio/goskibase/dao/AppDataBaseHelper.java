/*
 * Holds one Room database for ski track records in static fields and hands out its two DAOs
 * through a singleton helper. init must run with an Application first; until then both DAO getters
 * return null instead of building anything.
 */
package com.renrilio.goskibase.dao;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 *      以单例模式保持住一个 AppDataBase 的实例，并提供了两种方法来访问 DAO。
 */
public class AppDataBaseHelper {
    private static volatile AppDatabase mDatabase;
    private static AppDataBaseHelper mInstance = null;
    private static Application mContext;

    private AppDataBaseHelper() {
    }

    public static AppDataBaseHelper getInstance() {
        if (mInstance == null) {
            synchronized (AppDataBaseHelper.class) {
                mInstance = new AppDataBaseHelper();
            }
        }
        return mInstance;
    }


    public SkiRecordDetailDao getSkiRecordDetailDao() {
        if (mDatabase == null)
            return null;
        return mDatabase.getDetailDao();
    }

    public SkiRecordSummaryDao getSkiRecordSummaryDao() {
        if (mDatabase == null)
            return null;
        return mDatabase.getSummaryDao();
    }

    public void init(Application context) {
        if (mContext == null) {
            mContext = context;
        }
        // Built once: later init calls keep the first context and database, so the file name and
        // builder options come from the first call.
        if (mDatabase == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(mContext, AppDatabase.class,
                    "GS_SKITRACKS.db");
            // DAO calls may then run on the UI thread. With no migrations defined, a schema
            // version change drops and recreates both tables, so stored records are lost.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            mDatabase = builder.build();
        }
    }


}
