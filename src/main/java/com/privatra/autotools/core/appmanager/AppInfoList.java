/*
 * Holds an app sort setting and three lists of app info for all, system and user apps, which start
 * empty. The nested SortConfig keeps one sort type that defaults to name order and can be written
 * to or rebuilt from SharedPreferences under the key "app_sort_type". A saved value and a rebuilt
 * config therefore round-trip through that single integer.
 */
package com.privatra.autotools.core.appmanager;

import android.content.SharedPreferences;

import com.privatra.utils.AppUtils;

import java.util.ArrayList;

/**
 * 针对app_manager 的管理类
 */
public class AppInfoList {

    private SortConfig mSortConfig = new SortConfig();

    /**
     * The sort type constants are 16 apart, from 16 up to 64. SortConfig stores whichever one is
     * set as a plain int and does not check its range.
     */
    public static final int SORT_TYPE_NAME = 16;
    public static final int SORT_TYPE_TYPE = 32;
    public static final int SORT_TYPE_SIZE = 48;
    public static final int SORT_TYPE_DATE = 64;
    private ArrayList<AppUtils.AppInfo> mAllItems = new ArrayList<>();
    private ArrayList<AppUtils.AppInfo> mSystemItems = new ArrayList<>();
    private ArrayList<AppUtils.AppInfo> mUserItems = new ArrayList<>();

    public static class SortConfig {
        private int mAppSortType;

        public SortConfig() {
            mAppSortType = SORT_TYPE_NAME;
        }

        public int getmAppSortType() {
            return mAppSortType;
        }

        public void setmAppSortType(int mAppSortType) {
            this.mAppSortType = mAppSortType;
        }

        /**
         * Uses apply, so the write is queued on the preferences editor and does not block the
         * caller.
         */
        public void saveInto(SharedPreferences sp) {
            sp.edit().putInt("app_sort_type", mAppSortType)
                    .apply();
        }

        /**
         * Builds a fresh config each time; when the key was never saved it falls back to
         * SORT_TYPE_NAME, the same value the constructor sets.
         */
        public static SortConfig from(SharedPreferences fromSP) {
            SortConfig sortConfig = new SortConfig();
            sortConfig.setmAppSortType(fromSP.getInt("app_sort_type", SORT_TYPE_NAME));
            return sortConfig;
        }
    }

}
