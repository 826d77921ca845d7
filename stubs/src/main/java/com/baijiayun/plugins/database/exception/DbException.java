// Stand-in for the maker's database plugin: its checked error.
package com.baijiayun.plugins.database.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }
}
