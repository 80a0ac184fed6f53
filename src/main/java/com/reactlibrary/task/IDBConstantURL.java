/*
 * Shares four int dialog codes; DIALOG_QUIT_APPLICATION is 1 << 3, which is 8.
 */
package com.reactlibrary.task;

public interface IDBConstantURL {
    int DIALOG_EMPTY                = 2;
    int DIALOG_LOSE_CONNECTION      = 1;
    int DIALOG_QUIT_APPLICATION     = 1 << 3;
    int DIALOG_SERVER_ERROR = 19;
}
