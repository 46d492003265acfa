/*
 * Runs as an Android Service that keeps the lobby socket and the maps of table and tournament
 * sockets, keyed by id, in static fields. Every client bound through LocalBinder therefore shares
 * one set of connections. onCreate must run before any other method, because it creates the maps
 * those methods read. Most table and tournament methods look up a socket by id and pass one call
 * on to it, and do nothing when the id is unknown. shutdown and onDestroy both stop all three
 * groups and clear instance, so isRunning turns false.
 */
package com.cytaria.network;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SocketManager extends Service {

    /**
     * Also returned by getTableSockets, so code outside this class can read and change the same
     * map.
     */
    public volatile static ConcurrentHashMap<String, TableSocket> tableSockets;
    private volatile static ConcurrentHashMap<String, TournamentSocket> tournamentSockets;
    private volatile static LobbySocket lobbySocket;
    private volatile static SocketManager instance;
    private IBinder binder;
    private static final String TAG = "SocketManager";

    @Override
    public void onCreate() {
        // A second instance created while one is running returns at once. It leaves binder null,
        // so onBind returns null, and it does not replace the shared maps.
        if (isRunning()) return;
        super.onCreate();
        binder = new LocalBinder(this);
        instance = this;
        tableSockets = new ConcurrentHashMap<>();
        tournamentSockets = new ConcurrentHashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because onCreate sets instance, this normally returns START_STICKY_COMPATIBILITY.
        // START_NOT_STICKY comes back only once shutdown has cleared instance.
        if (isRunning()) return START_STICKY_COMPATIBILITY;
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Only the current instance tears down the shared sockets. After shutdown, instance is
        // null, so the onDestroy that follows stopSelf skips this block and nothing is closed
        // twice.
        if (instance == this) {
            stopTableSockets();
            stopLobbySocket();
            stopTournamentSockets();
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * Each table socket is disconnected and then closed. If one throws, the loop stops and the map
     * is not cleared, so later entries stay open and stay in the map.
     */
    private void stopTableSockets() {
        try {
            for (Map.Entry<String, TableSocket> entry : tableSockets.entrySet()) {
                entry.getValue().disconnectSocket();
                entry.getValue().closeSocket();
            }
            tableSockets.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is nulled after closing so that startLobbySocket can build a new connection.
     */
    private void stopLobbySocket() {
        try {
            if (lobbySocket != null) {
                if (lobbySocket != null) {
                    lobbySocket.closeSocket();
                    lobbySocket.terminateSocket();
                    lobbySocket = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public LobbySocket getLobbySocket() {
        return lobbySocket;
    }

    /**
     * Locking on the class keeps the check and the put atomic against addTableDetailed, so one id
     * never gets two sockets. If the id is already present, the call is ignored.
     */
    public void addTable(String tableId) {
        synchronized (SocketManager.class) {
            if (tableSockets.get(tableId) == null) {
                TableSocket socket = new TableSocket(false, tableId, "", tableId, tableId, "", ServerUrls.baseUrl);
                tableSockets.put(tableId, socket);
            }
        }
    }

    public void setTableSeat(String tableId, int tableSeat, boolean sitOut) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitSitOut(tableSeat, sitOut);
        }
    }

    public void setTableListener(String tableId, TableListener tableListener) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).setListener(tableListener);
        }
    }

    public void setTableTitle(String tableId, String name) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitPreShowDownSettings(name);
        }
    }

    public void sendTableEvent(String tableId, String tableMessage, int tableSeat) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitUserChat(tableId, tableMessage, tableSeat);
        }
    }

    public void sendTableAmount(String tableId, String sitOut, int sitOutLimit, float eventAmount) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitPlayerAction(sitOut, sitOutLimit, eventAmount);
        }
    }

    /**
     * Creates the socket only when none exists; later calls with another URL or listener are
     * ignored until the lobby socket is stopped. The second argument becomes LobbySocket's token,
     * and the URL must end with a slash.
     */
    public void startLobbySocket(String lobbySocketUrl, String lobbySocketPath, LobbyListener lobbyListener) {
        if (lobbySocket == null)
            lobbySocket = new LobbySocket(lobbySocketUrl, lobbySocketPath, lobbyListener);
    }
    /**
     * If the id already has a socket, the new listener is dropped.
     */
    public void addTournament(final String tournamentId, String appUrl, String lobbySocketPath, TournamentListener listener) {
        if (tournamentSockets.get(tournamentId) == null) {
            TournamentSocket tournamentSocket = new TournamentSocket( tournamentId, appUrl, lobbySocketPath, listener );
            tournamentSockets.put(tournamentId, tournamentSocket);
        }
    }
    public void addTableDetailed(final String tableId, final String uuid, String userId, final String data, String appUrl, String lobbySocketPath) {
        synchronized (SocketManager.class) {
            if (tableSockets.get(tableId) == null) {
                final TableSocket socket = new TableSocket(true, userId, appUrl, tableId, uuid, lobbySocketPath, data);
                tableSockets.put(tableId, socket);
            }
        }
    }

    /**
     * The first argument is used both as the map key and as the first argument to emitAddOn.
     */
    public void setTableFlag(String sitOut, boolean sitOutLimit) {
        if (tableSockets.get(sitOut) != null) {
            tableSockets.get(sitOut).emitAddOn(sitOut, sitOutLimit);
        }
    }

    public void setTableFlags(String addOn, boolean storeAddonJoin, boolean joinInNextHand) {
        if (tableSockets.get(addOn) != null) {
            tableSockets.get(addOn).emitReBuy(addOn, storeAddonJoin, joinInNextHand);
        }
    }

    public void setAllTableFlags(boolean storeAddonJoin, boolean joinInNextHand) {
        for (TableSocket socket : tableSockets.values()) {
            socket.onFlagsChanged(storeAddonJoin, joinInNextHand);
        }
    }

    public ConcurrentHashMap<String, TableSocket> getTableSockets() {
        return tableSockets;
    }

    /**
     * Sends emitIAmBack on the table socket; the socket is neither closed nor removed from the
     * map.
     */
    public void closeTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitIAmBack();
        }
    }

    public void setTableBoolean(String tableId, boolean sitIn) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitPostBB(sitIn);
        }
    }

    public void setTableBooleans(String tableId, boolean storeAddonJoin, boolean joinInNextHand) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).onFlagsChanged(storeAddonJoin, joinInNextHand);
        }
    }

    public void refreshAllTables() {
        for (TableSocket socket : tableSockets.values()) {
            socket.onRefresh();
        }
    }

    public void tableAction(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitGetTableStat(tableId);
        }
    }

    public void startTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitRequestThReBuy(tableId);
        }
    }

    /**
     * stopSelf leads to onDestroy, which finds instance already null and skips a second teardown.
     */
    public void shutdown() {
        stopTableSockets();
        stopLobbySocket();
        stopTournamentSockets();
        instance = null;
        stopSelf();
    }

    /**
     * Closes the socket but keeps its entry, so addTable for the same id will not create a new one
     * until removeTable is called.
     */
    public void leaveTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).closeSocket();
        }
    }

    public class LocalBinder extends Binder {
        private SocketManager owner;
        public LocalBinder(SocketManager owner) {
            this.owner = owner;
        }
        public SocketManager getService() {
            return owner;
        }
    }
    /**
     * Each tournament socket is disconnected and then closed. An exception stops the loop before
     * the map is cleared.
     */
    public void stopTournamentSockets(){
        try {
            for (Map.Entry<String, TournamentSocket> entry : tournamentSockets.entrySet()) {
                entry.getValue().disconnect();
                entry.getValue().close();
            }
            tournamentSockets.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry without closing its socket.
     */
    public void removeTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.remove(tableId);
        }
    }

    public void resumeTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).emitPlayerRunItTwice();
        }
    }

    /**
     * Calls connect on the table socket, despite the method's name.
     */
    public void pauseTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).connect();
        }
    }

    public void stopTable(String tableId) {
        if (tableSockets.get(tableId) != null) {
            tableSockets.get(tableId).disconnectSocket();
        }
    }
    /**
     * Unlike leaveTable with removeTable, this disconnects, closes and removes the socket in a
     * single call.
     */
    public void stopTournament(String tournamentId) {
        try {
            TournamentSocket  tournamentSocket = tournamentSockets.get(tournamentId);
            if (tournamentSocket != null) {
                tournamentSocket.disconnect();
                tournamentSocket.close();
                tournamentSockets.remove(tournamentId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
