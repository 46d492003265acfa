/*
 * Holds a single process-wide, lazily created store of lobby state, reached through getInstance: a
 * concurrent string cache, a name, an index and a string list. reset clears the cache and sets
 * name and index back to empty and -1, and it leaves the list untouched.
 */
package com.cytaria.lobby.api;

import com.cytaria.helper.LogHelper;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class BagPack {
    private static final String TAG = "a";
    private ConcurrentHashMap<String,String> cache;
    private ConcurrentHashMap<String, String> secondaryCache;
    private String name;
    private ArrayList<String> list;
    private int index;

    private BagPack() {
        LogHelper.log(TAG, "Constructor BagPack");
        cache = new ConcurrentHashMap<>();
        secondaryCache = new ConcurrentHashMap<>();
    }

    public static BagPack getInstance() {
        return InstanceHolder.instance;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * Returns the live map, not a copy, so every caller reads and writes the same shared cache.
     */
    public ConcurrentHashMap<String, String> getCache() {
        return cache;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void reset() {
        cache.clear();
        name = "";
        index = -1;
    }

    // Holder class so the singleton is created on first access.
    private static class InstanceHolder {
        /**
         * JVM class initialization runs this once, even when several threads call getInstance at
         * the same time.
         */
        private static final BagPack instance = new BagPack();
    }
}
