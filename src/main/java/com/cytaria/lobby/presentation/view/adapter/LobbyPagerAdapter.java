/*
 * Supplies four tournament lobby pages to a ViewPager (lobby, prizes, rankings and tables) and
 * fans tournament updates out to them. getItem builds a new fragment for each request and hands
 * the current SocketManager to that fragment class through its static setter. When the fragment
 * implements Observer, getItem also registers it with one shared LoggingObservable.
 * publishTournamentUpdate and setSocketManager pass their argument to that observable's
 * notifyObservers, and clearObservers drops every registration. Because getItemPosition always
 * returns POSITION_NONE, calling notifyDataSetChanged on the pager destroys the existing pages and
 * rebuilds them through getItem, which registers them again.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.TournamentStateEntity;
import com.cytaria.lobby.presentation.view.fragments.LoggingObservable;
import com.cytaria.lobby.presentation.view.fragments.TournamentLobbyFragment;
import com.cytaria.lobby.presentation.view.fragments.TournamentPrizesFragment;
import com.cytaria.lobby.presentation.view.fragments.TournamentRankingsFragment;
import com.cytaria.lobby.presentation.view.fragments.TournamentTablesFragment;
import com.cytaria.network.SocketManager;

import java.util.Observable;
import java.util.Observer;

public class LobbyPagerAdapter extends FragmentStatePagerAdapter {

    private static final String LOG_TAG = LobbyPagerAdapter.class.getSimpleName();

    /**
     * getCount returns this value, so the pager only asks getItem for positions 0 to 3, which the
     * switch covers.
     */
    private static int pageCount = 4;

    /**
     * Created once in the constructor and shared by every page. The fragments registered here are
     * the ones that receive updates.
     */
    private Observable observable;
    SocketManager socketManager;

    public LobbyPagerAdapter(FragmentManager fm, SocketManager socketManager) {
        super(fm);
        observable = new LoggingObservable();
        this.socketManager = socketManager;

    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object tells the pager that no existing page keeps its
        // place. As a result, notifyDataSetChanged rebuilds pages through getItem instead of
        // reusing them.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                TournamentLobbyFragment lobbyFragment = new TournamentLobbyFragment();
                fragment = lobbyFragment;
                // The setter is static, so it is called on the fragment class rather than on
                // lobbyFragment.
                TournamentLobbyFragment.setSocketManager(socketManager);

                // Calling deleteObserver and then addObserver leaves this fragment registered
                // once. Fragments from earlier getItem calls stay registered until clearObservers
                // runs.
                if(fragment instanceof Observer) {
                    observable.deleteObserver(lobbyFragment);
                    observable.addObserver(lobbyFragment);
                }
                LogHelper.log(LOG_TAG, "getItem called, position: " + position + "\nFragment: " + lobbyFragment.hashCode());
                break;
            case 1:
                TournamentPrizesFragment prizesFragment
                        = new TournamentPrizesFragment();
                fragment = prizesFragment;
                TournamentPrizesFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    observable.deleteObserver(prizesFragment);
                    observable.addObserver(prizesFragment);
                }
                LogHelper.log(LOG_TAG, "getItem called, position: " + position + "\nFragment: " + prizesFragment.hashCode());
                break;
            case 2:
                TournamentRankingsFragment rankingsFragment = new TournamentRankingsFragment();
                fragment = rankingsFragment;
                TournamentRankingsFragment.setSocketManager(socketManager);
                if (fragment instanceof Observer) {
                    observable.deleteObserver(rankingsFragment);
                    observable.addObserver(rankingsFragment);
                }
                LogHelper.log(LOG_TAG, "getItem called, position: " + position + "\nFragment: " + rankingsFragment.hashCode());
                break;
            case 3:
                TournamentTablesFragment tablesFragment = new TournamentTablesFragment();
                TournamentTablesFragment.setSocketManager(socketManager);
                fragment = tablesFragment;
                if (fragment instanceof Observer) {
                    observable.deleteObserver(tablesFragment);
                    observable.addObserver(tablesFragment);
                }
                LogHelper.log(LOG_TAG, "getItem called, position: " + position + "\nFragment: " + tablesFragment.hashCode());
                break;
        }
        return fragment;
    }

    /**
     * The log line dereferences getGame() and getLobbyState(). If either is null, the call throws
     * before any observer is notified.
     */
    public void publishTournamentUpdate(TournamentStateEntity tournamentStateEntity) {
        LogHelper.log(LOG_TAG, "update called, getTournamentGameEntity ID: " + tournamentStateEntity.getGame().getGameId() +
                " update called, getTournamentLobbyStateEntity().getTotal_players() : " + tournamentStateEntity.getLobbyState().getTotalPlayers()
                + " mObservers: " + observable.countObservers());
        observable.notifyObservers(tournamentStateEntity);
    }

    /**
     * A null manager is ignored, so the previous one stays in place. Otherwise the manager is
     * stored for pages built later and passed to notifyObservers. Observers therefore get a
     * SocketManager as the update argument, not a TournamentStateEntity, and must tell the two
     * apart.
     */
    public void setSocketManager(SocketManager socketManager) {
        if (socketManager == null) {
            return;
        }

        this.socketManager = socketManager;
        if (observable != null) {
            observable.notifyObservers(socketManager);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * After this call, updates reach only fragments created by later getItem calls.
     */
    public void clearObservers() {
        if (observable != null) {
            observable.deleteObservers();
        }
    }
}
