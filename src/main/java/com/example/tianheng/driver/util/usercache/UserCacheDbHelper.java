/*
 * Opens the local SQLite database that backs the user cache and hands out the ORMLite DAO for its
 * single table. getInstance lazily builds one shared helper on the application context, so every
 * caller uses the same connection source. getUserDao then creates the DAO once and keeps it.
 * onCreate builds the table on first open, and onUpgrade drops and rebuilds it, so cached rows are
 * lost on a version change.
 */
package com.example.tianheng.driver.util.usercache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.tianheng.driver.app.SxApp;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

//用户缓存数据库
public class UserCacheDbHelper extends OrmLiteSqliteOpenHelper {
    private final String logTag = getClass().getSimpleName();
    private static UserCacheDbHelper instance;
    private Dao<UserCacheEntry, Integer> userDao = null;


    public UserCacheDbHelper(Context context) {
        // Version 1; raising this number makes the framework call onUpgrade on the next open.
        super(context, "tianheng_drive.db", null, 1);
    }

    public static synchronized UserCacheDbHelper getInstance() {
        if (instance == null) {
            SxApp app = SxApp.getInstance();
            instance = new UserCacheDbHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure here is only logged, so the helper still opens even if the table could not
            // be created.
            TableUtils.createTable(connectionSource, UserCacheEntry.class);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to create datbases", e);
        } catch (java.sql.SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            TableUtils.dropTable(connectionSource, UserCacheEntry.class, true);
            // Reuses onCreate so the rebuilt table matches the current UserCacheEntry fields.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            Log.e(logTag, "Unable to upgrade database from version " + oldVer + " to new " + newVer, e);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }


    public Dao<UserCacheEntry, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            try {
                // If getDao throws, userDao stays null, null is returned, and the next call tries
                // again.
                userDao = getDao(UserCacheEntry.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userDao;
    }



}
