// Stand-in for the maker's database plugin: keeps the saved rows in memory for the process.
package com.baijiayun.plugins.database;

import android.content.Context;

import com.baijiayun.plugins.database.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
    private final List<Object> rows = new ArrayList<>();

    public interface UpgradeListener {
        void onUpgrade(DbHelper db, int oldVersion, int newVersion);
    }

    public static DbHelper open(Context context, String name, int version, UpgradeListener listener) {
        return new DbHelper();
    }

    public void setDebugEnabled(boolean enabled) {
    }

    public void execSql(String sql) throws DbException {
    }

    public synchronized void save(Object row) throws DbException {
        rows.add(row);
    }

    public synchronized void deleteAll(List<?> list) throws DbException {
        for (Object row : list) {
            rows.remove(row);
        }
    }

    @SuppressWarnings("rawtypes")
    public synchronized List findAll(Class<?> type) throws DbException {
        List<Object> found = new ArrayList<>();
        for (Object row : rows) {
            if (type.isInstance(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized void close() {
        rows.clear();
    }
}
