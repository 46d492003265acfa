/*
 * Drives an OTP onboarding screen by pairing each public action with one of six use cases. Each
 * action shows the loading indicator, loads its inputs into the use case and runs it with an
 * RxJava DisposableObserver. That observer sends the result to the attached OtpView, and
 * onComplete or onError hides the indicator. Several actions switch on AuthMode, so the sign-up
 * and forgot-password flows reach different view callbacks for the same outcome. When a throwable
 * has no message, the fixed text "Unable to fetch content" is shown instead. A view must be
 * attached with setView before any action runs, and destroy disposes all use cases and detaches
 * the view.
 */
package com.cytaria.onboarding.presentation.otp;

import com.cytaria.helper.StringUtils;
import com.cytaria.onboarding.interactor.CheckOtpUseCase;
import com.cytaria.onboarding.interactor.FetchUserUseCase;
import com.cytaria.onboarding.interactor.RequestOtpUseCase;
import com.cytaria.onboarding.interactor.ResendOtpUseCase;
import com.cytaria.onboarding.interactor.SubmitOtpUseCase;
import com.cytaria.onboarding.interactor.UpdateUserUseCase;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import org.json.JSONObject;

import io.reactivex.observers.DisposableObserver;

public class OtpPresenter extends BasePresenter<OtpPresenter.OtpView> {

    /**
     * The constructor assigns each use case once, and every later call reuses it; setters such as
     * setResponse or setParams change that shared instance before each execute.
     */
    private FetchUserUseCase accountUseCase;
    private RequestOtpUseCase sendOtpUseCase;
    private SubmitOtpUseCase verifyOtpUseCase;
    private ResendOtpUseCase resendOtpUseCase;
    private UpdateUserUseCase deleteAccountUseCase;
    private CheckOtpUseCase verifyPhoneOtpUseCase;

    public OtpPresenter(FetchUserUseCase accountUseCase,
                        RequestOtpUseCase sendOtpUseCase,
                        SubmitOtpUseCase verifyOtpUseCase,
                        ResendOtpUseCase resendOtpUseCase,
                        UpdateUserUseCase deleteAccountUseCase,
                        CheckOtpUseCase verifyPhoneOtpUseCase) {
        this.accountUseCase = accountUseCase;
        this.sendOtpUseCase = sendOtpUseCase;
        this.verifyOtpUseCase = verifyOtpUseCase;
        this.resendOtpUseCase = resendOtpUseCase;
        this.deleteAccountUseCase = deleteAccountUseCase;
        this.verifyPhoneOtpUseCase = verifyPhoneOtpUseCase;
    }

    /**
     * Only delegates to the base start, which has an empty body.
     */
    @Override
    public void start() {
        super.start();
    }

    /**
     * Sends the previously returned OTP response together with the flow mode, then reads the JSON
     * reply in handleResult.
     */
    public void verifyOtp(final RequestOTPResponse response, final AuthMode mode) {
        getView().showLoading();
        verifyOtpUseCase.setResponse(response);
        verifyOtpUseCase.setParams(mode);
        // onNext leaves the loading indicator visible; it is hidden by onComplete or onError.
        verifyOtpUseCase.execute(new DisposableObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                handleResult(jsonObject);

            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                // Only SIGN_UP and FORGOT_PASSWORD have cases, so any other AuthMode value gets no
                // failure callback here.
                switch (mode) {
                    case SIGN_UP:
                        getView().showSignUpFailure(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                        break;

                    case FORGOT_PASSWORD:
                        getView().showForgotPasswordFailure(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                        break;
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }

            // Maps the JSON status to a success or failure callback for the current mode.
            public void handleResult(JSONObject jsonObject) {
                // If "st" is missing or not an integer, or "er" is missing on failure, getInt or
                // getString throws. The catch below only prints that exception, so the view gets
                // no result message in that case.
                try {
                    // "st" equal to 1 means success; otherwise "er" holds the error message
                    switch (mode) {
                        case SIGN_UP:
                            // For example, in SIGN_UP the reply {"st":0,"er":"Invalid code"} leads
                            // to showSignUpFailure("Invalid code"), and {"st":1} passes the string
                            // "{"st":1}" to showSignUpSuccess.
                            if (jsonObject.getInt("st") != 1) {
                                getView().showSignUpFailure(jsonObject.getString("er"));
                            } else {
                                getView().showSignUpSuccess(jsonObject.toString());
                            }
                            break;

                        case FORGOT_PASSWORD:
                            if (jsonObject.getInt("st") != 1) {
                                getView().showForgotPasswordFailure(jsonObject.getString("er"));
                            } else {
                                getView().showForgotPasswordSuccess(jsonObject.toString());
                            }
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        });
    }

    /**
     * Checks a typed code against the OTP response without any AuthMode. Success passes the reply
     * string through unchanged, and every stream error goes to the sign-up OTP error callback.
     */
    public void verifyOtpCode(final RequestOTPResponse response, String otpcode) {
        getView().showLoading();
        verifyPhoneOtpUseCase.setResponse(response);
        verifyPhoneOtpUseCase.setCode(otpcode);
        verifyPhoneOtpUseCase.execute(new DisposableObserver<String>() {
            @Override
            public void onNext(String response) {
                getView().showVerifyMessage(response);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().showSignUpOtpError(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Fetches the account for the given credentials and treats a blank error field, as judged by
     * StringUtils.isBlank, as success.
     */
    public void loadAccount(AuthCredentials user) {
        getView().showLoading();
        accountUseCase.setUser(user);
        accountUseCase.execute(new DisposableObserver<AuthCredentials>() {
            @Override
            public void onNext(AuthCredentials user) {
                if (StringUtils.isBlank(user.getError())) {
                    getView().showAccount(user);
                } else {
                    getView().showAccountError(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                // Wraps the stream failure in a new AuthCredentials that carries only the error
                // text. Error replies and stream failures then reach the view through the same
                // showAccountError callback.
                AuthCredentials response = new AuthCredentials();
                response.setError(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                getView().showAccountError(response);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }


    /**
     * Requests an OTP for the phone number. The reply is checked for an error field before it
     * counts as sent.
     */
    public void requestOtp(String mobileNumber, final AuthMode mode) {
        getView().showLoading();
        sendOtpUseCase.setPhone(mobileNumber);
        sendOtpUseCase.setParams(mode);
        sendOtpUseCase.execute(new DisposableObserver<RequestOTPResponse>() {

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                switch (mode) {
                    case SIGN_UP:
                        getView().showSignUpError(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                        break;
                    case FORGOT_PASSWORD:
                        getView().showForgotPasswordError(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                        break;
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }

            @Override
            public void onNext(RequestOTPResponse response) {
                switch (mode) {
                    case SIGN_UP:
                        // A reply whose error field is not blank goes to the same error callback
                        // that onError uses, so the view does not tell reply errors from transport
                        // errors.
                        if (StringUtils.isBlank(response.getError())) {
                            getView().showOtpSent(response);
                        } else {
                            getView().showSignUpError(response.getError());
                        }
                        break;
                    case FORGOT_PASSWORD:
                        if (StringUtils.isBlank(response.getError())) {
                            getView().showForgotPasswordOtpSent(response);
                        } else {
                            getView().showForgotPasswordError(response.getError());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Disposes every use case the constructor stored and detaches the view. After this, getView
     * returns null, so setView must be called again before any action method runs.
     */
    public void destroy() {
        accountUseCase.dispose();
        sendOtpUseCase.dispose();
        verifyOtpUseCase.dispose();
        resendOtpUseCase.dispose();
        deleteAccountUseCase.dispose();
        verifyPhoneOtpUseCase.dispose();
        setView(null);
    }

    /**
     * Asks for the OTP again using the earlier response and the mode. Success for SIGN_UP reaches
     * showVerifyOtpSuccess and success for FORGOT_PASSWORD reaches showResendOtpSuccess.
     */
    public void resendOtp(final RequestOTPResponse response, final AuthMode mode) {
        getView().showLoading();
        resendOtpUseCase.setResponse(response);
        resendOtpUseCase.setParams(mode);
        resendOtpUseCase.execute(new DisposableObserver<String>() {
            @Override
            public void onNext(String response) {
                switch (mode) {
                    case SIGN_UP:
                        getView().showVerifyOtpSuccess(response);
                        break;
                    case FORGOT_PASSWORD:
                        getView().showResendOtpSuccess(response);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                switch (mode) {
                    case SIGN_UP:
                        getView().showVerifyOtpError(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                        break;

                    case FORGOT_PASSWORD:
                        getView().showResendOtpError(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                        break;
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Sends the user to the use case in deleteAccountUseCase and reads a plain-string reply in
     * which failure is marked by the text "Error: ".
     */
    public void deleteAccount(AuthCredentials user) {
        getView().showLoading();
        deleteAccountUseCase.setUser(user);
        deleteAccountUseCase.execute(new DisposableObserver<String>() {
            @Override
            public void onNext(String response) {
                // For example, "Error: User not found" goes to showAccountErrorMessage as "User
                // not found", while any reply without that text goes to showSuccessMessage
                // unchanged.
                if (response.contains("Error: ")) {
                    String message = response.substring(7); // 7 is length of 'Error: ' string
                    getView().showAccountErrorMessage(message);
                } else {
                    getView().showSuccessMessage(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                // Stream failures and "Error: " replies share showAccountErrorMessage, so the view
                // shows both the same way.
                getView().showAccountErrorMessage(e.getMessage() != null ? e.getMessage() : "Unable to fetch content");
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Callbacks the presenter reaches in addition to showLoading and hideLoading. Each one is
     * called from exactly one presenter action, and the sign-up and forgot-password variants are
     * chosen by the AuthMode passed to that action.
     */
    public interface OtpView extends BaseView {

        void showOtpSent(RequestOTPResponse otp);

        void showAccount(AuthCredentials user);


        void showSuccessMessage(String message);

        void showForgotPasswordOtpSent(RequestOTPResponse otp);

        void showAccountErrorMessage(String string);

        void showAccountError(AuthCredentials user);

        void showVerifyMessage(String otp);

        void showSignUpOtpError(String string);

        void showSignUpError(String string);

        void showForgotPasswordError(String string);

        void showSignUpSuccess(String string);

        void showSignUpFailure(String string);

        void showForgotPasswordSuccess(String string);

        void showForgotPasswordFailure(String string);

        void showVerifyOtpSuccess(String string);

        void showVerifyOtpError(String string);

        void showResendOtpSuccess(String string);

        void showResendOtpError(String string);
    }

}
