/*
 * Sends the app's server requests and turns the replies into values the screens use: sign-in,
 * sign-up and OTP steps, wallet and deposit calls, hand history, player notes, tournament
 * registration and commands, lobby listings, app config and a file download with progress. Most
 * methods first build a JSON body, then hand it to a request builder chain whose response callback
 * parses the reply. The auth token is read from AppPreferences each time a body is built.
 * refreshToken and fetchAppConfig write what they receive back into AppPreferences, and
 * loadUserNoteColors writes into BagPack, so later calls and screens see those values. Callers get
 * results either from an Observable whose subscription runs on Schedulers.io() and whose values
 * arrive on the Android main thread, or through the listener interfaces declared at the end of the
 * class.
 */
package com.cytaria.network;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.helper.AppInfo;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindLevelEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.lobby.entity.TransactionsEntity;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.handreplayer.HandIDs;
import com.cytaria.network.entity.handreplayer.HandIdInfo;
import com.cytaria.network.entity.handreplayer.HandIdInfoListener;
import com.cytaria.network.entity.handreplayer.HandIdsListener;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;
import com.cytaria.network.entity.session.SessionCredentials;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;
import com.cytaria.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points for every server call the app makes. The apis endpoint takes {"x": action,
 * "pl": payload} and answers with "st" (1 means success), "d" for data and "er" for the error
 * text. The game, tournament, coordinator and lobby endpoints take {"command", "data"} and answer
 * with "status" and "message". Methods returning io.reactivex.Observable hand back a mapped result; the void
 * methods report through listeners or only log. Each request gets its own single-thread executor
 * and the IMMEDIATE setting.
 */
public class PocketApi {
    /**
     * Tag for every LogHelper call in the class. Most request chains also receive it prefixed to
     * their URL; leaveTable and downloadUpdate are the exceptions.
     */
    private static final String LOG_TAG = "g";

    /**
     * Sends the amount as credit_amount, with the stored token, under action
     * transfer_to_poker_wallet, and maps the reply to UserBalances. The int goes out as a JSON
     * number, so 500 becomes "credit_amount":500. No range check is made here: zero or a negative
     * amount is sent unchanged. The subscription runs on Schedulers.io() and observeOn hands the
     * mapped balances to the subscriber on the Android main thread, so a subscriber may update
     * views directly.
     */
    public static io.reactivex.Observable<UserBalances> transferToPokerWallet(final int pokerMoney) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            // The token is read while the body is built, not when the request runs. A refreshToken
            // reply that lands afterwards does not change a body already built, but every later
            // call picks up the new value.
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("credit_amount", pokerMoney);
            p.put("x", "transfer_to_poker_wallet");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .b("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, UserBalances>() {
                    @Override
                    public UserBalances apply(JSONObject jsonObject) {
                        UserBalances userBalances = null;
                        try {
                            LogHelper.log(LOG_TAG, "Add Poker Money data received : " + "jsonString - " + jsonObject.toString());
                            // Three outcomes reach the caller: a parsed UserBalances when "st" is
                            // 1, an entity holding only the "er" text otherwise, and an entity
                            // holding only a fixed error text when the body cannot be read or the
                            // request fails. getInt accepts "st" as a
                            // number or a numeric string, so both 1 and "1" count as success.
                            if (jsonObject.getInt("st") == 1) {
                                // LoganSquare parses text, so the "d" object is turned back into a
                                // string first. A "d" that is missing or is not an object makes
                                // getJSONObject throw. That lands in the catch below and gives the
                                // fixed error text instead of the server's "er" text.
                                userBalances = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), UserBalances.class);
                            } else {
                                userBalances = new UserBalances();
                                userBalances.setError(jsonObject.getString("er"));
                            }
                        } catch (Exception ex) {
                            userBalances = new UserBalances();
                            userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        }
                        return userBalances;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, UserBalances>() {
                    // Failures that reach the stream as errors are swapped for a value here. For
                    // them the subscriber's onNext sees an entity carrying the fixed text, and
                    // onError is not called.
                    @Override
                    public UserBalances apply(Throwable throwable) {
                        UserBalances userBalances = new UserBalances();
                        userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        return userBalances;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Asks for deposit data for the given amount and promo code under action deposit_data. The
     * body sends the token, a fixed referrer "android" and a fixed buildVariant "brandapp". Unlike
     * the other wallet calls, a request failure keeps the error object's own text when it can be
     * read, as the onErrorReturn below shows. The amount is sent as given, with no check for zero
     * or negative values.
     */
    public static io.reactivex.Observable<DepositDataEntity> requestDepositData(final int amount, final String promoCode) {

        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("amount", amount);
            // When StringUtils.isBlank reports the code blank, an empty string is sent in its
            // place. The "promo_code" key is therefore always present with a string value, and the
            // server never sees a missing key for "no promo".
            temp.put("promo_code", StringUtils.isBlank(promoCode) ? "" : promoCode);
            temp.put("referrer", "android");
            temp.put("buildVariant", "brandapp");
            p.put("x", "deposit_data");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return com.f.b_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, DepositDataEntity>() {
                    @Override
                    public DepositDataEntity apply(JSONObject jsonObject) {

                        // A refusal yields an entity holding the "er" text, and a response that
                        // cannot be read one holding a fixed error text.
                        DepositDataEntity depositDataEntity = null;
                        try {
                            LogHelper.log(LOG_TAG, "Deposit data received : " + "jsonString - " + jsonObject.toString());
                            if (jsonObject.getInt("st") == 1) {
                                depositDataEntity = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), DepositDataEntity.class);
                            } else {
                                depositDataEntity = new DepositDataEntity();
                                depositDataEntity.setError(jsonObject.getString("er"));
                            }
                        } catch (Exception ex) {
                            depositDataEntity = new DepositDataEntity();
                            depositDataEntity.setError("Internet is facing some issues, Please try again in sometime");
                        }
                        return depositDataEntity;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, DepositDataEntity>() {
                    @Override
                    public DepositDataEntity apply(Throwable throwable) {
                        // As in the other money calls, a failed request never produces null.
                        // The result always carries a message, taken from d() when the throwable
                        // is a com.b.d.a_2. Any exception while reading it keeps this default
                        // text.
                        String message = "Internet is facing some issues, Please try again in sometime";
                        if (throwable != null) {
                            try {
                                if (throwable instanceof com.b.d.a_2) {
                                    message = ((com.b.d.a_2) throwable).d();
                                }
                            } catch (Exception exc) {
                            }
                        }
                        DepositDataEntity depositDataEntity = new DepositDataEntity();
                        depositDataEntity.setError(message);
                        return depositDataEntity;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Asks the server to send the OTP again. The request depends on which flow started it, and the
     * values come from the RequestOTPResponse that requestOtp produced. The map step returns the
     * whole reply as a string whatever its "st" value, so the caller must read "st" and "er"
     * itself.
     */
    public static io.reactivex.Observable<String> resendOtp(RequestOTPResponse response, AuthMode mode) {

        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            // A null mode makes the switch throw NullPointerException. The catch only handles
            // JSONException, so that exception reaches the caller before any request is built. A
            // mode that matches neither case leaves "x" unset, while "pl" is still attached,
            // empty.
            switch (mode) {
                case SIGN_UP:
                    // signup_token
                    pl.put("signup_token", response.getSignupToken());
                    // The signup token is the one requestOtp parsed from the "signup_otp" reply,
                    // so requestOtp in SIGN_UP mode must have succeeded before this call.
                    p.put("x", "signup_resend_otp");
                    break;
                case FORGOT_PASSWORD:
                    // mobile
                    pl.put("mobile", response.getMobile());
                    // Uses the same action, otp_fp, as requestOtp's forgot-password branch.
                    // Resending therefore repeats the first request, using the mobile number that
                    // requestOtp stored through setMobile.
                    p.put("x", "otp_fp");
                    break;
            }
            p.put("pl", pl);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        // The JSONObject itself is passed here, along with a form-urlencoded content type string.
        // The wallet calls pass the "p" string instead. The OTP, password, login, logout and
        // sign-up calls all use this JSONObject form.
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p).a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) {
                        // No "st" check is made: a refusal such as {"st":0,"er":"..."} comes back
                        // as its full JSON text, just like a success.
                        String message = null;
                        if (jsonObject != null) {
                            try {
                                LogHelper.log(LOG_TAG, "resendOTP response: " + jsonObject.toString());
                                message = jsonObject.toString();
                            } catch (Exception ex) {

                            }
                        }
                        return message;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());


    }

    /**
     * Sets a new password using the fp_token held by the RequestOTPResponse from the
     * forgot-password OTP steps, under action update_pwd. The map step returns the full reply text
     * only when "st" is 1. A refusal, an unreadable reply and a request failure all leave the
     * message null, and the server's "er" text is not passed on.
     */
    public static io.reactivex.Observable<String> submitNewPassword(RequestOTPResponse response, String password) {

        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            pl.put("fp_token", response.getFpToken());
            pl.put("new_pwd", password);
            p.put("x", "update_pwd");
            p.put("pl", pl);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p).a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) {
                        String message = null;
                        if (jsonObject != null) {
                            try {
                                LogHelper.log(LOG_TAG, "submitNewPassword response: " + jsonObject.toString());
                                if (jsonObject.getInt("st") == 1) {
                                    message = jsonObject.toString();
                                }
                            } catch (Exception ex) {

                            }
                        }
                        return message;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Signs in under action login. The body sends the username as login_id, the password as pwd,
     * the isForced flag, and the same fixed referrer and buildVariant as the deposit call. Every
     * outcome becomes an AuthCredentials: with a token on success, or with error text set by the
     * map step or by onErrorReturn. The stored app token is not written here; whatever saves the
     * returned token is outside this method.
     */
    public static io.reactivex.Observable<AuthCredentials> logIn(final AuthCredentials authCredentials) {

        LogHelper.log(LOG_TAG, "logIn,  user: " + authCredentials.toString());
        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            pl.put("login_id", authCredentials.getUsername());
            pl.put("pwd", authCredentials.getPassword());
            // isForced is only sent. The credentials built on success do not copy it back.
            pl.put("is_forced", authCredentials.isForced());
            pl.put("referrer", "android");
            pl.put("buildVariant", "brandapp");
            p.put("x", "login");
            p.put("pl", pl);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p)
                .a((Object) (LOG_TAG + ServerUrls.apisUrl)).a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b().a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, AuthCredentials>() {
                    @Override
                    public AuthCredentials apply(JSONObject jsonObject) {
                        try {
                            // This RuntimeException is not a JSONException, so the catch below
                            // does not take it. It leaves the map step as a stream error, and
                            // onErrorReturn then uses its message: a null reply ends as
                            // credentials whose error is "Server Error".
                            if (jsonObject == null) {
                                throw new RuntimeException("Server Error");
                            }
                            AuthCredentials user = new AuthCredentials();
                            LogHelper.log(LOG_TAG, "login response: " + jsonObject.toString());
                            // Success builds a new AuthCredentials holding the token from d.token
                            // and the username and password the caller passed. Any other fields of
                            // the caller's object, such as isForced or an earlier error, are not
                            // carried over.
                            if (jsonObject.getInt("st") == 1) {
                                user.setToken(jsonObject.getJSONObject("d").getString("token"));
                                user.setUsername(authCredentials.getUsername());
                                user.setPassword(authCredentials.getPassword());

                                return user;
                            } else {
                                // A refusal does not build a new object: the server's "er" text is
                                // set on the caller's own instance, and that same instance is
                                // returned. A caller reusing one object across attempts therefore
                                // sees the latest error on it.
                                authCredentials.setError(jsonObject.getString("er"));
                                return authCredentials;
                            }
                        } catch (JSONException exc) {
                            // Any missing or mistyped key ends here. For example, {"st":1,"d":{}}
                            // lacks "token", so getString throws, and onErrorReturn sets the error
                            // to "Response Format Error".
                            throw new RuntimeException("Response Format Error");
                        }
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, AuthCredentials>() {
                    @Override
                    public AuthCredentials apply(Throwable throwable) {
                        AuthCredentials authCredentials = new AuthCredentials();
                        String errorMessage;
                        // A throwable with a non-blank message, such as the two RuntimeExceptions
                        // above, gives that message. A null throwable, or one without message
                        // text, falls back to the fixed text.
                        if (throwable != null && StringUtils.isNotBlank(throwable.getMessage())) {
                            errorMessage = throwable.getMessage();
                        } else {
                            errorMessage = "Internet is facing some issues, We are solving them.";
                        }

                        authCredentials.setError(errorMessage);
                        return authCredentials;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Checks a deposit by transaction id under action deposit_status and maps the reply to
     * UserBalances. The transaction id is sent as given. A null id drops the key, because
     * JSONObject.put with a null value removes the mapping.
     */
    public static io.reactivex.Observable<UserBalances> requestDepositStatus(String transactionId) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("transaction_id", transactionId);
            p.put("x", "deposit_status");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .b("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, UserBalances>() {
                    @Override
                    public UserBalances apply(JSONObject jsonObject) {
                        UserBalances userBalances = null;
                        try {
                            LogHelper.log(LOG_TAG, "Deposit Status data received : " + "jsonString - " + jsonObject.toString());
                            // Same three outcomes as transferToPokerWallet: parsed balances, an
                            // entity with only the error text, or one with a fixed error text.
                            if (jsonObject.getInt("st") == 1) {
                                userBalances = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), UserBalances.class);
                            } else {
                                userBalances = new UserBalances();
                                userBalances.setError(jsonObject.getString("er"));
                            }
                        } catch (Exception ex) {
                            userBalances = new UserBalances();
                            userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        }
                        return userBalances;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, UserBalances>() {
                    @Override
                    public UserBalances apply(Throwable throwable) {
                        UserBalances userBalances = new UserBalances();
                        userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        return userBalances;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Starts an OTP flow for a phone number: "signup_otp" for SIGN_UP, "otp_fp" for
     * FORGOT_PASSWORD. On success the parsed RequestOTPResponse carries the server's data plus the
     * phone passed in. That same object is what resendOtp, verifyOtp and submitNewPassword later
     * read their tokens and number from.
     */
    public static io.reactivex.Observable<RequestOTPResponse> requestOtp(String phone, AuthMode mode) {

        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            // The mobile number goes into the payload before the switch, so both modes send it. As
            // in resendOtp, a null mode throws NullPointerException out of this method.
            pl.put("mobile", phone);
            switch (mode) {
                case SIGN_UP:
                    p.put("x", "signup_otp");
                    break;
                case FORGOT_PASSWORD:
                    p.put("x", "otp_fp");
                    break;
            }
            p.put("pl", pl);
            LogHelper.log(LOG_TAG, "requestOTP, p: " + p.toString());
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p).a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, RequestOTPResponse>() {
                    @Override
                    public RequestOTPResponse apply(JSONObject jsonObject) {
                        RequestOTPResponse requestOTPResponse = null;
                        if (jsonObject != null) {
                            try {
                                LogHelper.log(LOG_TAG, "requestOTP response: " + jsonObject.toString());
                                if (jsonObject.getInt("st") == 1) {
                                    requestOTPResponse = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), RequestOTPResponse.class);
                                    // The phone is stored on the response here rather than taken
                                    // from the reply. resendOtp's forgot-password branch sends
                                    // this value back, so the resend targets the number the user
                                    // typed.
                                    requestOTPResponse.setMobile(phone);
                                } else {
                                    requestOTPResponse = new RequestOTPResponse();
                                    requestOTPResponse.setError(jsonObject.getString("er"));
                                }
                            } catch (Exception ex) {
                                return null;
                            }
                        }
                        return requestOTPResponse;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, RequestOTPResponse>() {
                    @Override
                    public RequestOTPResponse apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Fetches the transaction history between the from and to values, which are sent as given
     * under action transaction_history. Only a reply with "st" 1 and a readable "d" yields a list.
     * Any other reply, or any parse exception, leaves the result null.
     */
    public static io.reactivex.Observable<ArrayList<TransactionHistory>> requestTransactionHistory(String from, String to) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("from", from);
            temp.put("to", to);
            p.put("x", "transaction_history");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, ArrayList<TransactionHistory>>() {
                    @Override
                    public ArrayList<TransactionHistory> apply(JSONObject jsonObject) {
                        ArrayList<TransactionHistory> transactionHistories = null;
                        try {
                            LogHelper.log(LOG_TAG, "Transaction History received : " + "jsonString - " + jsonObject.toString());
                            if (jsonObject.getInt("st") == 1) {
                                TransactionsEntity transactionsEntity = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), TransactionsEntity.class);
                                // The transactions are copied into a new ArrayList, so changes a
                                // caller makes to the returned list do not reach the parsed
                                // entity.
                                transactionHistories = new ArrayList<>(transactionsEntity.getTransactions());
                            }
                        } catch (Exception ex) {

                        }
                        return transactionHistories;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, ArrayList<TransactionHistory>>() {
                    @Override
                    public ArrayList<TransactionHistory> apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Asks for a new token using the current one and, on success, stores it in AppPreferences.
     * Nothing is returned and no caller is told about success or failure. Only requests whose
     * bodies are built after the new token is stored will carry it.
     */
    public static void refreshToken() {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "refresh_token");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.log(LOG_TAG, "refreshToken form " + p.toString());
        // Besides "pl", the token is given to the builder under the name "angutha", as in the
        // tournament, game-table and coordinator requests.
        com.b.a_2.b(ServerUrls.apisUrl)
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(p)
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .a(new com.b.f.g() {
                    // Request errors are ignored here, so a failed refresh leaves the stored token
                    // as it was.
                    @Override
                    public void a(com.b.d.a_2 error) {
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            LogHelper.log(LOG_TAG, "refreshToken response: " + response.toString());
                            // A reply like {"st":1,"d":{"token":"x"}} replaces the stored token,
                            // and apply() writes it. A reply whose "st" is not 1 leaves the old
                            // token. A reply whose d.token is missing also leaves it, because the
                            // exception is thrown before setAuthToken runs.
                            if (response.getInt("st") == 1) {
                                String token = response.getJSONObject("d").getString("token");
                                AppPreferences.getInstance().setAuthToken(token);
                                AppPreferences.getInstance().apply();
                                LogHelper.log(LOG_TAG, "refreshToken token Changed");
                            }

                        } catch (JSONException exc) {
                            exc.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the app's version code, a fixed version name, the stored email and the token under
     * action config_call. From the reply it sets three AppPreferences values: the update URL,
     * whether an update is required, and the debug flag. Nothing is returned; other code reads
     * those preferences afterwards. A request error is only logged, so the stored values stay as
     * they were.
     */
    public static void fetchAppConfig(Context context) {

        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            int versionCode = AppInfo.getVersionCode(context);
            String userEmail = AppPreferences.getInstance().getUserEmail();
            pl.put("appVersionCode", versionCode);
            // The version code is read from the installed app through AppInfo, but the version
            // name is a fixed literal, so the two are not taken from the same source.
            pl.put("appVersionName", "46.0");
            pl.put("email", userEmail);
            pl.put("token", AppPreferences.getInstance().getAuthToken());
            pl.put("referrer", "android");
            pl.put("buildVariant", "brandapp");
            p.put("x", "config_call");
            p.put("pl", pl);
            LogHelper.log(LOG_TAG, "getConfigCall payload: " + p.toString());
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        com.b.a_2.a(ServerUrls.apisUrl)
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        LogHelper.log(LOG_TAG, "getConfigCall error: " + error.toString());
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            LogHelper.log(LOG_TAG, "getConfigCall response: " + response.toString());
                            if (response.getInt("st") == 1) {
                                JSONObject data = response.getJSONObject("d");
                                // Both "ur" and "uri" are required, even when no update is needed.
                                // A reply missing "uri" throws here, before any preference is set.
                                int isUpdateRequired = data.getInt("ur");
                                String updateUrl = data.getString("uri");

                                // Only exactly 1 turns the update on. For example,
                                // {"ur":1,"uri":"u"} stores "u" and true, while "ur" 0 or 2 stores
                                // an empty URL and false.
                                if (isUpdateRequired == 1) {
                                    AppPreferences.getInstance().setAppUpdateUrl(updateUrl);
                                    AppPreferences.getInstance().setShouldUpdateApp(true);
                                } else {
                                    AppPreferences.getInstance().setAppUpdateUrl("");
                                    AppPreferences.getInstance().setShouldUpdateApp(false);
                                }

                                // "itu" is optional. Without it the debug flag is reset to false,
                                // so a flag set by an earlier reply does not persist. A
                                // non-boolean "itu" throws, and the apply below is skipped.
                                if (data.has("itu")) {
                                    final boolean isDebug = data.getBoolean("itu");
                                    AppPreferences.getInstance().setDebug(isDebug);
                                } else {
                                    AppPreferences.getInstance().setDebug(false);
                                }

                                // apply() runs once, after all three values are set. An exception
                                // between the setters skips it, as with a non-boolean "itu".
                                AppPreferences.getInstance().apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Fetches an image URL for the lobby banner under action lobby_interstitial_banner and reports
     * it through BannerListener. The payload is empty and no token is sent. Every path checks the
     * listener for null, so passing null only sends the request and logs the reply.
     */
    public static void fetchInterstitialBanner(final BannerListener listener) {

        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            p.put("x", "lobby_interstitial_banner");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.log(LOG_TAG, "getInterstitialBanner form " + p.toString());
        com.b.a_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        // The text from error.d() is both logged and passed to onBannerError.
                        String message = error.d();
                        LogHelper.log(LOG_TAG, "getInterstitialBanner error: " + message);
                        if (listener != null) {
                            listener.onBannerError(message);
                        }
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            LogHelper.log(LOG_TAG, "getInterstitialBanner response: " + response.toString());
                            // Success needs d.image_url. If it is missing, getString throws, and
                            // the listener gets the fixed text below instead of a URL.
                            if (response.getInt("st") == 1) {
                                if (listener != null) {
                                    String url = response.getJSONObject("d").getString("image_url");
                                    listener.onImageReceived(url);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onBannerError(response.getString("er"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onBannerError("Internet is facing some issues, Please try again in sometime");
                            }
                        }
                    }
                });
    }

    /**
     * Saves a note about another player under action user_note. The SessionCredentials object is
     * used as the note holder: its session id names the player, its token holds the note text, and
     * its expiry holds the colour. tableId is not sent; it is only handed back to the listener.
     * The listener is called only on success.
     */
    public static void addPlayerUserNote(final String tableId, final SessionCredentials userNote, final UserNoteListener listener) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            // The three fields map to noted_for, note and color_hex. fetchUserNotes reads them
            // back from the "nf", "nt" and "clh" keys into the same three setters, so both methods
            // must change together.
            temp.put("noted_for", userNote.getSessionId());
            temp.put("note", userNote.getToken());
            temp.put("color_hex", userNote.getExpiry());
            p.put("x", "user_note");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.log(LOG_TAG, "addPlayerUserNote form " + p.toString());
        com.b.a_2.b(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    // Request errors are dropped, so the listener gets no callback when the note
                    // could not be saved.
                    @Override
                    public void a(com.b.d.a_2 error) {
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "addPlayerUserNote response: " + response.toString());
                        try {
                            // A reply with "st" other than 1 also produces no callback, so the
                            // caller cannot tell a refusal from a pending request.
                            if (response.getInt("st") == 1) {
                                if (listener != null) {
                                    listener.onNoteAdded(tableId, userNote.getSessionId());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the unregister_tournament_player command, with empty data, to the tournament's own
     * endpoint. The result goes to the same RegistrationListener callbacks that registerTournament
     * uses, so onRegistered receives the raw reply on success.
     */
    public static void unregisterTournament(final String gameId, final RegistrationListener listener) {
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            params.put("command", "unregister_tournament_player");
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL is tournamentUrl, then the game id, then apiPath. A null gameId becomes the text
        // "null" in the URL, because string concatenation writes nulls that way.
        com.b.a_2.b(ServerUrls.tournamentUrl + gameId + ServerUrls.apiPath)
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(params)
                .a((Object) (LOG_TAG + ServerUrls.tournamentUrl + gameId + ServerUrls.apiPath))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        if (listener != null) {
                            listener.onRegistrationFailed(error.toString());
                        }
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "unregisterTournament response: " + response.toString());
                        try {
                            // contentEquals is an exact, case-sensitive match: "success" counts,
                            // "Success" or "ok" does not. A missing "status" key throws and goes
                            // to the catch.
                            if (response.getString("status").contentEquals("success")) {
                                listener.onRegistered(response);
                            } else {
                                listener.onRegistrationFailed("Registration Unsuccessful");
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onRegistrationFailed("UnRegistration Unsuccessful");
                            }
                        }
                    }
                });
    }

    /**
     * Registers the player for a tournament with the chosen entry method, using the
     * register_tournament_player command on the same endpoint as unregisterTournament. A request
     * error gives onRegistrationFailed the error object's toString text. A reply without status
     * "success" gives the fixed text.
     */
    public static void registerTournament(final String gameId, final String mode, final RegistrationListener listener) {
        LogHelper.log(LOG_TAG, "registerTournament request, tournamentId: " + gameId + " mode: " + mode);
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // mode is sent unchanged as entry_method. A null mode drops the key from data.
            data.put("entry_method", mode);
            params.put("command", "register_tournament_player");
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        com.b.a_2
                .b(ServerUrls.tournamentUrl + gameId + ServerUrls.apiPath)
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(params)
                .a((Object) (LOG_TAG + ServerUrls.tournamentUrl + gameId + ServerUrls.apiPath))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        LogHelper.log(LOG_TAG, "registerTournament error: " + error.d());
                        if (listener != null) {
                            listener.onRegistrationFailed(error.toString());
                        }
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "registerTournament response: " + response.toString());
                        try {
                            if (response.getString("status").contentEquals("success")) {
                                listener.onRegistered(response);
                            } else {
                                listener.onRegistrationFailed("Registration Unsuccessful");
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onRegistrationFailed("Registration Unsuccessful");
                            }
                        }
                    }
                });
    }

    /**
     * Reports an app install under action app_install_track, with the vendor, click and user ids.
     * Replies and errors are only logged and nothing is returned, so callers cannot learn whether
     * the report was accepted. No token is sent.
     */
    public static void trackAppInstall(String vendorId, String userId, String clickId) {

        JSONObject body = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            // A null argument makes put remove that key, so the body omits it rather than sending
            // a JSON null.
            temp.put("vendor_id", vendorId);
            temp.put("click_id", clickId);
            temp.put("uid", userId);
            body.put("x", "app_install_track");
            body.put("pl", temp);
            LogHelper.log(LOG_TAG, "trackAppInstall request: " + temp.toString() + " : " + body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.b.a_2
                .b(ServerUrls.apisUrl)
                .a("p", body.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {

                        try {
                            LogHelper.log(LOG_TAG, "trackAppInstall error: " + (error == null ? "anError null" : error.b()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            LogHelper.log(LOG_TAG, "trackAppInstall response: " + response.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Starts a new thread that builds the download request from path, dirPath and fileName, and
     * forwards its progress and completion callbacks to the two listeners. Either listener may be
     * null; the matching events are then dropped. This is the only request here not given a
     * single-thread executor, and neither token nor log tag is attached.
     */
    public static void downloadUpdate(final String path, final String dirPath, final String fileName, final com.b.f.d completionListener, final com.b.f.e progressListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.b.a_2.a(path, dirPath, fileName)
                        .a("downloadUpdate")
                        .a(com.b.b.e.IMMEDIATE)
                        .a()
                        .a(new com.b.f.e() {
                            // The byte counts are passed through unchanged. Any percentage is left
                            // to the caller, e.g. 512000 of 2048000 bytes is 25%.
                            @Override
                            public void a(long bytesDownloaded, long totalBytes) {
                                if (progressListener != null) {
                                    progressListener.a(bytesDownloaded, totalBytes);
                                }
                            }
                        })
                        .a(new com.b.f.d() {
                            @Override
                            public void a() {
                                if (completionListener != null) {
                                    completionListener.a();
                                }
                            }

                            @Override
                            public void a(com.b.d.a_2 anError) {
                                if (completionListener != null) {
                                    completionListener.a(anError);
                                }
                            }
                        });

            }
        }).start();
    }

    /**
     * Sends any tournament command, chosen by the caller, to the tournament endpoint and turns
     * three known replies into TournamentListener callbacks. Replies to other commands, and
     * request errors, are only logged. The tag is handed back unchanged with the lobby state and
     * blind callbacks, so a caller can match replies to the command it sent.
     */
    public static void executeTournamentCommand(final String command, final String tag, final String tournamentId, final TournamentListener listener) {
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The tournament id goes both into data and into the URL path, so both must name the
            // same tournament.
            data.put("tournament_id", tournamentId);
            params.put("command", command);
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.b.a_2
                .b(ServerUrls.tournamentUrl + tournamentId + ServerUrls.apiPath)
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(params)
                .a((Object) (LOG_TAG + ServerUrls.tournamentUrl + tournamentId + ServerUrls.apiPath))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        LogHelper.log(LOG_TAG, "executeTournamentCommand error: " + error.toString());
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "executeTournamentCommand, command: " + command + " response: " + response.toString());
                        if (listener != null) {
                            try {
                                TournamentLobbyStateEntity state;
                                JSONArray array;
                                // The match on command is exact and case-sensitive. A command such
                                // as "GET_STATE" gets no callback, and neither does any reply
                                // whose parsing throws.
                                switch (command) {
                                    case "get_state":
                                        // The "message" object is parsed as the lobby state and
                                        // wrapped in a new TournamentLobbyEntity. The listener
                                        // gets only the state: no other entity fields are set
                                        // here.
                                        state = LoganSquare.parse(response.getJSONObject("message").toString(), TournamentLobbyStateEntity.class);
                                        TournamentLobbyEntity tournament = new TournamentLobbyEntity();
                                        tournament.setState(state);
                                        listener.onLobbyStateReceived(tag, tournament);
                                        break;
                                    case "get_blind_structure":
                                        array = response.getJSONArray("message");
                                        TournamentGameStateBlindsEntity blindsEntity = new TournamentGameStateBlindsEntity();
                                        ArrayList<TournamentGameStateBlindLevelEntity> blinds = new ArrayList<>();
                                        // Levels are parsed one by one in array order. For
                                        // example, a "message" of three level objects gives a list
                                        // of three in the same order. One unreadable level aborts
                                        // the loop, and onBlindsReceived is not called at all.
                                        for (int i = 0; i < array.length(); i++) {
                                            TournamentGameStateBlindLevelEntity blindLevel = LoganSquare.parse(array.getJSONObject(i).toString(), TournamentGameStateBlindLevelEntity.class);
                                            blinds.add(blindLevel);
                                        }
                                        blindsEntity.setBlindLevels(blinds);
                                        listener.onBlindsReceived(tag, blindsEntity);
                                        break;
                                    case "player_state":
                                        // The shutdown callback needs a "state" key in the reply,
                                        // but it passes the "message" string. A reply without
                                        // "state" is ignored, and one with "state" but no
                                        // "message" throws before the callback.
                                        if (response.has("state")) {
                                            final String message = response.getString("message");
                                            listener.onShutdown(message);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one hand's details under action hand_history, for either a table or a tournament. A
     * parsed HandIdInfo goes to onHandIdInfo. A request error goes to onHandId as text. A reply
     * whose "st" is not 1 produces no callback.
     */
    public static void fetchHandIdDetails(final String tableId, final String handId, boolean isTournament, final HandIdInfoListener listener) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("hid", handId);
            // The id's key depends on the flag: "tournamentId" for tournaments, "tableId"
            // otherwise. fetchActiveHandIds uses the all-lowercase keys "tournamentid" and
            // "tableid" for the same ids.
            temp.put(isTournament ? "tournamentId" : "tableId", tableId);
            p.put("x", "hand_history");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.b.a_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        if (listener != null) {
                            // The error object's toString text is what the listener receives, not
                            // error.d() as in the banner and note-colour calls.
                            listener.onHandId(error.toString());
                        }
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "getHandIdDetails response: " + response.toString());
                        if (listener != null) {
                            try {
                                // A null listener skips parsing altogether, so the reply is only
                                // logged.
                                if (response.getInt("st") == 1) {
                                    HandIdInfo handIdInfo = LoganSquare.parse(response.getJSONObject("d").toString(), HandIdInfo.class);
                                    listener.onHandIdInfo(handIdInfo);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Loads the notes written about a set of players under action user_note. This is the same
     * action addPlayerUserNote uses; the two differ in payload, because this one sends
     * for_user_list instead of a single noted_for. The notes come back through onNotesLoaded, with
     * tableId passed through unchanged.
     */
    public static void fetchUserNotes(final String tableId, final Set<String> userIds, final UserNoteListener listener) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            // The JSON array follows the set's iteration order. An empty set sends [] and still
            // makes the request.
            temp.put("for_user_list", new JSONArray(userIds));
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "user_note");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.log(LOG_TAG, "getUserNotes form " + p.toString());
        com.b.a_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        String message = error.d();
                        LogHelper.log(LOG_TAG, "getUserNotes error: " + message);
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            String jsonString = response.toString();
                            LogHelper.log(LOG_TAG, "getUserNotes response: " + jsonString);
                            // Without a listener the reply is not parsed, because the condition
                            // checks the listener before reading "d".
                            if (response.getInt("st") == 1 && listener != null) {
                                JSONArray data = response.getJSONArray("d");
                                ArrayList<SessionCredentials> userNotes = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject note = data.getJSONObject(i);
                                    SessionCredentials userNote = new SessionCredentials();
                                    // This reverses addPlayerUserNote's mapping. For example,
                                    // {"nf":"p7","nt":"tight","clh":"#FF0000"} gives session id
                                    // p7, token tight and expiry #FF0000.
                                    userNote.setSessionId(note.getString("nf"));
                                    userNote.setToken(note.getString("nt"));
                                    userNote.setExpiry(note.getString("clh"));
                                    userNotes.add(userNote);
                                }
                                // The callback comes only after every entry is read. One entry
                                // missing "nf", "nt" or "clh" throws, and the listener gets
                                // nothing, not even the entries read before it.
                                listener.onNotesLoaded(tableId, userNotes);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a command with caller-supplied data to a cash table's public endpoint and passes the
     * raw reply back through CommandListener. The command, params and tableId are also returned in
     * the callback, so one listener can serve many commands and tables.
     */
    public static void executeGsCommand(final String command, final JSONObject params, final String tableId, final CommandListener listener) {


        JSONObject body = new JSONObject();
        try {
            body.put("command", command);
            // A null params makes put drop "data", so the body then holds only "command".
            body.put("data", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This uses publicApiPath, while leaveTable posts to the same table under apiPath.
        String url = ServerUrls.cashGameUrl + tableId + ServerUrls.publicApiPath;
        LogHelper.log(LOG_TAG, "executeGSCommand, command: " + command + " url: " + url + ", params: " + body.toString());

        com.b.a_2
                .b(url)
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(body)
                .a((Object) (LOG_TAG + url))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + url + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        LogHelper.log(LOG_TAG, "executeGSCommand , command: " + command + ", data: " + String.valueOf(params) + " error: " + error.toString());
                        // A request error still calls the listener, with a null response. A null
                        // response is therefore how a caller tells a failed request from a server
                        // reply.
                        listener.onGsCommandResult(tableId, params, command, null);
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "executeGSCommand, command: " + command + ", data: " + String.valueOf(params) + " response: " + response.toString());
                        if (listener != null) {
                            try {
                                // Every reply is forwarded whatever its status, so the listener
                                // must read status itself. Exceptions thrown inside the listener
                                // are caught and printed, so they do not reach the request code.
                                listener.onGsCommandResult(tableId, params, command, response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Asks which hands are active for a table or tournament under action hand_history_active. A
     * parsed HandIDs goes to onHandIdsResult. A request error goes to onHandIdStringResult as
     * text. Both callbacks hand back the id and flag that were passed in.
     */
    public static void fetchActiveHandIds(final String tableOrTournamentId, final boolean isTournament, final HandIdsListener listener) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            if (isTournament) {
                temp.put("tournamentid", tableOrTournamentId);
            } else {
                // Table ids are lowercased before sending, e.g. "TBL_A1" becomes "tbl_a1", while
                // tournament ids go as given. toLowerCase without an argument uses the default
                // locale.
                temp.put("tableid", tableOrTournamentId.toLowerCase());
            }
            p.put("x", "hand_history_active");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.b.a_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                }).a(new com.b.f.g() {
            @Override
            public void a(com.b.d.a_2 error) {
                if (listener != null) {
                    listener.onHandIdStringResult(tableOrTournamentId, isTournament, error.toString());
                }
            }

            @Override
            public void a(JSONObject response) {
                if (listener != null) {
                    try {
                        if (response.getInt("st") == 1) {
                            // The whole reply, not "d", is parsed into HandIDs, so HandIDs sees
                            // the top-level keys. Replies whose "st" is not 1 produce no callback.
                            HandIDs handIDs = LoganSquare.parse(response.toString(), HandIDs.class);
                            listener.onHandIdsResult(tableOrTournamentId, isTournament, handIDs);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Tells the server to end the session for the stored token under action logout. The Observable
     * carries the reply's full text, or a fixed message when the request fails. The stored token
     * is only read here and not cleared, so any clearing happens elsewhere.
     */
    public static io.reactivex.Observable<String> logOut() {
        LogHelper.log(LOG_TAG, "logOut");
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "logout");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p).a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) {
                        // The reply is returned whatever its "st" value, so a subscriber must
                        // parse the text itself to see whether logout was accepted.
                        String message = jsonObject.toString();
                        if (jsonObject != null) {
                            LogHelper.log(LOG_TAG, "logOut response: " + message);
                        }
                        return message;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        // The fixed text is what a subscriber sees on failure. Comparing against
                        // it is the only way to tell a failure from a server reply.
                        return "Internet is facing some issues, We are solving them.";
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Requests a payout of the amount under action bank_payout and maps the reply to UserBalances.
     * A parsed reply, the server's "er" text or a fixed text come back the same way as in
     * transferToPokerWallet. The amount is sent as given, without checks here.
     */
    public static io.reactivex.Observable<UserBalances> withdrawMoney(int amount) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("amount", amount);
            p.put("x", "bank_payout");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .b("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, UserBalances>() {
                    @Override
                    public UserBalances apply(JSONObject jsonObject) {
                        UserBalances userBalances = null;
                        try {
                            LogHelper.log(LOG_TAG, "Withdraw Money data received : " + "jsonString - " + jsonObject.toString());
                            if (jsonObject.getInt("st") == 1) {
                                userBalances = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), UserBalances.class);
                            } else {
                                userBalances = new UserBalances();
                                userBalances.setError(jsonObject.getString("er"));
                            }
                        } catch (Exception ex) {
                            userBalances = new UserBalances();
                            userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        }
                        return userBalances;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, UserBalances>() {
                    @Override
                    public UserBalances apply(Throwable throwable) {
                        UserBalances userBalances = new UserBalances();
                        userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        return userBalances;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Checks the OTP the user entered. SIGN_UP uses verify_otp with the signup token, and
     * FORGOT_PASSWORD uses verify_otp_fp with the fp token. The raw reply JSONObject is passed on,
     * so callers must read "st", "d" and "er" themselves.
     */
    public static io.reactivex.Observable<JSONObject> verifyOtp(RequestOTPResponse response, AuthMode mode) {

        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            switch (mode) {
                case SIGN_UP:
                    // signup_token
                    pl.put("signup_token", response.getSignupToken());
                    p.put("x", "verify_otp");
                    break;
                case FORGOT_PASSWORD:
                    // fp_token
                    pl.put("fp_token", response.getFpToken());
                    p.put("x", "verify_otp_fp");
                    break;
            }
            // The OTP goes into the payload after the switch, so both modes send it. It is read
            // from the same RequestOTPResponse, so the caller must set it there first.
            pl.put("otp", response.getOtp());
            p.put("pl", pl);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        // This chain has neither map nor onErrorReturn, so a request failure reaches the
        // subscriber's onError, unlike the other Observable methods here.
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p).a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Creates the account under action add_user from the credentials, the signup token from the
     * OTP steps and the stored pb_data. On success it clears pb_data and returns the full reply
     * text. On refusal it returns "Error: " followed by the server text.
     */
    public static io.reactivex.Observable<String> signUp(AuthCredentials authCredentials) {

        JSONObject p = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            pl.put("username", authCredentials.getUsername());
            pl.put("email", authCredentials.getEmail());
            pl.put("password", authCredentials.getPassword());
            pl.put("state", authCredentials.getState());
            pl.put("referrer_code", authCredentials.getReferrerCode());
            pl.put("signup_token", authCredentials.getSignupToken());
            // pb_data comes from AppPreferences, not from the credentials. It is sent on every
            // attempt until a successful sign-up clears it.
            pl.put("pb_data", AppPreferences.getInstance().getPbData());
            pl.put("referrer", "android");
            pl.put("buildVariant", "brandapp");
            p.put("x", "add_user");
            p.put("pl", pl);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .a(p).a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a("application/x-www-form-urlencoded;charset=UTF8")
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);
                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) {
                        String message = null;
                        if (jsonObject != null) {
                            try {
                                LogHelper.log(LOG_TAG, "signUp add_user response: " + jsonObject.toString());
                                if (jsonObject.getInt("st") == 1) {
                                    // pb_data is cleared only after "st" 1. A refused or failed
                                    // attempt keeps it, so a retry sends the same data.
                                    AppPreferences.getInstance().setPbData("");
                                    AppPreferences.getInstance().apply();
                                    message = jsonObject.toString();
                                } else {
                                    // A refusal such as {"st":0,"er":"Name taken"} returns "Error:
                                    // Name taken". Callers tell refusals from success by this
                                    // prefix, since a success is raw JSON text.
                                    message = "Error: " + jsonObject.getString("er");
                                }
                            } catch (Exception ex) {
                                return null;
                            }
                        }
                        return message;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends leave_table_request, with empty data, to the cash table's endpoint. Replies and errors
     * are only logged, so the caller learns nothing of the outcome.
     */
    public static void leaveTable(final String gameId) {
        JSONObject p = new JSONObject();

        try {
            p.put("command", "leave_table_request");
            p.put("data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other table and tournament calls, the URL given to the builder right after
        // the body carries no LOG_TAG prefix.
        com.b.a_2.b(ServerUrls.cashGameUrl + gameId + ServerUrls.apiPath)
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(p)
                .a((Object) (ServerUrls.cashGameUrl + gameId + ServerUrls.apiPath))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        LogHelper.log(LOG_TAG, "leaveTable error: " + error.toString());
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "leaveTable response: " + response.toString());

                    }
                });
    }

    /**
     * Removes the note about one player under action delete_user_note. The player is identified by
     * the note's session id, as in addPlayerUserNote. tableId is only handed back to
     * onNoteDeleted.
     */
    public static void deletePlayerUserNote(final String tableId, final SessionCredentials userNote, final UserNoteListener listener) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            temp.put("noted_for", userNote.getSessionId());
            p.put("x", "delete_user_note");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.log(LOG_TAG, "deletePlayerUserNote form " + p.toString());
        com.b.a_2.b(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            LogHelper.log(LOG_TAG, "deletePlayerUserNote response: " + response.toString());
                            // The listener is called only for "st" 1. Errors, refusals and
                            // unreadable replies are all dropped silently.
                            if (response.getInt("st") == 1) {
                                if (listener != null) {
                                    listener.onNoteDeleted(tableId, userNote.getSessionId());
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }
                });
    }

    /**
     * Asks for a tournament's registration info under action tournament_registration_info and
     * reports through the RegistrationListener used by registerTournament.
     */
    public static void fetchTournamentRegistrationInfo(String gameId, final RegistrationListener listener) {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("tournament_id", gameId);
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "tournament_registration_info");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.b.a_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        LogHelper.log(LOG_TAG, "getTournamentRegistrationInfo error: " + error.d());
                        if (listener != null) {
                            // Here the listener gets error.d(), not error.toString() as in
                            // registerTournament and unregisterTournament.
                            listener.onRegistrationFailed(error.d());
                        }
                    }

                    @Override
                    public void a(JSONObject response) {
                        LogHelper.log(LOG_TAG, "getTournamentRegistrationInfo response: " + response.toString());
                        if (listener != null) {
                            // Every reply goes to onRegistered, whatever its "st" value, so the
                            // listener must check "st" itself to see whether the info was
                            // returned.
                            listener.onRegistered(response);
                        }
                    }
                });
    }

    /**
     * Loads the lobby listing with the get_listing command. Cash tables come from message.ct and
     * tournaments from message.mtt, and both go into one GameListingEntity. The token travels in
     * the URL instead of in the body.
     */
    public static io.reactivex.Observable<GameListingEntity> fetchGameListing() {

        // The token is appended as the query parameter "angutha" without encoding. It is read
        // once, when the URL is built.
        String url = ServerUrls.lobbyBaseUrl + "?angutha=" + AppPreferences.getInstance().getAuthToken();
        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            params.put("command", "get_listing");
            params.put("data", data);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return com.f.b_2.b(url).a((Object) (LOG_TAG + url))
                .a(params)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + url + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, GameListingEntity>() {
                    @Override
                    public GameListingEntity apply(JSONObject jsonObject) {
                        try {
                            GameListingEntity listingEntity = new GameListingEntity();
                            LogHelper.log(LOG_TAG, "getGameListing, json: " + jsonObject.toString());
                            // Only an exact "success" status is parsed. Any other status makes the
                            // map step return null.
                            if (jsonObject.getString("status").equals("success")) {
                                ArrayList<CashTableEntity> cashTableList = new ArrayList<>();
                                JSONArray sngArray = jsonObject.getJSONObject("message").getJSONArray("ct");
                                for (int i = 0; i < sngArray.length(); i++) {
                                    CashTableEntity cashTable = new CashTableEntity();
                                    JSONObject cash = sngArray.getJSONObject(i);
                                    // Each ct entry is read from short keys. "id" goes to title
                                    // and "nm" to subtitle, whereas fetchCashTables puts
                                    // "RoomName" into title. Any missing key throws, and no
                                    // listing is returned at all.
                                    cashTable.setTitle(cash.getString("id"));
                                    cashTable.setSubtitle(cash.getString("nm"));
                                    cashTable.setTableCode(cash.getString("gt"));
                                    // Every table from this listing gets mode "S" and is marked
                                    // private, whatever the entry holds.
                                    cashTable.setTableMode("S");
                                    cashTable.setOpen(cash.getBoolean("ia"));
                                    cashTable.setMaxPlayers(cash.getInt("se"));
                                    // The doubles are narrowed to float, so large values round.
                                    // For example, 16777217 becomes 16777216.0f.
                                    cashTable.setMaxBuyIn((float) cash.getDouble("yb"));
                                    cashTable.setMinBuyIn((float) cash.getDouble("xb"));
                                    cashTable.setSmallBlind((float) cash.getDouble("sb"));
                                    cashTable.setBigBlind((float) cash.getDouble("bb"));
                                    cashTable.setAddOnAllowed(cash.getBoolean("ir"));
                                    cashTable.setBonusEnabled(cash.getBoolean("ip"));
                                    cashTable.setPlayerCount(cash.getInt("pc"));
                                    cashTable.setPrivateTable(true);
                                    cashTableList.add(cashTable);
                                }
                                listingEntity.setCashTables(cashTableList);

                                ArrayList<TournamentGameEntity> tournamentList = new ArrayList<>();
                                // Tournaments are parsed whole with LoganSquare, and "mtt" must be
                                // present even when "ct" was empty.
                                JSONArray mtt = jsonObject.getJSONObject("message").getJSONArray("mtt");
                                for (int i = 0; i < mtt.length(); i++) {
                                    TournamentGameEntity tournamentGame = LoganSquare.parse(mtt.getJSONObject(i).toString(), TournamentGameEntity.class);
                                    tournamentList.add(tournamentGame);
                                }
                                listingEntity.setTournaments(tournamentList);
                                return listingEntity;
                            }
                        } catch (Exception ex) {

                        }
                        return null;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, GameListingEntity>() {
                    @Override
                    public GameListingEntity apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the cash-table list from cashTablesUrl. No body and no token are sent. The reply's
     * "d" array is mapped to CashTableEntity using long key names, with a nested GameType object
     * for the code and the two game-type names.
     */
    public static io.reactivex.Observable<ArrayList<CashTableEntity>> fetchCashTables() {
        return com.f.b_2.a(ServerUrls.cashTablesUrl)
                .a(LOG_TAG + ServerUrls.cashTablesUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.cashTablesUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, ArrayList<CashTableEntity>>() {
                    @Override
                    public ArrayList<CashTableEntity> apply(JSONObject jsonObject) {
                        try {
                            LogHelper.log(LOG_TAG, "getCashTables, json: " + jsonObject.toString());
                            // Only "st" 1 is parsed. Other replies, and any entry missing a
                            // required key, give null instead of a partial list.
                            if (jsonObject.getInt("st") == 1) {
                                ArrayList<CashTableEntity> cashTableList = new ArrayList<>();
                                JSONArray cashArray = jsonObject.getJSONArray("d");
                                for (int i = 0; i < cashArray.length(); i++) {
                                    CashTableEntity cashTable = new CashTableEntity();
                                    cashTable.setTitle(cashArray.getJSONObject(i).getString("RoomName"));
                                    cashTable.setTableCode(cashArray.getJSONObject(i).getJSONObject("GameType").getString("type"));
                                    cashTable.setGameTypeFull(cashArray.getJSONObject(i).getJSONObject("GameType").getString("full"));
                                    cashTable.setGameTypeShort(cashArray.getJSONObject(i).getJSONObject("GameType").getString("short"));
                                    cashTable.setTableMode("S");
                                    // "Anonymous" sets the open flag, and every table gets mode
                                    // "S", as in fetchGameListing.
                                    cashTable.setOpen(cashArray.getJSONObject(i).getBoolean("Anonymous"));
                                    cashTable.setMaxPlayers(cashArray.getJSONObject(i).getInt("MaxPlayer"));
                                    // MaxBuyIn, MinBuyIn, SmallBlind and BigBlind are all read
                                    // with getDouble and keep any fraction, as fetchGameListing
                                    // does for its four fields.
                                    cashTable.setMaxBuyIn((float) cashArray.getJSONObject(i).getDouble("MaxBuyIn"));
                                    cashTable.setMinBuyIn((float) cashArray.getJSONObject(i).getDouble("MinBuyIn"));
                                    cashTable.setSmallBlind((float) cashArray.getJSONObject(i).getDouble("SmallBlind"));
                                    cashTable.setBigBlind((float) cashArray.getJSONObject(i).getDouble("BigBlind"));
                                    // These three flags are optional. A missing key leaves the
                                    // entity's own default in place, which the client never sets
                                    // here.
                                    if (cashArray.getJSONObject(i).has("IsRunItTwiceActive")) {
                                        cashTable.setAddOnAllowed(cashArray.getJSONObject(i).getBoolean("IsRunItTwiceActive"));
                                    }
                                    if (cashArray.getJSONObject(i).has("IsPotOfGoldActive")) {
                                        cashTable.setBonusEnabled(cashArray.getJSONObject(i).getBoolean("IsPotOfGoldActive"));
                                    }
                                    if (cashArray.getJSONObject(i).has("IsReservedMode")) {
                                        cashTable.setWaitlistOpen(cashArray.getJSONObject(i).getBoolean("IsReservedMode"));
                                    }
                                    cashTableList.add(cashTable);
                                }
                                return cashTableList;
                            }
                        } catch (Exception ex) {

                        }
                        return null;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, ArrayList<CashTableEntity>>() {
                    @Override
                    public ArrayList<CashTableEntity> apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Asks the coordinator endpoint for all tournament states with get_tournament_states. Each
     * value under "states" is parsed into a TournamentGameEntity. The token goes to the builder
     * under "angutha".
     */
    public static io.reactivex.Observable<ArrayList<TournamentGameEntity>> fetchTournaments() {
        JSONObject page = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            page.put("command", "get_tournament_states");
            page.put("data", params);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.baseUrl + "coordinator" + ServerUrls.apiPath)
                .a((Object) (LOG_TAG + ServerUrls.baseUrl + "coordinator" + ServerUrls.apiPath))
                .a("angutha", AppPreferences.getInstance().getAuthToken())
                .a(page)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.baseUrl + "coordinator" + ServerUrls.apiPath + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, ArrayList<TournamentGameEntity>>() {
                    @Override
                    public ArrayList<TournamentGameEntity> apply(JSONObject jsonObject) {

                        // The list is created before the try block, so an exception midway still
                        // returns the tournaments parsed before it. For example, if the second of
                        // three entries in iteration order is unreadable, only the first is
                        // returned.
                        ArrayList<TournamentGameEntity> tournamentList = new ArrayList<>();

                        try {
                            LogHelper.log(LOG_TAG, "getTournaments, json: " + jsonObject.toString());
                            JSONObject states = jsonObject.getJSONObject("states");
                            // The keys are used only to look up each entry and are then dropped.
                            // The list order follows the keys() iteration.
                            Iterator<String> iterator = states.keys();
                            while (iterator.hasNext()) {
                                TournamentGameEntity newTournament = LoganSquare.parse(states.getJSONObject(iterator.next()).toString(), TournamentGameEntity.class);
                                tournamentList.add(newTournament);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return tournamentList;
                    }
                })
                .onErrorReturn(new io.reactivex.functions.Function<Throwable, ArrayList<TournamentGameEntity>>() {
                    @Override
                    public ArrayList<TournamentGameEntity> apply(Throwable throwable) {
                        // A request failure is logged with its message, and the function returns
                        // null.
                        LogHelper.log(LOG_TAG, "getTournaments, error: " + throwable.getMessage());
                        return null;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Loads the profile under action profile. The whole reply, not "d", is parsed into
     * ProfileEntity, and "st" is never checked, so ProfileEntity itself must hold the status or
     * error fields.
     */
    public static io.reactivex.Observable<ProfileEntity> fetchProfile() {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "profile");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, ProfileEntity>() {
                    @Override
                    public ProfileEntity apply(JSONObject jsonObject) {
                        ProfileEntity entity = null;
                        try {
                            LogHelper.log(LOG_TAG, "Profile entity received : " + "jsonString - " + jsonObject.toString());
                            entity = LoganSquare.parse(jsonObject.toString(), ProfileEntity.class);
                        } catch (Exception ex) {

                        }
                        return entity;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, ProfileEntity>() {
                    @Override
                    public ProfileEntity apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Loads the wallet balances under action balance. Only a reply with "st" 1 is parsed. Unlike
     * the transfer calls, a refusal or failure produces no entity with error text.
     */
    public static io.reactivex.Observable<UserBalances> fetchBalance() {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "balance");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, UserBalances>() {
                    @Override
                    public UserBalances apply(JSONObject jsonObject) {
                        UserBalances userBalances = null;
                        try {
                            LogHelper.log(LOG_TAG, "Balance data received : " + "jsonString - " + jsonObject.toString());
                            if (jsonObject.getInt("st") == 1) {
                                userBalances = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), UserBalances.class);
                            }
                        } catch (Exception ex) {

                        }
                        return userBalances;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, UserBalances>() {
                    @Override
                    public UserBalances apply(Throwable throwable) {
                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Asks the server to work out the poker earnings under action calculate_poker_earnings and
     * maps "d" to TransferPokerMoneyEntity. transferPokerEarnings is a separate call that moves
     * the earnings and returns UserBalances.
     */
    public static io.reactivex.Observable<TransferPokerMoneyEntity> calculatePokerEarnings() {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "calculate_poker_earnings");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .b("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, TransferPokerMoneyEntity>() {
                    @Override
                    public TransferPokerMoneyEntity apply(JSONObject jsonObject) {
                        TransferPokerMoneyEntity result = null;
                        try {
                            LogHelper.log(LOG_TAG, "Calculate Poker Earnings data received : " + "jsonString - " + jsonObject.toString());
                            if (jsonObject.getInt("st") == 1) {
                                // A refusal yields a TransferPokerMoneyEntity holding only the
                                // "er" text; unreadable data or a failed request, only a fixed one.
                                result = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), TransferPokerMoneyEntity.class);
                            } else {
                                result = new TransferPokerMoneyEntity();
                                result.setError(jsonObject.getString("er"));
                            }
                        } catch (Exception ex) {
                            result = new TransferPokerMoneyEntity();
                            result.setError("Internet is facing some issues, Please try again in sometime");
                        }
                        return result;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, TransferPokerMoneyEntity>() {
                    @Override
                    public TransferPokerMoneyEntity apply(Throwable throwable) {
                        TransferPokerMoneyEntity result = new TransferPokerMoneyEntity();
                        result.setError("Internet is facing some issues, Please try again in sometime");
                        return result;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Moves the poker earnings under action transfer_poker_earnings, sending only the token; the
     * amount is not sent from here. The reply is mapped to UserBalances in the same way as
     * transferToPokerWallet.
     */
    public static io.reactivex.Observable<UserBalances> transferPokerEarnings() {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            temp.put("token", AppPreferences.getInstance().getAuthToken());
            p.put("x", "transfer_poker_earnings");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return com.f.b_2.b(ServerUrls.apisUrl)
                .b("p", p.toString())
                .a((Object) (LOG_TAG + ServerUrls.apisUrl))
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .b()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .v()
                .map(new io.reactivex.functions.Function<JSONObject, UserBalances>() {
                    @Override
                    public UserBalances apply(JSONObject jsonObject) {
                        UserBalances userBalances = null;
                        try {
                            LogHelper.log(LOG_TAG, "Transfer Poker Earnings data received : " + "jsonString - " + jsonObject.toString());
                            // Same three outcomes as transferToPokerWallet. The fixed error text
                            // does not tell the caller whether the transfer happened.
                            if (jsonObject.getInt("st") == 1) {
                                userBalances = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), UserBalances.class);
                            } else {
                                userBalances = new UserBalances();
                                userBalances.setError(jsonObject.getString("er"));
                            }
                        } catch (Exception ex) {
                            userBalances = new UserBalances();
                            userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        }
                        return userBalances;
                    }
                }).onErrorReturn(new io.reactivex.functions.Function<Throwable, UserBalances>() {
                    @Override
                    public UserBalances apply(Throwable throwable) {
                        UserBalances userBalances = new UserBalances();
                        userBalances.setError("Internet is facing some issues, Please try again in sometime");
                        return userBalances;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the list of note colours under action user_note_colors and stores it in BagPack, so
     * other code reads the colours from there. Nothing is returned, and a request error is only
     * logged.
     */
    public static void loadUserNoteColors() {
        JSONObject p = new JSONObject();
        JSONObject temp = new JSONObject();
        try {
            p.put("x", "user_note_colors");
            p.put("pl", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.log(LOG_TAG, "user_note_colors form " + p.toString());
        com.b.a_2.a(ServerUrls.apisUrl)
                .a("p", p.toString())
                .a(LOG_TAG + ServerUrls.apisUrl)
                .a(com.b.b.e.IMMEDIATE)
                .a(Executors.newSingleThreadExecutor())
                .a()
                .a(new com.b.f.a_2() {
                    @Override
                    public void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                        LogHelper.log(LOG_TAG, "API_CALL_" + ServerUrls.apisUrl + " timeTakenInMillis : " + timeTakenInMillis + " bytesSent : " + bytesSent + " bytesReceived : " + bytesReceived + " isFromCache : " + isFromCache);

                    }
                })
                .a(new com.b.f.g() {
                    @Override
                    public void a(com.b.d.a_2 error) {
                        String message = error.d();
                        LogHelper.log(LOG_TAG, "user_note_colors error: " + message);
                    }

                    @Override
                    public void a(JSONObject response) {
                        try {
                            LogHelper.log(LOG_TAG, "user_note_colors response: " + response.toString());
                            // Replies like {"st":1,"d":["#F00","#0F0"]} give a two-item list.
                            // getString also turns non-string items into text, so a number such as
                            // 5 is stored as "5".
                            if (response.getInt("st") == 1) {
                                JSONArray data = response.getJSONArray("d");
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    LogHelper.log(LOG_TAG, "user_note_colors color added: " + data.getString(i));
                                    list.add(data.getString(i));
                                }

                                // The stored list is replaced only after every item is read. An
                                // empty "d" array replaces it with an empty list, while an error
                                // or a reply whose "st" is not 1 leaves the old list.
                                BagPack.getInstance().setList(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Used by registerTournament, unregisterTournament and fetchTournamentRegistrationInfo.
     * onRegistered gets the raw reply. onRegistrationFailed gets the error object's toString text
     * for register and unregister, error.d() for registration info, or a fixed text.
     */
    public interface RegistrationListener {
        void onRegistered(JSONObject response);

        void onRegistrationFailed(String error);
    }

    /**
     * Filled by executeTournamentCommand. The first argument of the lobby-state and blind
     * callbacks is the tag that was passed in, not the tournament id. onShutdown gets the
     * "message" text of a player_state reply that has a "state" key.
     */
    public interface TournamentListener {
        void onLobbyStateReceived(String tournamentId, TournamentLobbyEntity entity);

        void onShutdown(String message);

        void onBlindsReceived(String tournamentId, TournamentGameStateBlindsEntity blindsEntity);
    }

    /**
     * Filled by executeGsCommand with the table id, the params object and the command that were
     * sent. response is the raw reply, or null when the request failed.
     */
    public interface CommandListener {
        void onGsCommandResult(String tableId, JSONObject data, String command, JSONObject response);

    }

    /**
     * Filled by fetchUserNotes, deletePlayerUserNote and addPlayerUserNote. The playerId given to
     * onNoteDeleted and onNoteAdded is the note's session id. tableId is passed back unchanged and
     * is never sent.
     */
    public interface UserNoteListener {
        void onNotesLoaded(String tableId, ArrayList<SessionCredentials> userNotes);

        void onNoteDeleted(String tableId, String playerId);

        void onNoteAdded(String tableId, String playerId);
    }

    /**
     * Filled by fetchInterstitialBanner. onImageReceived gets d.image_url. onBannerError gets the
     * server's "er" text, the error object's d() text, or a fixed text when the reply cannot be
     * read.
     */
    public interface BannerListener {
        void onImageReceived(String url);

        void onBannerError(String message);
    }

}
