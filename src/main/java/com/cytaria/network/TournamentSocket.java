/*
 * Keeps one socket.io connection to a single tournament's lobby and turns its traffic into calls
 * on a TournamentListener. The constructor builds the URL, path and query, registers every event
 * handler and then connects. Each connect or reconnect triggers four request methods. Each one
 * emits a command on the "event" channel and handles the reply in its ack callback. Server-pushed
 * "state" and "player_state" events also reach the listener. The socket and listener fields are
 * shared by all callbacks, and each public method after the constructor returns quietly when the
 * socket was never created.
 */
package com.cytaria.network;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.TournamentGameStateBlindLevelEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TournamentSocket {

    /**
     * Replaced in the constructor by the class name plus this instance's hash code, so log lines
     * from separate sockets can be told apart.
     */
    private String TAG = TournamentSocket.class.getSimpleName();
    /**
     * May be null; every callback checks it before use, so events that arrive without a listener
     * are only logged.
     */
    TournamentListener listener;
    /**
     * Stays null when the constructor throws before IO.socket returns, and every method tests for
     * that.
     */
    io.socket.client.Socket socket;

    /**
     * Any exception during setup is printed and swallowed, so a failed construction still yields
     * an object, only without a socket.
     */
    public TournamentSocket(String tourneyId, String socketUrl, String token, TournamentListener tournamentListener) {
        try {
            TAG = TournamentSocket.class.getSimpleName() + " : " + this.hashCode();
            LogHelper.log(TAG, "TournamentSocket constructor, id: " + tourneyId);
            this.listener = tournamentListener;
            // drop the last character of the base URL
            StringBuilder builder = new StringBuilder(socketUrl);
            // Removes whatever the last character is, without checking it. An empty socketUrl
            // makes this deleteCharAt(-1), which throws into the catch below and leaves socket
            // null.
            builder.deleteCharAt(builder.length() - 1);
            socketUrl = builder.toString();
            io.socket.client.IO.Options opts = new io.socket.client.IO.Options();
            // Lets the client retry on its own; the reconnect handler below fetches everything
            // again once a retry succeeds.
            opts.reconnection = true;
            // The tournament id goes into the socket.io path rather than the URL, e.g. id 42 gives
            // /gs/mtt/42/socket.io/.
            opts.path = "/gs/mtt/" + tourneyId + "/socket.io/";
            // The token is concatenated as is, so a null token becomes the text null in the query.
            opts.query = "angutha=" + token + "&mode=lobby";
            socket = io.socket.client.IO.socket(socketUrl, opts);
            // Handlers must exist before connecting; registerListeners ends by calling connect, so
            // construction also opens the connection.
            registerListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerListeners() {
        if (socket == null) {
            return;
        }
        // Each successful connect tells the listener first, then fires four requests. Their
        // replies arrive later and separately through ack callbacks, and the code imposes no order
        // on them.
        socket.on("connect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket connected");
                if (listener != null) {
                    listener.onConnected();
                }
                requestState();
                requestBlindStructure();
                requestAbout();
                requestPlayerState();
            }
        }).on("reconnect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket reconnected");
                if (listener != null) {
                    listener.onConnected();
                }
                // Same four requests as on connect, so state missed while disconnected is fetched
                // again.
                requestState();
                requestBlindStructure();
                requestAbout();
                requestPlayerState();
            }
        }).on("disconnect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket disconnected");
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }).on("reconnecting", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket reconnecting");
                if (listener != null) {
                    listener.onReconnecting();
                }
            }
        }).on("reconnect_failed", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Only logged; the listener gets no callback when the client gives up
                // reconnecting.
                LogHelper.log(TAG, "tournament1 socket reconnect failed");
            }
        }).on("terminate", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket terminated");
                if (listener != null) {
                    listener.onTerminated();
                }
            }
        })
        .on("state", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket state args: " + args[0].toString());
                try {
                    // Pushed state updates go to onLobbyStateUpdated, while the get_state reply
                    // goes to onLobbyReceived. A parse failure is printed and no callback is made.
                    TournamentLobbyStateEntity entity = LoganSquare
                            .parse(args[0].toString(), TournamentLobbyStateEntity.class);
                    if (listener != null) {
                        listener.onLobbyStateUpdated(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })

        .on("player_state", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogHelper.log(TAG, "tournament1 socket player state args: " + args[0].toString());
                try {
                    JSONObject data = new JSONObject(args[0].toString());
                    // getString throws when state is missing, so such a payload is printed and
                    // dropped.
                    String state = data.getString("state");
                    if (listener != null) {
                        listener.onPlayerStateChanged(state);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })

        .on("terminate", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // A second terminate handler that only logs the reason, or null when there are no
                // arguments; the earlier one is the one that notifies the listener.
                LogHelper.log(TAG, "lobby socket terminate reason : " + (args.length > 0 ? args[0] : null));
            }
        });
        // Called last so every handler is in place before the first event can arrive.
        connect();
    }

    /**
     * Errors are printed, not thrown; with a null socket this does nothing.
     */
    public void connect() {
        try {
            if (socket != null) {
                socket.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same null check and error handling as connect.
     */
    public void disconnect() {
        try {
            if (socket != null) {
                socket.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestBlindStructure() {
        if (socket == null) {
            return;
        }

        try {
            // Request shape shared by all four requests: a command name plus an empty data object,
            // sent on the event channel with an ack.
            JSONObject eventObject = new JSONObject();
            eventObject.put("command", "get_blind_structure");
            eventObject.put("data", new JSONObject());

            socket.emit("event", eventObject, new io.socket.client.Ack() {
                @Override
                public void call(Object... args) {
                    try {
                        LogHelper.log(TAG, "tournament1 socket event emit get blind structure ack args: " + args[0].toString());
                        JSONObject blindJson = new JSONObject(args[0].toString());
                        // Unlike the other replies, status is not checked here. The reply must
                        // carry a message array, or getJSONArray throws and nothing is delivered.
                        JSONArray array = blindJson.getJSONArray("message");
                        TournamentGameStateBlindsEntity entity = new TournamentGameStateBlindsEntity();
                        ArrayList<TournamentGameStateBlindLevelEntity> blindLevelEntityArrayList = new ArrayList<>();
                        // Levels keep the array's order. One bad element aborts the loop and
                        // discards the whole structure, while an empty array still yields an
                        // entity with an empty list.
                        for (int i = 0; i < array.length(); i++) {
                            TournamentGameStateBlindLevelEntity levelEntity = LoganSquare.parse(array.getJSONObject(i).toString(), TournamentGameStateBlindLevelEntity.class);
                            blindLevelEntityArrayList.add(levelEntity);
                        }
                        entity.setBlindLevels(blindLevelEntityArrayList);
                        if (listener != null) {
                            listener.onBlindStructureReceived(entity);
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

    /**
     * Sends {"command":"get_about","data":{}}. The reply's "message" is passed on.
     */
    public void requestAbout() {
        if (socket == null) {
            return;
        }

        try {
            JSONObject eventObject = new JSONObject();
            eventObject.put("command", "get_about");
            eventObject.put("data", new JSONObject());

            socket.emit("event", eventObject, new io.socket.client.Ack() {
                @Override
                public void call(Object... args) {
                    try {
                        LogHelper.log(TAG, "tournament2 socket event emit get about ack args: " + args[0].toString());
                        JSONObject stateObject = new JSONObject(args[0].toString());
                        // The match is by substring, not equality, so any status text containing
                        // success passes. A missing status throws and is printed.
                        String string = stateObject.getString("status");
                        if (string.contains("success")) {
                            if (listener != null) {
                                // optString does not throw when message is absent, unlike the
                                // getString and getJSONObject calls in the other replies.
                                listener.onAboutReceived(stateObject.optString("message"));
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

    public void requestState() {
        if (socket == null) {
            return;
        }
        try {
            JSONObject eventObject = new JSONObject();
            eventObject.put("command", "get_state");
            eventObject.put("data", new JSONObject());

            socket.emit("event", eventObject, new io.socket.client.Ack() {
                @Override
                public void call(final Object... args) {
                    try {
                        LogHelper.log(TAG, "tournament1 socket event emit get state ack args: " + args[0].toString());
                        JSONObject stateObject = new JSONObject(args[0].toString());
                        String string = stateObject.getString("status");
                        if (string.contains("success")) {
                            // The parsed state is wrapped in a fresh TournamentLobbyEntity with
                            // only its state set.
                            TournamentLobbyEntity state = new TournamentLobbyEntity();
                            // message must be a JSON object here; a string or missing value throws
                            // and the reply is dropped.
                            state.setState(LoganSquare.parse(stateObject.getJSONObject("message").toString(), TournamentLobbyStateEntity.class));
                            if (listener != null) {
                                listener.onLobbyReceived(state);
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

    public void requestPlayerState() {
        if (socket == null) {
            return;
        }
        try {
            JSONObject eventObject = new JSONObject();
            eventObject.put("command", "get_player_state");
            eventObject.put("data", new JSONObject());

            socket.emit("event", eventObject, new io.socket.client.Ack() {
                @Override
                public void call(final Object... args) {
                    try {
                        LogHelper.log(TAG, "tournament1 socket get_player_state event emit get state ack args: " + args[0].toString());
                        JSONObject stateObject = new JSONObject(args[0].toString());
                        String string = stateObject.getString("status");
                        if (string.contains("success")) {
                            if (listener != null) {
                                // Delivered through the same callback as pushed player_state
                                // events, so the listener sees both sources alike. message must be
                                // present or getString throws.
                                listener.onPlayerStateChanged(stateObject.getString("message"));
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
}
