/*
 * Keeps one socket.io connection to the lobby and passes its events to a LobbyListener. It also
 * turns each "sync_listing" payload into a GameListingEntity of cash tables and tournaments. The
 * constructor builds the options, creates the socket, registers the handlers and then connects, so
 * events can arrive as soon as construction returns. After each listing sync it asks for the
 * opened tournament list. The reply to that request rebuilds the shared BagPack cache of
 * tournament states and reports which tournaments are playing. Failures are logged or printed
 * instead of thrown, so a payload that fails to parse reaches no listener.
 */
package com.cytaria.network;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class LobbySocket {
    io.socket.client.Socket socket;
    LobbyListener listener;
    /**
     * Replaced in the constructor with a tag that has the hash code appended, so log lines from
     * two instances can be told apart.
     */
    private String tag = LobbySocket.class.getSimpleName();

    public LobbySocket(String host, String lobbyToken, LobbyListener listener) {
        tag = LobbySocket.class.getSimpleName() + hashCode();

        // drop the trailing slash of the host url
        host = host.substring(0, host.length() - 1);
        // The host must end with a slash, since exactly one character is cut off. An empty host
        // makes substring throw before the try block is reached, so the constructor throws instead
        // of logging.
        LogHelper.log(tag, "LobbySocket constructor, url: " + host);
        // The listener is assigned before the socket exists, so the handlers registered below
        // already see it; most of them still check it for null before calling.
        this.listener = listener;

        // If building the socket fails, the error is printed and socket stays null. Every public
        // method below then returns without doing anything.
        try{
            io.socket.client.IO.Options options = new io.socket.client.IO.Options();
            // Moves the socket.io endpoint from its default path to the lobby's own path on the
            // same host.
            options.path="/gs/lobby/socket.io/";
            // The lobby token is sent as the "angutha" query parameter, and each construction adds
            // a fresh random UUID as "csid".
            options.query = "angutha=" + lobbyToken + "&csid=" + UUID.randomUUID().toString();
            options.reconnection = true;
            // WebSocket only, with no polling fallback.
            options.transports = new String[]{"websocket"};
            socket = io.socket.client.IO.socket(host, options);
            registerEventHandlers();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The handlers are chained on the same socket, and openSocket runs only after all of them are
     * registered, so no early event misses its handler.
     */
    private void registerEventHandlers(){
        if(socket == null)return;
        socket.on("connect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket connected");
                if(listener != null) listener.onConnected();
            }
        })
        .on("disconnect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket disconnected");
                if(listener != null)listener.onDisconnected();
            }
        })
        .on("reconnecting", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket reconnecting");
                if(listener != null) listener.onReconnecting();
            }
        }).on("reconnect_error", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Reconnect, socket and connect errors below are only logged; the listener is not
                // told about them.
                LogHelper.log(tag, "lobby socket reconnect error: "+ args[0].toString());
            }
        }).on("error", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket error : " + args[0].toString());
            }
        }).on("connect_error", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket connect error : " + args[0].toString());
            }
        }).on("shutdown", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // A "shutdown" event passes its payload text to onKillReason. It does not call
                // onKilled; only the "kill" event does that.
                try {
                    String data = args[0].toString();
                    LogHelper.log(tag, "lobby socket shutdown, data : " +data);
                    if(listener != null )listener.onKillReason(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).on("sync_listing", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket sync listing, data :  " + args[0].toString());
                String syncListingData = args[0].toString();
               try {
                   // The payload is expected to be an object with a "ct" array of cash tables and
                   // an "mtt" array of tournaments. A missing key or a field of the wrong type
                   // throws, the catch below swallows it, and nothing is sent to the listener.
                   JSONObject jsonObject = new JSONObject(syncListingData);
                   JSONArray jsonArray = jsonObject.getJSONArray("ct");
                   ArrayList<CashTableEntity> cashTables = new ArrayList<>();
                   for (int i=0; i<jsonArray.length();i++){
                       CashTableEntity cashTable = new CashTableEntity();
                       JSONObject object = jsonArray.getJSONObject(i);
                       // The "nm" field becomes the subtitle and the "id" field becomes the title.
                       cashTable.setSubtitle(object.getString("nm"));
                       cashTable.setTitle(object.getString("id"));
                       cashTable.setTableCode(object.getString("gt"));
                       cashTable.setOpen(object.getBoolean("ia"));

                       cashTable.setMaxPlayers(object.getInt("se"));
                       cashTable.setMaxBuyIn((float) object.getDouble("yb"));
                       cashTable.setMinBuyIn((float) object.getDouble("xb"));
                       cashTable.setSmallBlind((float) object.getDouble("sb"));
                       cashTable.setBigBlind((float) object.getDouble("bb"));
                       cashTable.setAddOnAllowed(object.getBoolean("ir"));
                       cashTable.setBonusEnabled(object.getBoolean("ip"));
                       cashTable.setPlayerCount(object.getInt("pc"));
                       // Every cash table from this feed is marked private, whatever the payload
                       // says.
                       cashTable.setPrivateTable(true);
                       cashTables.add(cashTable);

                   }
                   ArrayList<TournamentGameEntity> tournaments = new ArrayList<>();
                   JSONArray tournamentArray = jsonObject.getJSONArray("mtt");
                   for (int i=0; i< tournamentArray.length(); i ++){
                       // Each tournament object is serialized back to a string so LoganSquare can
                       // map it onto TournamentGameEntity.
                       TournamentGameEntity tournamentGameEntity = LoganSquare.parse(tournamentArray.getJSONObject(i).toString(), TournamentGameEntity.class);
                       tournaments.add(tournamentGameEntity);
                   }
                   GameListingEntity gameListingEntity = new GameListingEntity();
                   gameListingEntity.setCashTables(cashTables);
                   gameListingEntity.setTournaments(tournaments);
                   listener.onSyncListing(gameListingEntity);
                   // Each listing sync sends a new opened-list request, after onSyncListing has
                   // returned.
                   requestOpenedTables();
               } catch (Exception e){
                   e.printStackTrace();
               }
            }
        }).on("sync_ct_opened_list", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                LogHelper.log(tag, "lobby socket sync, data : " + data);

                try {
                    // The array text is flattened by removing brackets and quotes, then split on
                    // commas. For example, ["a","b"] becomes a,b and then [a, b], while [] becomes
                    // an empty string and then an empty list, not a list holding one empty id.
                    String newData = data.replace("[", "").replace("]", "").replaceAll("\"", "");
                    List<String> items = newData.isEmpty() ? Arrays.<String>asList() : Arrays.asList(newData.split(","));
                    if(listener != null )listener.onOpenedTablesSynced(items);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).on("terminate", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The terminate reason is only logged; onTerminated receives no data.
                LogHelper.log(tag, "lobby socket terminate reason : "+args[0].toString());
                if(listener != null)listener.onTerminated();
            }
        }).on("kill", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(tag, "lobby socket killed");
                if(listener != null)listener.onKilled();
            }
        });
        openSocket();

    }

    public void openSocket() {
        try{
            if(socket != null) {
                socket.connect();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * SocketManager calls closeSocket and then terminateSocket when it stops the lobby connection.
     */
    public void closeSocket() {
        try{
            if(socket != null) {
                socket.disconnect();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void terminateSocket(){
        try{
            if(socket != null) {
                socket.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends the "get_mtt_opened_list" command with empty data, and handles the reply in the
     * acknowledgement callback instead of through a registered event.
     */
    public void requestOpenedTables() {
        if(socket == null) return;
        try {
            JSONObject json = new JSONObject();
            json.put("command", "get_mtt_opened_list");
            json.put("data", new JSONObject());
            socket.emit("event", json, new io.socket.client.Ack() {
                @Override
                public void call(Object... args) {
                    LogHelper.log( tag, "tournament player state socket event emit ack args: "+args[0].toString());
                    try {
                        // The cache is cleared before the reply is parsed. A reply that fails or
                        // is not a success therefore leaves BagPack empty.
                        BagPack.getInstance().reset();
                        HashSet<String> playingTourneys = new HashSet<>();
                        JSONObject object = new JSONObject(args[0].toString());

                        if(object.has("status")){
                            String status = object.getString("status");
                            if(status.contentEquals("success")) {
                                JSONObject message = object.getJSONObject("message");
                                // The message maps tournament ids to state names. For example,
                                // {"t1":"playing","t2":"busted","t3":"registered"} gives the
                                // playing set {t1} and the cache {t1:playing, t3:registered}, and
                                // t2 is removed.
                                for (Iterator<String> it  = message.keys(); it.hasNext();){
                                    String key = it.next();
                                    String stateName = message.getString(key);
                                    if(stateName.contentEquals("playing"))playingTourneys.add(key);
                                    if (StringUtils.isNotBlank(stateName) && !stateName.contentEquals("busted") && !stateName.contentEquals("viewing")) {
                                        BagPack.getInstance().getCache().put(key, stateName);
                                    } else {
                                        BagPack.getInstance().getCache().remove(key);
                                    }
                                }
                            }
                        }
                        // The listener is called even when the status is missing or not "success";
                        // in that case it gets an empty set.
                        if(listener != null )listener.onPlayingTablesChanged(playingTourneys);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
