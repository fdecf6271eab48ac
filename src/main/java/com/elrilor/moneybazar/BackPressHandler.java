package com.elrilor.moneybazar;

/**
 * First step of the screens' onBackPressed. It leaves the screen where it is: each caller decides
 * itself whether and where back goes (NoInternetActivity stays open while offline).
 */
public final class BackPressHandler {

    private BackPressHandler() {
    }

    public static void handle() {
    }
}
