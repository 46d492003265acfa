/*
 * Wraps one socket.io client connection to a poker table, either a cash table or one table of a
 * multi-table tournament, and turns its events into typed TableListener callbacks. The constructor
 * only builds connection options; connect() attaches every event handler and then opens the
 * socket, so it is called once, after construction and ideally after setListener. Incoming
 * updateView and opm payloads are routed by their event or action field through onTableEvent and
 * onOpmEvent, which parse the JSON with LoganSquare into entity objects. The emit methods send
 * player actions, settings and requests, several with acks whose results return through the
 * listener. The viewer's seat and user id, learned from fullTableView, steer the sit-out, turn and
 * blink handling of later events.
 */
package com.cytaria.network;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.BlinkObserver;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.entity.TournamentLobbyStateBlindEntity;
import com.cytaria.lobby.entity.TournamentMessageEntity;
import com.cytaria.network.entity.growth.AdjustPots;
import com.cytaria.network.entity.growth.AssignDealer;
import com.cytaria.network.entity.growth.CommunityCards;
import com.cytaria.network.entity.growth.CurrentTurn;
import com.cytaria.network.entity.growth.DealerChat;
import com.cytaria.network.entity.growth.DisplayBets;
import com.cytaria.network.entity.growth.OpmData;
import com.cytaria.network.entity.growth.POGWinner;
import com.cytaria.network.entity.growth.PotOfGold;
import com.cytaria.network.entity.growth.PotSeat;
import com.cytaria.network.entity.growth.PotWinners;
import com.cytaria.network.entity.growth.PrePlayView;
import com.cytaria.network.entity.growth.ResetSeat;
import com.cytaria.network.entity.growth.TableStack;
import com.cytaria.network.entity.growth.TableStats;
import com.cytaria.network.entity.growth.TurnTimer;
import com.cytaria.network.entity.growth.Winner;
import com.cytaria.network.entity.seed.BoardData;
import com.cytaria.network.entity.seed.Cards;
import com.cytaria.network.entity.seed.CurrentUser;
import com.cytaria.network.entity.seed.PotData;
import com.cytaria.network.entity.seed.SeatsData;
import com.cytaria.network.entity.seed.Seed;
import com.cytaria.network.entity.seed.ZeroTable;
import com.cytaria.prefs.AppPreferences;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket management class for the table page
 */
public class TableSocket implements StateListener {

    /**
     * Set when an iAmBack emit is in flight and cleared at the start of its ack, so emitIAmBack
     * ignores repeat calls until the server answers; if no ack ever arrives it stays set and no
     * further iAmBack is sent.
     */
    boolean iAmBackPending;
    /**
     * Prefix for every log line: the hash code tells apart instances for the same table, the
     * uppercased connection name is appended once the socket is built, and fullTableView rebuilds
     * the whole tag when the table id changes.
     */
    private String logTag = TableSocket.class.getSimpleName() + ", " +hashCode() + ": ";
    private String tableId;
    /**
     * Holds the constructor's connectionName unchanged, so it stays the bare tournament name after
     * connectionName gains its _tableId suffix; fullTableView uses it to rebuild the socket path,
     * the connection name and the onTableIdChanged call.
     */
    private String tournamentId;
    private String connectionId;
    /**
     * Key passed to every listener callback and sent as tableId in sitOut and playerAction
     * payloads. For tournaments initSocketEvents turns it into tournamentName_tableId, and
     * fullTableView rebuilds it when the server reports a different table id.
     */
    private String connectionName;
    private io.socket.client.Socket socket;
    /**
     * Stays -1 until a fullTableView carrying a current user arrives; reset, the tournament
     * sit-out checks and the current-turn check compare seat ids against it.
     */
    private int currentUserSeatId = -1;
    /**
     * Filled from the same fullTableView as the seat id; seatStatus and the reserved-seat scan
     * match seats to the viewer by this id rather than by seat number.
     */
    private String currentUserId = "";
    private String connectionUrl;
    private String connectionPath;
    private boolean isTournament;
    private TableListener listener;
    /**
     * Last table parsed by parseTable; volatile so a value written from the socket's event
     * callbacks is visible to any other thread that reads it.
     */
    private volatile ZeroTable tableState;

    /**
     * Creates the socket for a table. Event listeners are registered in connect() and all the info
     * is passed on using TableListener
     * @param isTournament Whether its a MTT socket or CT
     * @param tableId Table ID for connection information
     * @param connectionPath Connection path
     * @param connectionId Connection id
     * @param connectionName Connection name
     * @param mode Connection mode for MTT tables
     * @param connectionUrl Connection url
     */
    public TableSocket(boolean isTournament, String tableId, String connectionPath, String connectionId,
            String connectionName, String mode, String connectionUrl) {
        // Kept apart from connectionName because BlinkObserver is keyed by connectionId in some
        // handlers and by the lowercased connectionName in others, and connectionName can change
        // later while connectionId never does.
        this.connectionId = connectionId;
        this.connectionName = connectionName;
        // Drops the final character of the URL, so a URL ending in a slash loses that slash before
        // it is joined with the path below; because this runs outside the try, an empty URL throws
        // from the constructor itself.
        this.connectionUrl = connectionUrl.substring(0, connectionUrl.length()-1);
        this.isTournament = isTournament;
        this.connectionPath = connectionPath;
        this.tournamentId = connectionName;
        this.tableId = tableId;
        try {
            // forceNew gives this socket its own Manager instead of one shared per host, which
            // matters because fullTableView later swaps that Manager's options by reflection. Only
            // the websocket transport is used, and automatic reconnection stays on.
            io.socket.client.IO.Options opts = new io.socket.client.IO.Options();
            opts.forceNew = true;
            opts.transports = new String[]{"websocket"};
            opts.reconnection = true;

            // Tournament sockets put the tournament name in the path and the table id and mode in
            // the query; cash-table sockets put the table id in the path. Both send the auth token
            // from AppPreferences as the angutha query parameter.
            if(isTournament) {
                opts.path = "/gs/mtt/" + connectionName + "/socket.io/";
                opts.query = "table_id=" + tableId + "&mode="+mode+"&angutha=" + AppPreferences.getInstance().getAuthToken();
            }
            else {
                opts.path = "/gs/ct/"+tableId+"/socket.io/";
                opts.query = "angutha=" + AppPreferences.getInstance().getAuthToken();
            }

            // Only builds the client; nothing connects until connect(). If any step of this block
            // throws, the empty catch leaves socket null and logTag without the name suffix, and
            // the null-checked emit methods then skip sending.
            socket = io.socket.client.IO.socket(this.connectionUrl, opts);
            logTag += connectionName.toUpperCase();
        } catch (Exception e) {

        }
        LogHelper.log(logTag, "SocketConstructor: " + hashCode() + ", mConnectionID: " + connectionId + ", mConnectionName: "
                + connectionName + ", mConnectionUrl: " + this.connectionUrl + ", mConnectionPath: " + connectionPath
                    + ", mTournamentId: " + tournamentId + ", mTableID: " + tableId);
    }

    /**
     * Parses the JSON received on table page and creates the POJO class from it
     * @param object JSONObject with table data
     * @return Object of type ZeroTable
     */
    private ZeroTable parseTable(JSONObject object) throws IOException, JSONException {
        // These raw objects are read again after the LoganSquare parse: the seat list and the
        // pot-of-gold winners are rebuilt from them and written back into the parsed ZeroTable
        // through setSeatsData and setWinner. Either key missing throws JSONException to the
        // caller.
        JSONObject seatsData = object.getJSONObject("seatsData");
        JSONObject boardData = object.getJSONObject("boardData");

        // Writes the shared tableState field first; the rest of the method patches this same
        // object and returns it.
        tableState = LoganSquare.parse(object.toString(), ZeroTable.class);

        // The seed's maxSeats decides how many seat keys are read from the raw seats object.
        int maxSeats = tableState.getSeed().getMaxSeats();

        List<SeatsData> seats = new ArrayList<>();
        // Seats are looked up by index keys "0" through maxSeats-1, e.g. maxSeats 6 reads keys "0"
        // to "5"; a missing key throws JSONException, which ends the whole fullTableView case in
        // onTableEvent.
        for (int i = 0; i < maxSeats; i++) {
            DebugLog.write(logTag, " seat data : " + seatsData.getJSONObject(i + "").toString());
            seats.add(LoganSquare.parse(seatsData.getJSONObject(i + "").toString(), SeatsData.class));
        }

        if (tableState != null) {
            if (tableState.getBoardData() != null) {
                if (tableState.getBoardData().getPotOfGold() != null) {
                    PotOfGold pog = tableState.getBoardData().getPotOfGold();
                    // The raw winner field maps user names to amounts, e.g. {"p1": 12.5, "p2": 4}
                    // becomes two POGWinner entries, (p1, 12.5) and (p2, 4.0), in the map's key
                    // order. optJSONObject gives null when winner is absent or not an object, and
                    // then the parsed winner is left as it is.
                    JSONObject pogObj = boardData.getJSONObject("potOfGold").optJSONObject("winner");
                    if (pogObj != null) {
                        ArrayList<POGWinner> poglist = new ArrayList<>();
                        Iterator<String> temp = pogObj.keys();
                        while (temp.hasNext()) {
                            String key = temp.next();
                            POGWinner winner = new POGWinner();
                            winner.setAmount((float) pogObj.getDouble(key));
                            winner.setUserName(key);
                            poglist.add(winner);
                        }
                        pog.setWinner(poglist);
                    }
                }
            }
        }

        // Replaces the parsed seat list with the ordered one built above, so list index i always
        // holds seat key i.
        tableState.setSeatsData(seats);

        return tableState;
    }

    /**
     * Responsible for adding all the socket event listeners. Add any new listeners here only
     */
    private void initSocketEvents() {

        // Logged with the name as it stands before the tournament suffix is added.
        LogHelper.log(logTag, connectionName + " initSocketEvents");

        // Appending the table id gives each table of one tournament its own name, e.g. tournament
        // T with table 7 gives T_7. The suffix is added on every call, and every call attaches
        // another full set of handlers, so connect() is meant to run once per instance.
        if(isTournament) {
            connectionName = connectionName + "_" + tableId;
        }

        // All handlers below are chained on the one socket; socket.io-client runs them on its own
        // event thread, so listener callbacks arrive there and not on the UI thread.
        socket.on("connect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Reports the connection under the suffixed name, so a tournament listener can
                // tell its tables apart.
                LogHelper.log(logTag, connectionName + " socket connected");
                if (listener != null) {
                    listener.onConnected(connectionName);
                }
            }
        }).on("reconnect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Only logged; no listener callback follows a reconnect here.
                LogHelper.log(logTag, connectionName + " socket reconnected");
            }
        }).on("ping", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(logTag, connectionName + " socket ping: " + args.toString());
            }
        }).on("pong", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Only the first argument is read; its text goes to onPong, and a null first
                // argument skips both the log and the callback.
                if (args != null && args[0] != null) {
                    LogHelper.log(logTag, connectionName + " socket pong: " + args[0].toString());
                    if (listener != null) {
                        listener.onPong(connectionName, args[0].toString());
                    }
                }
            }
        }).on("disconnect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Every disconnect reaches the listener and switches blinking off for this table,
                // keyed by connectionId; the reason, when given, is only logged.
                LogHelper.log(logTag, connectionName + " socket disconnected");
                if (args[0] != null)
                    LogHelper.log(logTag, connectionName + " disconnection reason : " + args[0]);
                if (listener != null) {
                    listener.onDisconnected(connectionName);
                }
                BlinkObserver.getInstance().stopBlinking(connectionId);
            }
        }).on("moderator_message", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {

                // A blank message is dropped. onModeratorMessage is called without a listener null
                // check, so with no listener set the call ends in the catch and is only printed.
                try {
                    LogHelper.log(logTag, "moderator_message, data : " + args[0].toString());
                    JSONObject object = new JSONObject(args[0].toString());
                    String message = object.getString("message");

                    if (StringUtils.isNotBlank(message))
                        listener.onModeratorMessage(connectionName, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).on("config", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {

                try {

                    LogHelper.log(logTag, "config, data : " + args[0].toString());

                    // The whole payload parses into a Seed, which goes to onConfig only when the
                    // parse yields an object.
                    Seed seed = LoganSquare.parse(args[0].toString(), Seed.class);
                    if (seed != null) {
                        listener.onConfig(connectionName, seed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("updateView", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {

                try {

                    // Every table update arrives on this one socket event; its event field picks
                    // the branch in onTableEvent, and a payload without that field throws and is
                    // only printed.
                    String data = args[0].toString();
                    LogHelper.log(logTag, "socket updateView, args : " + data);
                    JSONObject object = new JSONObject(data);
                    String event = object.getString("event");
                    onTableEvent(event, object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("opm", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {

                try {
                    // Player moves arrive here; the action field picks the case in onOpmEvent.
                    String data = args[0].toString();
                    LogHelper.log(logTag, "socket opm data, args : " + data);
                    JSONObject object = new JSONObject(data);
                    String action = object.getString("action");
                    onOpmEvent(action, object);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("dealerChat", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {

                try {
                    String data = args[0].toString();
                    LogHelper.log(logTag, "socket dealerChat data, args : " + data);
                    JSONObject object = new JSONObject(data);

                    if (listener != null) {
                        // The payload is parsed into a DealerChat marked as not from a user, and
                        // only its message text reaches the listener.
                        DealerChat chat = LoganSquare.parse(data, DealerChat.class);
                        chat.setIsUserMessage(false);
                        listener.onDealerChat(connectionName, chat.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("userMessage", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {

                try {
                    String data = args[0].toString();
                    LogHelper.log(logTag, "socket userMessage data, args : " + data);
                    JSONObject object = new JSONObject(data);

                    if (listener != null) {
                        // The same entity as dealer chat, marked as a user message; the sender's
                        // name and seat id travel with the text.
                        DealerChat chat = LoganSquare.parse(data, DealerChat.class);
                        chat.setIsUserMessage(true);
                        listener.onUserMessage(connectionName, chat.getUserName(), chat.getSeatId(), chat.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("markSitOut", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {

                try {
                    String data = args[0].toString();
                    LogHelper.log(logTag, "socket markSitOut data, args : " + data);
                    JSONObject object = new JSONObject(data);

                    if (listener != null) {
                        // Relays the sitOut flag; getBoolean throws when the field is missing or
                        // not a boolean, so such a payload is dropped after its stack trace is
                        // printed.
                        listener.onMarkSitOut(connectionName, object.getBoolean("sitOut"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("declareWinner", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {

                try {
                    String data = args[0].toString();
                    LogHelper.log(logTag, "socket winners data, args : " + data);
                    // The payload is an array with one object per pot, each mapping seat keys to
                    // winner objects.
                    JSONArray jsonArray = new JSONArray(data);

                    List<PotWinners> potWinnersArray = new ArrayList<>();
                    // One list is reused for every pot; it is copied into each PotWinners before
                    // clear() empties it, otherwise every pot would end up sharing one empty list.
                    List<Winner> seatss = new ArrayList<>();

                    for (int k = 0; k < jsonArray.length(); k++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(k);

                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {

                            String key = keys.next();
                            LogHelper.log(logTag, "winners: jsonArray: " + jsonArray + "\nkey: "+key);

                            Winner winner = LoganSquare.parse(jsonObject.getJSONObject(key).toString(), Winner.class);
                            // The seat id comes from the key and the pot index from the array
                            // position, e.g. [{"3":{…}}, {"3":{…},"5":{…}}] yields pot 0 with seat
                            // 3 and pot 1 with seats 3 and 5.
                            winner.setSeatId(Integer.parseInt(key));
                            winner.setPotIndex(k);
                            seatss.add(winner);
                        }

                        potWinnersArray.add(new PotWinners(k, new ArrayList<>(seatss)));
                        LogHelper.log(logTag, "winners: potWinners: " + potWinnersArray.size() + "\nwinners: " + seatss.size());
                        seatss.clear();
                    }

                    if (listener != null) {
                        listener.onDeclareWinner(connectionName, potWinnersArray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("preShowDownOptions", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {

                String data = args[0].toString();
                DebugLog.write(logTag, " pre show down : " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The option string is passed through unchanged; a payload without option
                    // throws and is only printed.
                    listener.onPreShowDownOption(connectionName, jsonObject.getString("option"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("rit", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                DebugLog.write(logTag, "rit : " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Passes the isRit flag straight to onRunItTwice.
                    listener.onRunItTwice(connectionName, jsonObject.getBoolean("isRit"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("topUp", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                DebugLog.write(logTag, " topup response : " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // All four fields are required; any missing one throws and the whole top-up
                    // notice is dropped. The amount arrives as a double and is narrowed to float.
                    listener.onTopUp(connectionName, (float) jsonObject.getDouble("amount"),
                            jsonObject.getString("message"),
                            jsonObject.getInt("seatId"),
                            jsonObject.getBoolean("success"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("blind_state", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                DebugLog.write(logTag, " tournament blind_state response : " + data);

                try {
                    // The whole payload maps onto the tournament blind entity, which goes to
                    // onBlindState.
                    TournamentLobbyStateBlindEntity blinds = LoganSquare.parse(data, TournamentLobbyStateBlindEntity.class);
                    listener.onBlindState(connectionName, blinds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("mttThReBuy", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {

                String data = args[0].toString();
                DebugLog.write(logTag, " tournament threbuy response : " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Threshold rebuy and plain rebuy share onReBuy and differ only in the last
                    // argument, true here; amount and stack size are narrowed to float.
                    listener.onReBuy(connectionName, (float) jsonObject.getDouble("amount"),
                            (float) jsonObject.getDouble("stackSize"),
                            jsonObject.getInt("duration"), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("mttReBuy", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                DebugLog.write(logTag, " tournament rebuy response : " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Same fields as the threshold rebuy, with false as the last argument.
                    listener.onReBuy(connectionName, (float) jsonObject.getDouble("amount"),
                            (float) jsonObject.getDouble("stackSize"),
                            jsonObject.getInt("duration"), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("mttAddOn", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                DebugLog.write(logTag, " tournament addon response : " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Same amount, stack size and duration fields as the rebuy offers, sent to
                    // onAddOn.
                    listener.onAddOn(connectionName, (float) jsonObject.getDouble("amount"),
                            (float) jsonObject.getDouble("stackSize"),
                            jsonObject.getInt("duration"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).on("terminate", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                // Only tournament sockets with a listener react. Everything after the first 12
                // characters is taken as the code: for exactly "Terminate : TT003" that gives
                // "TT003" and onTerminatedWithCode is called; any other reason, even other codes
                // of the same form, goes to onTerminated.
                LogHelper.log(logTag, connectionName + " terminated reason : " + args[0]);

                if (isTournament && listener != null) {
                    String eventName = args[0].toString();
                    String errorCode = eventName.length() >= 12 ? eventName.substring(12) : "";
                    if(eventName.contentEquals("Terminate : TT003"))
                        listener.onTerminatedWithCode(connectionName, errorCode);
                    else
                        listener.onTerminated(connectionName);
                }
            }
        }).on("killed", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                // Only logged; the listener is not told.
                LogHelper.log(logTag, "table: " + connectionName + " socket killed");
            }
        }).on("tournament_message", new io.socket.emitter.Emitter.Listener() {

            @Override
            public void call(Object... args) {
                try {
                    String data = args[0].toString();
                    LogHelper.log(logTag, "id: " + connectionName + " tournament message: " + data);
                    // Messages without a key field are ignored. A busted message also stops
                    // blinking for this table, keyed by the lowercased connectionName.
                    if (listener != null && new JSONObject(data).has("key")) {
                        TournamentMessageEntity message = LoganSquare.parse(data, TournamentMessageEntity.class);
                        listener.onTournamentMessage(connectionName, message);
                        if(message.getKey().contentEquals("busted")) {
                            BlinkObserver.getInstance().stopBlinking(connectionName.toLowerCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Connecting only after every handler is attached means early events such as connect or
        // config cannot arrive before their handler exists.
        socket.connect();
    }

    @Override
    public void onRefresh() {
        // Asks the server for the table view again with no payload and no ack, so any reply can
        // only come through the handlers attached in initSocketEvents.
        try {
            if (socket != null) {
                LogHelper.log(logTag, " refreshing table " + connectionName);
                socket.emit("getTableView");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for emitting Sit-out event.
     * @param seatId Seat ID for which the sit-out is needed
     * @param sitOut Whether to sit-out or not
     */
    public void emitSitOut(int seatId, boolean sitOut) {
        // Does nothing when the socket was never built. The tableId field carries connectionName,
        // which for tournaments is the tournamentName_tableId form rather than the bare table id.
        try {
            if (socket != null) {
                JSONObject data = new JSONObject();
                data.put("tableId", connectionName);
                data.put("seatId", seatId);
                data.put("sitOut", sitOut);
                socket.emit("sitOut", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TableListener getListener() {
        return listener;
    }

    /**
     * The listener can be set before or after connect(), since every handler reads this field at
     * event time; events that arrive while it is null are skipped or end in a caught exception.
     */
    public void setListener(TableListener listener) {
        this.listener = listener;
    }

    public void emitRequestThReBuy(String tableId) {
        // Sends an empty payload; the table is known to the server from the socket connection
        // itself.
        try {

            LogHelper.log(logTag, "emitRequestMTTthRebuy tableId: " + tableId);

            JSONObject data = new JSONObject();

            // The ack reply holds a status and a data.message.
            socket.emit("mttRequestThReBuy", data, new io.socket.client.Ack() {
                @Override
                public void call(Object... args) {

                    try {

                        String data = args[0].toString();
                        LogHelper.log(logTag, "emitRequestMTTthRebuy Ack: " + data);

                        if (listener != null) {
                            JSONObject jsonResponse = new JSONObject(data);
                            String type = jsonResponse.getString("status");

                            // Success and failure both show data.message, reported under the
                            // tableId argument rather than connectionName.
                            if (type.contentEquals("success")) {
                                LogHelper.log(logTag, "emitRequestMTTthRebuy success");
                                String message = jsonResponse.getJSONObject("data").getString("message");
                                listener.showMessage(tableId, message);
                            } else {
                                String message = jsonResponse.getJSONObject("data").getString("message");
                                listener.showMessage(tableId, message);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void emitPlayerAction(String action, int seatId, float amount) {
        try {
            if (socket != null) {
                // The amount travels as param, next to the action name, connectionName as tableId
                // and the acting seat.
                JSONObject object = new JSONObject();
                object.put("action", action);
                object.put("param", amount);
                object.put("tableId", connectionName);
                object.put("seatId", seatId);
                socket.emit("playerAction", object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits after the try, so blinking stops for this table even when the socket is null or the
        // emit fails; keyed by the lowercased connectionName.
        BlinkObserver.getInstance().stopBlinking(connectionName.toLowerCase());
    }

    /**
     * Responsible for emitting chat
     * @param tableId Table ID
     * @param message Message to be sent
     * @param seatId Seat ID from which chat emitted
     */
    public void emitUserChat(String tableId, String message, int seatId) {
        // Only the message and seat id are sent; the server's ack carries data.message, which is
        // shown under connectionName.
        try {
            if (socket != null) {
                JSONObject data = new JSONObject();
                data.put("message", message);
                data.put("seatId", seatId);

                socket.emit("userChat", data, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        try {

                            String data = args[0].toString();
                            LogHelper.log(logTag, "emitUserChat Ack: " + data);
                            JSONObject jsonResponse = new JSONObject(data);
                            JSONObject object = jsonResponse.getJSONObject("data");
                            String message = object.getString("message");
                            listener.showMessage(connectionName, message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for parsing different type of socket events on basis of event name
     * @param event Event name
     * @param object JSONObject
     */
    void onTableEvent(String event, JSONObject object) {

        // Event names not listed fall out of the switch and are ignored. Each case catches its own
        // exceptions, so one bad payload does not stop later updates.
        switch (event) {

            case "reset": {
                try {

                    if (listener != null) {
                        // seats maps seat keys to seat objects; every ResetSeat is collected in
                        // key order for the final onReset call.
                        JSONObject data = object.getJSONObject("seats");
                        Iterator<String> keys = data.keys();
                        List<ResetSeat> resetSeats = new ArrayList<>();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            ResetSeat resetSeat = LoganSquare.parse(data.getJSONObject(key).toString(), ResetSeat.class);
                            resetSeats.add(resetSeat);

                            // For the viewer's own seat, matched by seat id, a status containing
                            // SITOUT shows the sit-out control and any other non-blank status
                            // hides it; a blank status changes nothing.
                            if (resetSeat != null && StringUtils.isNotBlank(resetSeat.getSeatStatus())
                                    && resetSeat.getSeatStatus().contains("SITOUT")
                                    && resetSeat.getSeatId() == currentUserSeatId) {
                                listener.showSitOut(connectionName);
                            } else if (StringUtils.isNotBlank(resetSeat.getSeatStatus())
                                    && !resetSeat.getSeatStatus().contains("SITOUT")
                                    && resetSeat.getSeatId() == currentUserSeatId) {
                                LogHelper.log(logTag, "hiding sit out at reset");
                                listener.hideSitOut(connectionName);
                            }

                            // In tournaments every other seat reports its sit-out state with the
                            // seat number taken from the key, e.g. key "4" with a SITOUT status
                            // gives onSeatSitOut(name, 4, true).
                            if(isTournament && resetSeat != null && resetSeat.getSeatId() != currentUserSeatId) {
                                if (StringUtils.isNotBlank(resetSeat.getSeatStatus()) && resetSeat.getSeatStatus().contains("SITOUT")) {
                                    listener.onSeatSitOut(connectionName, Integer.parseInt(key), true);
                                } else {
                                    listener.onSeatSitOut(connectionName, Integer.parseInt(key), false);
                                }
                            }
                        }
                        // Blinking stops once, after all seats are handled and before onReset.
                        BlinkObserver.getInstance().stopBlinking(connectionId);
                        listener.onReset(connectionName, resetSeats);


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "seatStatus": {

                try {

                    if (listener != null) {
                        // The same keyed seats object as reset, but only its first entry is used.
                        JSONObject data = object.getJSONObject("seats");
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            SeatsData seatsData = LoganSquare.parse(data.getJSONObject(key).toString(), SeatsData.class);
                            // The seat id comes from the key, since the seat object is parsed
                            // without it.
                            seatsData.setSeatId(Integer.parseInt(key));

                            LogHelper.log(logTag, "seatStatus, seatsData.getUserName(): " + seatsData.getUserName()
                                    + ", seatsData.getSeatId(): " + seatsData.getSeatId() + ", mCurrentUserSeatId: "+ currentUserSeatId);

                            // A blank user name marks the seat as empty; any other name fills it.
                            if (StringUtils.isBlank(seatsData.getUserName())) {
                                LogHelper.log(logTag, "seatStatus, emptySeat called seatsData.getUserName(): " + seatsData.getUserName()
                                        + ", seatsData.getSeatId(): " + seatsData.getSeatId());
                                listener.emptySeat(connectionName, seatsData);
                            } else {
                                LogHelper.log(logTag, "seatStatus, fillSeat called seatsData.getUserName(): " + seatsData.getUserName()
                                        + ", seatsData.getSeatId(): " + seatsData.getSeatId());
                                listener.fillSeat(connectionName, seatsData);
                            }
                            // The viewer's own seat is matched here by user id: a SITOUT status
                            // shows the sit-out control and stops blinking, any other non-blank
                            // status hides it.
                            if (seatsData != null
                                    && StringUtils.isNotBlank(seatsData.getSeatStatus())
                                    && seatsData.getUserId().contentEquals(currentUserId) ) {
                                if (seatsData.getSeatStatus().contains("SITOUT")) {
                                    LogHelper.log(logTag, "showing sitout at seat status");
                                    listener.showSitOut(connectionName);
                                    BlinkObserver.getInstance().stopBlinking(connectionId);
                                } else {
                                    LogHelper.log(logTag, "hiding sit out at seat status");
                                    listener.hideSitOut(connectionName);
                                }
                            }

                            // Tournament seats other than the viewer's report their sit-out state
                            // just as in reset.
                            if(isTournament && seatsData != null && seatsData.getSeatId() != currentUserSeatId) {
                                if (StringUtils.isNotBlank(seatsData.getSeatStatus()) && seatsData.getSeatStatus().contains("SITOUT")) {
                                    listener.onSeatSitOut(connectionName, Integer.parseInt(key), true);
                                } else {
                                    listener.onSeatSitOut(connectionName, Integer.parseInt(key), false);
                                }
                            }

                            // Only the first seat in the event is handled
                            break;
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case "fullTableView": {
                try {

                    if (listener != null) {
                        DebugLog.write(logTag, " full table view : table : " + connectionName + " json " + object + " mTableID: " + tableId);
                        // Raises JSONException when seatsData or boardData is missing or a seat
                        // key is absent, which ends this whole case in the catch.
                        ZeroTable zeroTable = parseTable(object);
                        Seed seed = zeroTable.getSeed();
                        // Marks the seed with this socket's type before it reaches any listener.
                        seed.setTournament(isTournament);
                        // A null or different seed id switches tableId, the Manager's options,
                        // connectionName and logTag to the new id before any other callback of
                        // this case runs.
                        if(tableId == null || !tableId.equals(zeroTable.getSeed().getId())) {
                            DebugLog.write(logTag, "onConnectionUpgraded" + " fullTableView" +
                                    " : table id changed : " + connectionName + " mTableID: " + tableId +
                                    " zeroTable.getSeed().getNa(): " + zeroTable.getSeed().getId());
                            String prevTableId = tableId;
                            tableId = zeroTable.getSeed().getId();
                            // Change connectionName with udpated tableid
                            Field f = io.socket.client.Manager.class.getDeclaredField("opts");
                            f.setAccessible(true);
                            try {
                                io.socket.client.Manager.Options options = new io.socket.client.Manager.Options();
                                options.reconnection = true;
                                options.transports = new String[]{"websocket"};
                                if(isTournament) {
                                    // The tournament path uses the unsuffixed tournament name, as
                                    // in the constructor.
                                    options.path = "/gs/mtt/" + tournamentId + "/socket.io/";
                                    // mode is fixed to play here, while the constructor used its
                                    // mode argument.
                                    options.query = "table_id=" + tableId + "&mode=play&angutha=" + AppPreferences.getInstance().getAuthToken();
                                }
                                else {
                                    options.path = "/gs/ct/" + tableId + "/socket.io/";
                                    options.query = "angutha=" + AppPreferences.getInstance().getAuthToken();
                                }
                                DebugLog.write(logTag, "changed options query");
                                // socket.io() returns the Manager behind this socket; with
                                // forceNew it serves this socket alone.
                                f.set(socket.io(), options);
                                DebugLog.write(logTag,"onConnectionUpgraded" + " fullTableView" +
                                        " : query changed");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isTournament) {
                                // Rebuilt from the bare tournament name, e.g. T_7 becomes T_9 when
                                // the table changes from 7 to 9; cash tables keep their name.
                                connectionName = tournamentId + "_" + tableId;
                            }
                            logTag = TableSocket.class.getSimpleName() + ":" + "updated: "+hashCode()+": "+ connectionName.toUpperCase();
                            // The listener gets the old and new table ids plus the tournament
                            // name.
                            if (listener != null)
                                listener.onTableIdChanged(prevTableId, tableId, tournamentId);
                        }
                        // The full view reaches the listener before the finer callbacks below,
                        // which then fill in seats, cards, pots and turn.
                        listener.onFullTableView(connectionName, zeroTable);
                        BlinkObserver.getInstance().stopBlinking(connectionName.toLowerCase());

                        // The viewer's seat and user id are stored before the turn check below,
                        // which compares against them.
                        CurrentUser currentUser = zeroTable.getCurrentUser();
                        if (currentUser != null) {
                            currentUserSeatId = currentUser.getSeatId();
                            currentUserId = currentUser.getUserId();
                            DebugLog.write(logTag, "fullTableView setCurrentUserSeatId : mCurrentUserSeatId: " + currentUserSeatId);
                            listener.setCurrentUserSeatId(connectionName, currentUserSeatId);
                        }
                        DebugLog.write(logTag, "fullTableView : postBB : " + (currentUser != null ? currentUser.getPostBB() : null));
                        // postBB is passed on only when the view carries it, with true as the last
                        // argument, whereas the iAmBack ack passes false for both flags.
                        if (currentUser != null && currentUser.getPostBB() != null)
                            listener.onPostBB(connectionName, currentUser.getPostBB(), true);

                        List<SeatsData> seatsData = zeroTable.getSeatsData();
                        listener.onSeatsData(connectionName, seatsData);

                        BoardData boardData1 = zeroTable.getBoardData();

                        // Cards are forwarded only when the card string is non-blank, so a view
                        // with no cards sends nothing.
                        Cards communityCards = boardData1.getCommunityCards();
                        if (communityCards != null && StringUtils.isNotBlank(communityCards.getCards())) {
                            listener.onCommunityCards(connectionName, communityCards);
                        }

                        Cards ritcommunityCards = boardData1.getRitCommunityCards();
                        if (ritcommunityCards != null && StringUtils.isNotBlank(ritcommunityCards.getCards())) {
                            // The last argument is true for cards from a full view; the
                            // ritCommunityCards event passes false.
                            listener.onRitCommunityCards(connectionName, ritcommunityCards, true);
                        }

                        PotData potData = boardData1.getPotData();
                        // A total pot of 0 or less is not forwarded.
                        if (potData != null && potData.getTotalPot() > 0.0f) {
                            listener.onPotData(connectionName, potData);
                        }


                        if(boardData1 != null) {
                            // Only dealer positions above -1 are reported.
                            if (boardData1.getDealerPos() > -1) {
                                listener.onDealerPosition(connectionName, boardData1.getDealerPos());
                            }
                        }

                        String bestHand = boardData1.getBestHandView();
                        // A null best hand is skipped; otherwise it goes along with the board's
                        // cards.
                        if (bestHand != null)
                            listener.onHandStrength(connectionName, bestHand, boardData1.getCards());

                        CurrentTurn currentTurn = boardData1.getCurrentTurn();
                        if (currentTurn != null) {
                            // Only the viewer's own turn reaches onCurrentTurn and starts
                            // blinking; any other seat's turn stops it.
                            if(currentTurn.getSeatId() == currentUserSeatId) {
                                listener.onCurrentTurn(connectionName, currentTurn);
                                BlinkObserver.getInstance().startBlinking(connectionId);
                            } else {
                                BlinkObserver.getInstance().stopBlinking(connectionId);
                            }
                            // A turn timer built from the whole board data is sent whenever a seat
                            // of 0 or above holds the turn and a timer type is set, whoever's turn
                            // it is.
                            if (currentTurn.getSeatId() >= 0 && StringUtils.isNotBlank(currentTurn.getTimerType())) {
                                TurnTimer turnTimer = new TurnTimer();
                                turnTimer.setBoardData(boardData1);
                                listener.onTurnTimer(connectionName, turnTimer);
                            }
                        }

                        PrePlayView prePlayView = boardData1.getPrePlayView();
                        // A pre-play view means it is not the viewer's turn to act, so blinking
                        // stops.
                        if (prePlayView != null) {
                            listener.onPrePlayView(connectionName, prePlayView);
                            BlinkObserver.getInstance().stopBlinking(connectionId);
                        }

                        if (boardData1 != null) {
                            PotOfGold pogData = boardData1.getPotOfGold();
                            if (pogData != null) {
                                listener.onPotOfGold(connectionName, pogData);
                                // The winner list, filled by parseTable from the raw winner map,
                                // triggers a separate winner callback only when it is non-empty.
                                if (pogData.getWinner() != null && pogData.getWinner().size() > 0) {
                                    listener.onPotOfGoldWinner(connectionName, pogData);
                                }
                            }
                        }

                        // Show the seat already reserved by the current user
                        if(zeroTable != null && zeroTable.getSeatsData() != null && currentUser != null) {
                            LogHelper.log(logTag, "fullTableView, emitReserveSeat, currentUser.getUserId() = " + currentUser.getUserId());
                            for (int i = 0; i < zeroTable.getSeatsData().size(); i++) {
                                SeatsData seatsData2 = zeroTable.getSeatsData().get(i);
                                // Stops at the first reserved seat held by the viewer; seats the
                                // viewer holds without a reservation are passed over.
                                if (seatsData2.getUserId().contentEquals(currentUser.getUserId())) {
                                    if (seatsData2.isReserve()) {
                                        LogHelper.log(logTag, "fullTableView, emitReserveSeat, seatsData.getUserId() = " + seatsData2.getUserId());
                                        if (listener != null) {
                                            listener.showReservedSeat(connectionName, seatsData2.getSeatId(), true);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "communityCards": {

                try {

                    if (listener != null) {
                        // The event body wraps board data, and only its community cards are
                        // forwarded.
                        CommunityCards cards = LoganSquare.parse(object.toString(), CommunityCards.class);
                        listener.onCommunityCards(connectionName, cards.getBoardData().getCommunityCards());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case "ritCommunityCards": {

                try {

                    if (listener != null) {
                        CommunityCards cards = LoganSquare.parse(object.toString(), CommunityCards.class);
                        // false marks these run-it-twice cards as coming from the live event
                        // rather than a full view.
                        listener.onRitCommunityCards(connectionName, cards.getBoardData().getRitCommunityCards(), false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case "holeCards": {

                try {

                    if (listener != null) {
                        // All seats in the event are forwarded together in key order, each with
                        // its id taken from the key.
                        JSONObject data = object.getJSONObject("seats");
                        Iterator<String> keys = data.keys();
                        List<SeatsData> seatsDataList = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            SeatsData seatsData = LoganSquare.parse(data.getJSONObject(key).toString(), SeatsData.class);
                            seatsData.setSeatId(Integer.parseInt(key));
                            seatsDataList.add(seatsData);
                        }
                        listener.onHoleCards(connectionName, seatsDataList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case "handStrength": {

                try {

                    if (listener != null) {
                        // The best-hand view and the cards both come from the nested boardData
                        // object.
                        BoardData cards = LoganSquare.parse(object.getJSONObject("boardData").toString(), BoardData.class);
                        listener.onHandStrength(connectionName, cards.getBestHandView(), cards.getCards());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "turnTimer": {

                try {

                    if (listener != null) {
                        // The whole event body maps onto TurnTimer.
                        TurnTimer turnTimer = LoganSquare.parse(object.toString(), TurnTimer.class);
                        listener.onTurnTimer(connectionName, turnTimer);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case "potOfGold": {

                try {

                    // Parsed even with no listener set; a missing pogData object throws and is
                    // only printed.
                    PotOfGold pog = LoganSquare.parse(object.getJSONObject("pogData").toString(), PotOfGold.class);
                    if (pog != null && listener != null) {
                        listener.onPotOfGold(connectionName, pog);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "potOfGoldWinner": {

                try {

                    // pogShow is set only when at least one winner exists, and pogAmount ends as
                    // the last winner's amount, e.g. winners of 10 and 5 leave 5.
                    JSONArray array = object.getJSONArray("pogWinner");
                    PotOfGold pog = new PotOfGold();
                    if (array != null && listener != null) {
                        ArrayList<POGWinner> pogWinner = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            POGWinner winner = LoganSquare.parse(array.getJSONObject(i).toString(), POGWinner.class);
                            pogWinner.add(winner);
                            pog.setPogShow(true);
                            pog.setPogAmount(winner.getAmount());
                        }
                        pog.setWinner(pogWinner);
                        listener.onPotOfGoldWinner(connectionName, pog);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "showdown": {

                try {

                    if (listener != null) {
                        // Every seat in the event is forwarded with its id taken from the key.
                        JSONObject data = object.getJSONObject("seats");
                        Iterator<String> keys = data.keys();
                        List<SeatsData> seatsData = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            SeatsData data1 = LoganSquare.parse(data.getJSONObject(key).toString(), SeatsData.class);
                            data1.setSeatId(Integer.parseInt(key));

                            seatsData.add(data1);
                        }
                        listener.onShowdown(connectionName, seatsData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "displayBets": {

                try {

                    if (listener != null) {
                        // The top-level parse fills the bet data; the seat list is then rebuilt
                        // from the seats object, each seat with its id from the key, and set onto
                        // it.
                        DisplayBets displayBets = LoganSquare.parse(object.toString(), DisplayBets.class);
                        JSONObject data = object.getJSONObject("seats");
                        Iterator<String> keys = data.keys();
                        List<SeatsData> seatsData = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            SeatsData data1 = LoganSquare.parse(data.getJSONObject(key).toString(), SeatsData.class);
                            data1.setSeatId(Integer.parseInt(key));

                            seatsData.add(data1);
                        }
                        displayBets.setSeats(seatsData);
                        listener.onDisplayBets(connectionName, displayBets);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "assignDealer": {

                try {

                    if (listener != null) {
                        // Same pattern as displayBets: the event parses into AssignDealer, whose
                        // seats are replaced by the keyed list built here.
                        AssignDealer assignDealer = LoganSquare.parse(object.toString(), AssignDealer.class);
                        JSONObject data = object.getJSONObject("seats");
                        Iterator<String> keys = data.keys();
                        List<SeatsData> seatsData = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            SeatsData data1 = LoganSquare.parse(data.getJSONObject(key).toString(), SeatsData.class);
                            data1.setSeatId(Integer.parseInt(key));

                            seatsData.add(data1);
                        }
                        assignDealer.setSeats(seatsData);
                        listener.onAssignDealer(connectionName, assignDealer);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "adjustPots": {

                try {

                    if (listener != null) {
                        // PotSeat entries are built without the key's seat id, unlike the seat
                        // lists above; the empty catch drops a failed update without printing it.
                        AdjustPots adjustPots = LoganSquare.parse(object.toString(), AdjustPots.class);
                        JSONObject data = object.getJSONObject("seats");

                        List<PotSeat> potSeats = new ArrayList<>();

                        Iterator temp = data.keys();
                        while (temp.hasNext()) {
                            String key = (String) temp.next();

                            PotSeat potSeat = LoganSquare.parse(data.getJSONObject(key).toString(), PotSeat.class);
                            potSeats.add(potSeat);
                        }

                        adjustPots.setSeats(potSeats);
                        listener.onAdjustPots(connectionName, adjustPots);
                    }

                } catch (Exception e) {
                }
                break;
            }

            case "reserveSeat": {

                try {

                    if (listener != null) {
                        // The reserve flag and seat id come from the nested data object.
                        JSONObject data = object.getJSONObject("data");
                        boolean reserve = data.getBoolean("reserve");
                        int seatId = data.getInt("seatId");
                        DebugLog.write(logTag, "reserveSeat called, mConnectionName: " + connectionName
                                        +", reserve: " + reserve
                                        +", seatId: "+ seatId);
                        listener.onReserveSeat(connectionName, reserve, seatId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case "playOptions": {

                try {

                    if (listener != null) {
                        JSONObject boardData = object.getJSONObject("boardData");
                        // Blinking starts for any playOptions event; the turn's seat id is only
                        // logged, not compared with the viewer's seat.
                        CurrentTurn currentTurn = LoganSquare.parse(boardData.getJSONObject("currentTurn").toString(), CurrentTurn.class);
                        LogHelper.log(logTag, "playOptions event, currentTurn.getSeatId(): "+currentTurn.getSeatId());
                        listener.onCurrentTurn(connectionName, currentTurn);
                        BlinkObserver.getInstance().startBlinking(connectionId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "prePlayOptions": {

                try {

                    if (listener != null) {
                        // Only the pre-play view of the parsed board data is forwarded, and
                        // blinking stops.
                        BoardData prePlayOptions = LoganSquare.parse(object.getJSONObject("boardData").toString(), BoardData.class);
                        listener.onPrePlayView(connectionName, prePlayOptions.getPrePlayView());
                        BlinkObserver.getInstance().stopBlinking(connectionId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }

    }

    /**
     * Responsible for parsing Opm events into POJO class entity
     * @param action Action
     * @param object JSONObject
     */
    void onOpmEvent(String action, JSONObject object) {
        // Any opm event, even an unknown action, stops blinking first, keyed by the lowercased
        // connectionName.
        BlinkObserver.getInstance().stopBlinking(connectionName.toLowerCase());
        switch (action) {
            // bet, call, raise and allin all reach onPlayerBet with the same OpmData. Only
            // IOException is caught in these cases, so other failures reach the catch in the opm
            // handler.
            case "bet":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerBet(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "call":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerBet(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "raise":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerBet(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "allin":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerBet(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // check, fold and muck each have their own listener method.
            case "check":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerCheck(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "fold":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerFold(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // Actions not listed do nothing beyond the blink stop above.
            case "muck":

                try {

                    OpmData ob1 = LoganSquare.parse(object.toString(), OpmData.class);
                    listener.onPlayerMuck(connectionName, ob1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * Responsible for connecting to all the MTT/CT socket events
     */
    public void connect() {
        // Handlers are attached and then the socket connects, in that order.
        initSocketEvents();
    }

    /**
     * Responsible for responding to user's selection of Pre-Show Down events
     * @param option Option selected by user. Can be Show or Muck
     */
    public void emitPreShowDownSettings(String option) {
        try {

            // muck sets forcedMuck and show sets showHoleCards; any other option still sends an
            // empty tableSettings object. The ack is only logged.
            if (socket != null) {
                JSONObject object = new JSONObject();
                if(option.equals("muck")) {
                    object.put("forcedMuck", true);
                } else if(option.equals("show")) {
                    object.put("showHoleCards", true);
                }
                socket.emit("tableSettings", object, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        LogHelper.log(logTag, " !!Pre Show Down Settings response received !! ");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects the socket; a manual disconnect, so socket.io does not reconnect it
     */
    public void disconnectSocket() {
        // Unlike closeSocket, no connected check or reconnect happens before this.
        socket.disconnect();
    }

    /**
     * Responsible for sending iambackevent
     */
    public void emitIAmBack() {

        try {

            // A pending iAmBack blocks further sends until its ack clears the flag.
            if (iAmBackPending) {
                DebugLog.write(logTag, "reBuy request in progress , return from emitIamBack");
                return;
            }
            if (socket != null) {
                // The flag is set only when an emit actually happens, so a missing socket leaves
                // it clear.
                iAmBackPending = true;
                socket.emit("iAmBack", new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        try {

                            // Cleared before parsing, so a malformed reply still lets the next
                            // iAmBack through.
                            iAmBackPending = false;
                            String response = args[0].toString();
                            LogHelper.log(logTag, "emitIAmBack Ack: " + response);
                            if (listener != null) {
                                JSONObject jsonResponse = new JSONObject(response);
                                String type = jsonResponse.getString("status");
                                // On success a plain string message hides the sit-out control, and
                                // a message containing postBB also tells the listener through
                                // onPostBB with both flags false.
                                if (type.contentEquals("success")) {
                                    JSONObject data = jsonResponse.getJSONObject("data");
                                    Object message = data.get("message");

                                    if (message instanceof String) {
                                        listener.hideSitOut(connectionName);
                                        if (data.getString("message").contains("postBB")) {
                                            listener.onPostBB(connectionName, false, false);
                                        }
                                    } else if (message instanceof JSONObject) {
                                        JSONObject json = data.getJSONObject("message");
                                        if (json != null && json.keys().hasNext()) {
                                            float min = (float) json.getDouble("min");
                                            float max = (float) json.getDouble("max");
                                            float balance = (float) json.getDouble("balance");
                                            int duration = json.getInt("timer");
                                            int seatId = data.getInt("seatId");
                                            // antiBankTime is optional and stays 0 when absent.
                                            int antibanktime = 0;
                                            if(json.has("antiBankTime"))
                                                antibanktime = json.getInt("antiBankTime");

                                            if (listener != null) {
                                                listener.showTopUp(connectionName, min, max, seatId, duration, balance, antibanktime);
                                            }
                                        }
                                    }

                                } else if (type.contentEquals("error")) {
                                    // An error status shows its data.message; any other status
                                    // does nothing.
                                    if (listener != null) {
                                        JSONObject data = jsonResponse.getJSONObject("data");
                                        String message = data.getString("message");
                                        listener.showMessage(connectionName, message);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for sending run-it-twice request
     */
    public void emitPlayerRunItTwice() {
        try {
            if (socket != null) {
                LogHelper.log(logTag, " emitPlayerRunItTwice ");
                // Sends an empty payload; the ack is only logged.
                JSONObject object = new JSONObject();
                socket.emit("playerRunItTwice", object, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {
                        LogHelper.log(logTag, " !! emitPlayerRunItTwice Ack: received !! ");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for sending Add-Ons from MTT
     * @param tableId Table ID
     * @param isAddOn Whether to go for addon or not
     */
    public void emitAddOn(String tableId, boolean isAddOn) {

        try {

            if (socket != null) {

                JSONObject data = new JSONObject();
                // Only the isAddOn flag is sent; the ack's data.message is shown under
                // connectionName.
                data.put("isAddOn", isAddOn);

                socket.emit("mttAddOn", data, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        try {

                            String response = args[0].toString();
                            LogHelper.log(logTag, "emitMttAddon Ack: " + response);
                            JSONObject jsonResponse = new JSONObject(response);
                            JSONObject object = jsonResponse.getJSONObject("data");
                            String message = object.getString("message");
                            listener.showMessage(connectionName, message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for sending MTT Rebuy and Threbuy
     * @param tableId Table ID
     * @param isRebuy Whether to go for Rebuy or not
     * @param isThReBuy Whether to go for Threbuy or not
     */
    public void emitReBuy(String tableId, boolean isRebuy, boolean isThReBuy) {

        try {

            if (socket != null) {

                JSONObject data = new JSONObject();
                // Both the key and the event name follow isThReBuy while the value is isRebuy,
                // e.g. isThReBuy true and isRebuy false emits mttThReBuy with {"isThReBuy":
                // false}.
                data.put((isThReBuy) ? "isThReBuy" : "isReBuy", isRebuy);

                // These event names are the same ones initSocketEvents listens to for incoming
                // rebuy offers.
                socket.emit((isThReBuy) ? "mttThReBuy" : "mttReBuy", data, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        try {

                            String response = args[0].toString();
                            LogHelper.log(logTag, "emitMttRebuy Ack: " + response);
                            JSONObject jsonResponse = new JSONObject(response);
                            JSONObject object = jsonResponse.getJSONObject("data");
                            String message = object.getString("message");
                            listener.showMessage(connectionName, message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Responsible for sending Post-BB event
     * @param value Whether to go for Post-BB or not
     */
    public void emitPostBB(boolean value) {
        try {

            if (socket != null) {
                LogHelper.log(logTag, " sending postBB value : " + value);
                JSONObject object = new JSONObject();
                // Uses the same tableSettings event as the pre-show-down and flag methods, with
                // only autoPostBB set.
                object.put("autoPostBB", value);
                socket.emit("tableSettings", object, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        LogHelper.log(logTag, " !! emitPostBB Ack: received !! ");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFlagsChanged(boolean auto_muck, boolean auto_postBB) {
        try {

            if (socket != null) {

                // Both flags go in one tableSettings message; the ack is only logged.
                JSONObject object = new JSONObject();
                object.put("autoMuck", auto_muck);
                object.put("autoPostBB", auto_postBB);

                LogHelper.log(logTag, " emitSettings ");
                socket.emit("tableSettings", object, new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        LogHelper.log(logTag, " !! emitSettings Ack: Settings response received !! ");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sending events in case socket is needed to be closed
     */
    public void closeSocket() {

        // Does nothing when the socket was never built.
        if (socket != null) {
            LogHelper.log(logTag, "closeSocket started: "+connectionName);

            if(socket.connected()) {
                LogHelper.log(logTag, "Condition 1: socket disconnecting " + connectionName + " socket status : " + socket.connected());
            } else {
                LogHelper.log(logTag, "Condition 2: socket disconnecting " + connectionName + " socket status : " + socket.connected());
                // A disconnected cash-table socket is connected again just before close(); a
                // tournament socket is closed as it is.
                if(!isTournament) {
                    socket.connect();
                }
            }

            // close() is reached on both paths, connected or not.
            socket.close();
            LogHelper.log(logTag, "closeSocket finished: "+connectionName);
        }
    }

    /**
     * Requests the stats of the table
     * @param tableId Table ID
     */
    public void emitGetTableStat(String tableId) {

        try {

            if (socket != null) {
                // The ack carries a JSON array of stack objects; each is parsed into a TableStack,
                // null results are skipped, and the list goes to onTableStats under
                // connectionName.
                socket.emit("getStat", new io.socket.client.Ack() {
                    @Override
                    public void call(Object... args) {

                        try {

                            String data = args[0].toString();
                            JSONArray jsonResponse = new JSONArray(data);
                            LogHelper.log(logTag, "emitGetTableStat Ack: " + jsonResponse.toString());
                            if (listener != null) {
                                TableStats tableStats = new TableStats();
                                ArrayList<TableStack> stacks = new ArrayList<>();
                                for (int i = 0; i < jsonResponse.length(); i++) {
                                    TableStack stack = LoganSquare.parse(jsonResponse.getJSONObject(i).toString(), TableStack.class);
                                    if (stack != null) {
                                        stacks.add(stack);
                                    }
                                }

                                tableStats.setStacks(stacks);
                                listener.onTableStats(connectionName, tableStats);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
