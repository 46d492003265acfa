/*
 * Supplies the five lobby pages to a ViewPager and pushes data to them. getItem builds a fresh
 * fragment for each position and registers it with a shared Observable, and destroyItem
 * unregisters it. updateCashTables and updateTournaments wrap a list in an IndexedValue tagged 0
 * or 1 and broadcast it. setSocketManager broadcasts a new SocketManager. Only registered pages
 * receive these broadcasts, and destroyed pages are removed.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.IndexedValue;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.presentation.view.fragments.CashGameFragment;
import com.cytaria.lobby.presentation.view.fragments.CashGamesFragment;
import com.cytaria.lobby.presentation.view.fragments.LoggingObservable;
import com.cytaria.network.SocketManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class TablesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Static page count returned by getCount; it matches the cases 0 to 4 in getItem.
     */
    private static int pageCount = 5;
    private static final String TAG = "d";
    /**
     * Current SocketManager, handed to the fragment classes' static setters whenever a page is
     * built.
     */
    SocketManager socketManager;
    /**
     * Every live page fragment is registered here, and every broadcast goes through
     * notifyObservers on it.
     */
    private Observable observers = new LoggingObservable();

    // Forces the pager to recreate its pages whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat each existing page as gone on notifyDataSetChanged.
        // Pages are then destroyed and rebuilt through getItem.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Unregistering before the fragment is destroyed stops later broadcasts from reaching a
        // page that is no longer shown.
        if (object instanceof Observer) {
            this.observers.deleteObserver((Observer) object);
        }
        super.destroyItem(container, position, object);
    }

    public TablesPagerAdapter(FragmentManager fm, SocketManager socketManager) {
        super(fm);
        LogHelper.log(TAG, "constructor called");
        this.socketManager = socketManager;
    }

    public void updateCashTables(ArrayList<CashTableEntity> tableEntities) {
        if (observers != null) {
            LogHelper.log(TAG, "updateCashTableFragment called, tableEntities: " + tableEntities.size()
                    + " mObservers: " + observers.countObservers());
            // Index 0 marks the payload as cash tables, so each observer can pick out the updates
            // it handles.
            IndexedValue indexedValue = new IndexedValue();
            indexedValue.setIndex(0);
            indexedValue.setValue(tableEntities);
            this.observers.notifyObservers(indexedValue);
        }
    }

    public void updateTournaments(ArrayList<TournamentGameEntity> tournamentEntities) {
        if (observers != null) {
            LogHelper.log(TAG, "updateTournamentFragment called, tournamentGameEntities: " + tournamentEntities.size()
                    + " mObservers: " + observers.countObservers());
            IndexedValue indexedValue = new IndexedValue();
            // Index 1 marks the payload as tournament data.
            indexedValue.setIndex(1);
            indexedValue.setValue(tournamentEntities);
            this.observers.notifyObservers(indexedValue);
        }
    }

    public void setSocketManager(SocketManager socketManager) {
        // A null manager is ignored. Otherwise it is stored for pages built later and broadcast to
        // pages already registered.
        if (socketManager == null) {
            return;
        }
        this.socketManager = socketManager;
        if (this.observers != null) {
            this.observers.notifyObservers(socketManager);
        }
    }

    /**
     * Returned by getItem for any position outside 0 to 4.
     */
    CashGameFragment defaultFragment;

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        // Position 1 builds a CashGamesFragment with a game count of 1; positions 0, 2, 3 and 4
        // build a CashGameFragment told its own position. Each case passes the socket manager to a
        // static setter, which is shared by all instances of that class, and then registers the
        // fragment.
        switch (position) {
            case 0:
                CashGameFragment cashGameFragment = new CashGameFragment();
                fragment = cashGameFragment;
                cashGameFragment.setPosition(0);
                CashGameFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    // Deleting before adding leaves the fragment registered exactly once.
                    this.observers.deleteObserver((Observer) fragment);
                    this.observers.addObserver((Observer) fragment);
                }
                LogHelper.log(TAG, "getItem called, position: " + position
                        + "\nFragment: " + cashGameFragment.hashCode());
                return fragment;
            case 1:
                CashGamesFragment tournamentsFragment = new CashGamesFragment();
                fragment = tournamentsFragment;
                tournamentsFragment.setGameCount(1);
                CashGamesFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    this.observers.deleteObserver((Observer) fragment);
                    this.observers.addObserver((Observer) fragment);
                }
                LogHelper.log(TAG, "getItem called, position: " + position
                        + "\nFragment: " + tournamentsFragment.hashCode());
                return fragment;
            case 2:
                cashGameFragment = new CashGameFragment();
                fragment = cashGameFragment;
                cashGameFragment.setPosition(2);
                CashGameFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    this.observers.deleteObserver((Observer) fragment);
                    this.observers.addObserver((Observer) fragment);
                }
                LogHelper.log(TAG, "getItem called, position: " + position
                        + "\nFragment: " + cashGameFragment.hashCode());
                return fragment;
            case 3:
                cashGameFragment = new CashGameFragment();
                fragment = cashGameFragment;
                cashGameFragment.setPosition(3);
                CashGameFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    this.observers.deleteObserver((Observer) fragment);
                    this.observers.addObserver((Observer) fragment);
                }
                LogHelper.log(TAG, "getItem called, position: " + position
                        + "\nFragment: " + cashGameFragment.hashCode());
                return fragment;
            case 4:
                cashGameFragment = new CashGameFragment();
                fragment = cashGameFragment;
                cashGameFragment.setPosition(4);
                CashGameFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    this.observers.deleteObserver((Observer) fragment);
                    this.observers.addObserver((Observer) fragment);
                }
                LogHelper.log(TAG, "getItem called, position: " + position
                        + "\nFragment: " + cashGameFragment.hashCode());
                return fragment;
        }
        return this.defaultFragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
