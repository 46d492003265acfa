/*
 * Wires a LoginActivity to its layout: the constructor looks up each required view in the source
 * view, stores it in the activity's fields, and attaches click listeners and text watchers that
 * call the activity's handler methods. Every view that gets a listener is also kept in this
 * object's own fields, together with its watcher, so unbind can detach exactly those listeners
 * after clearing the activity's fields. Construction comes before unbind, and unbind may run only
 * once per instance; a second call throws.
 */
package com.cytaria.onboarding.presentation.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaria.R;
import com.cytaria.customview.stripebutton.StripedProcessButton;

/**
 * The type bound lets this binding serve LoginActivity or any subclass, since every access goes
 * through target.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Listener-bearing views are held here rather than read back from target, because unbind nulls
   * the target's fields before it removes the listeners.
   */
  private View viewBtnSignIn;

  private View viewBtnSignUp;

  private View viewEtUserID;

  /**
   * Kept so unbind can pass this exact watcher instance to removeTextChangedListener; a new
   * watcher would not match and the old one would stay attached.
   */
  private TextWatcher viewEtUserIDTextWatcher;

  private View viewEtPassword;

  private TextWatcher viewEtPasswordTextWatcher;

  private View viewImageLogo;

  private View viewTextForgotPassword;

  private View viewTextGoSignInFromSignUp;

  private View viewEtSignUpPassword;

  private TextWatcher viewEtSignUpPasswordTextWatcher;

  private View viewEtSignUpUserID;

  private TextWatcher viewEtSignUpUserIDTextWatcher;

  private View viewTextTerms;

  private View viewTextGoSignInFromRequestOTP;

  private View viewBtnSubmitNewPassword;

  private View viewBtnRequestOTP;

  private View viewBtnVerifyOTP;

  private View viewBtnResendOtp;

  private View viewBtnCreateAccount;

  /**
   * Binds in the order the views appear below; findRequiredView throws if an id is absent from
   * source and castView throws if the view has another type, so a layout missing any of these ids
   * fails here instead of later.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no handler are looked up and cast in one step.
    target.mTextHeaderTitle = Utils.findRequiredViewAsType(source, R.id.textHeaderTitle, "field 'mTextHeaderTitle'", TextView.class);
    // The quoted description names the field and method that need this view; it appears only in
    // the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'mBtnSignIn' and method 'performSignIn'");
    target.mBtnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'mBtnSignIn'", StripedProcessButton.class);
    viewBtnSignIn = view;
    // The debouncing listener forwards clicks to doClick and ignores rapid repeats, so a double
    // tap does not start two sign-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This call goes through the captured constructor parameter, not this.target, so it does
        // not depend on the field that unbind clears.
        target.performSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'mBtnSignUp' and method 'signUp'");
    target.mBtnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'mBtnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    // The user id field reports changes through afterTextChanged only; the other two watcher
    // callbacks are left empty.
    view = Utils.findRequiredView(source, R.id.et_UserID, "field 'mEtUserID' and method 'userNameChanged'");
    target.mEtUserID = Utils.castView(view, R.id.et_UserID, "field 'mEtUserID'", EditText.class);
    viewEtUserID = view;
    viewEtUserIDTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on every edit, including programmatic setText calls, and receives the field's live
        // Editable.
        target.userNameChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtUserIDTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_Password, "field 'mEtPassword' and method 'passwordChanged'");
    target.mEtPassword = Utils.castView(view, R.id.et_Password, "field 'mEtPassword'", EditText.class);
    viewEtPassword = view;
    viewEtPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.passwordChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPasswordTextWatcher);
    // The logo is an ImageView yet still receives clicks through the same debouncing listener.
    view = Utils.findRequiredView(source, R.id.imageLogo, "field 'mImageLogo' and method 'onClickLogo'");
    target.mImageLogo = Utils.castView(view, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    viewImageLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogo();
      }
    });
    // Error labels and the sign-in scroll container are bound without listeners and are nulled
    // again in unbind.
    target.mTextUserIdError = Utils.findRequiredViewAsType(source, R.id.textUserIdError, "field 'mTextUserIdError'", TextView.class);
    target.mTextPasswordError = Utils.findRequiredViewAsType(source, R.id.textPasswordError, "field 'mTextPasswordError'", TextView.class);
    target.mLayoutSignIn = Utils.findRequiredViewAsType(source, R.id.scrollSignIn, "field 'mLayoutSignIn'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.textForgotPassword, "field 'textForgotPassword' and method 'navigateToRequestOTPForgotPassword'");
    target.textForgotPassword = Utils.castView(view, R.id.textForgotPassword, "field 'textForgotPassword'", TextView.class);
    viewTextForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToRequestOTPForgotPassword();
      }
    });
    // This binding only assigns these containers and inputs; it changes none of their visibility
    // or content.
    target.mEtEnterNewPassword = Utils.findRequiredViewAsType(source, R.id.et_EnterNewPassword, "field 'mEtEnterNewPassword'", EditText.class);
    target.mLayoutSignUp = Utils.findRequiredViewAsType(source, R.id.scrollSignUp, "field 'mLayoutSignUp'", ScrollView.class);
    target.mLayoutVerifyOTP = Utils.findRequiredViewAsType(source, R.id.layoutVerifyOTP, "field 'mLayoutVerifyOTP'", RelativeLayout.class);
    target.mLayoutRequestOTP = Utils.findRequiredViewAsType(source, R.id.layoutRequestOTP, "field 'mLayoutRequestOTP'", RelativeLayout.class);
    target.mLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.layoutNewPassword, "field 'mLayoutNewPassword'", RelativeLayout.class);
    target.mEtEnterMobileNumberForOTP = Utils.findRequiredViewAsType(source, R.id.et_EnterMobileNumberForOTP, "field 'mEtEnterMobileNumberForOTP'", EditText.class);
    target.mEtEnterOTP = Utils.findRequiredViewAsType(source, R.id.et_EnterOTP, "field 'mEtEnterOTP'", EditText.class);
    target.mTextOtpSentToNumber = Utils.findRequiredViewAsType(source, R.id.textOtpSentToNumber, "field 'mTextOtpSentToNumber'", TextView.class);
    // The field name mTextGoSignIn differs from the id textGoSignInFromSignUp; a separate id,
    // textGoSignInFromRequestOTP, gets only a click handler further down.
    view = Utils.findRequiredView(source, R.id.textGoSignInFromSignUp, "field 'mTextGoSignIn' and method 'navigateToSignInFromSignUP'");
    target.mTextGoSignIn = Utils.castView(view, R.id.textGoSignInFromSignUp, "field 'mTextGoSignIn'", TextView.class);
    viewTextGoSignInFromSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSignInFromSignUP();
      }
    });
    target.mTextSignUpNow = Utils.findRequiredViewAsType(source, R.id.textSignUpNow, "field 'mTextSignUpNow'", TextView.class);
    target.mCheckTerms = Utils.findRequiredViewAsType(source, R.id.checkTerms, "field 'mCheckTerms'", CheckBox.class);
    target.mCheckResidence = Utils.findRequiredViewAsType(source, R.id.checkResidence, "field 'mCheckResidence'", CheckBox.class);
    target.mCheckRememberMe = Utils.findRequiredViewAsType(source, R.id.checkRememberMe, "field 'mCheckRememberMe'", CheckBox.class);
    // The sign-up password and sign-up user id fields each get their own watcher, stored in a
    // field for removal in unbind.
    view = Utils.findRequiredView(source, R.id.et_SignUpPassword, "field 'mETSignUpPassword' and method 'signUpPasswordChanged'");
    target.mETSignUpPassword = Utils.castView(view, R.id.et_SignUpPassword, "field 'mETSignUpPassword'", EditText.class);
    viewEtSignUpPassword = view;
    viewEtSignUpPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.signUpPasswordChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtSignUpPasswordTextWatcher);
    target.mETSignUpEmail = Utils.findRequiredViewAsType(source, R.id.et_SignUpEmail, "field 'mETSignUpEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_SignUpUserID, "field 'mETSignUpUserID' and method 'signUpUserIDChanged'");
    target.mETSignUpUserID = Utils.castView(view, R.id.et_SignUpUserID, "field 'mETSignUpUserID'", EditText.class);
    viewEtSignUpUserID = view;
    viewEtSignUpUserIDTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.signUpUserIDChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtSignUpUserIDTextWatcher);
    view = Utils.findRequiredView(source, R.id.textTerms, "field 'mTextTerms' and method 'navigateToTerms'");
    target.mTextTerms = Utils.castView(view, R.id.textTerms, "field 'mTextTerms'", TextView.class);
    viewTextTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTerms();
      }
    });
    // The spinner is bound without an item listener here.
    target.mSpinnerSignUpState = Utils.findRequiredViewAsType(source, R.id.spinnerSignUpState, "field 'mSpinnerSignUpState'", Spinner.class);
    target.mEtSignUpReferralCode = Utils.findRequiredViewAsType(source, R.id.et_SignUpReferralCode, "field 'mEtSignUpReferralCode'", EditText.class);
    // From here on the views get a click handler but no activity field, so the description lists
    // only the method and the reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.textGoSignInFromRequestOTP, "method 'navigateToSignInFromRequestOTP'");
    viewTextGoSignInFromRequestOTP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSignInFromRequestOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitNewPassword, "method 'submitNewPassword'");
    viewBtnSubmitNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitNewPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestOTP, "method 'requestOTP'");
    viewBtnRequestOTP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVerifyOTP, "method 'verifyOTP'");
    viewBtnVerifyOTP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendOtp, "method 'resendOTP'");
    viewBtnResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTP();
      }
    });
    // The create-account button calls navigateToRequestOTPSignUp, a different handler from the
    // navigateToRequestOTPForgotPassword call wired to textForgotPassword above.
    view = Utils.findRequiredView(source, R.id.btnCreateAccount, "method 'navigateToRequestOTPSignUp'");
    viewBtnCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToRequestOTPSignUp();
      }
    });
  }

  /**
   * Releases the layout references so the activity's fields no longer point at views, then
   * detaches every listener and watcher this binding attached.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the null check and all assignments below use one value.
    T target = this.target;
    // A second unbind, or one after the field was cleared, fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the same 29 activity fields the constructor assigned; a field added to the
    // constructor must also be cleared here.
    target.mTextHeaderTitle = null;
    target.mBtnSignIn = null;
    target.mBtnSignUp = null;
    target.mEtUserID = null;
    target.mEtPassword = null;
    target.mImageLogo = null;
    target.mTextUserIdError = null;
    target.mTextPasswordError = null;
    target.mLayoutSignIn = null;
    target.textForgotPassword = null;
    target.mEtEnterNewPassword = null;
    target.mLayoutSignUp = null;
    target.mLayoutVerifyOTP = null;
    target.mLayoutRequestOTP = null;
    target.mLayoutNewPassword = null;
    target.mEtEnterMobileNumberForOTP = null;
    target.mEtEnterOTP = null;
    target.mTextOtpSentToNumber = null;
    target.mTextGoSignIn = null;
    target.mTextSignUpNow = null;
    target.mCheckTerms = null;
    target.mCheckResidence = null;
    target.mCheckRememberMe = null;
    target.mETSignUpPassword = null;
    target.mETSignUpEmail = null;
    target.mETSignUpUserID = null;
    target.mTextTerms = null;
    target.mSpinnerSignUpState = null;
    target.mEtSignUpReferralCode = null;

    // Listener removal uses this binding's own view references, since the activity's fields were
    // just set to null.
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    ((TextView) viewEtUserID).removeTextChangedListener(viewEtUserIDTextWatcher);
    // Watchers are removed by instance, which is why each one was kept; only after removal are the
    // watcher and view references dropped.
    viewEtUserIDTextWatcher = null;
    viewEtUserID = null;
    ((TextView) viewEtPassword).removeTextChangedListener(viewEtPasswordTextWatcher);
    viewEtPasswordTextWatcher = null;
    viewEtPassword = null;
    viewImageLogo.setOnClickListener(null);
    viewImageLogo = null;
    viewTextForgotPassword.setOnClickListener(null);
    viewTextForgotPassword = null;
    viewTextGoSignInFromSignUp.setOnClickListener(null);
    viewTextGoSignInFromSignUp = null;
    ((TextView) viewEtSignUpPassword).removeTextChangedListener(viewEtSignUpPasswordTextWatcher);
    viewEtSignUpPasswordTextWatcher = null;
    viewEtSignUpPassword = null;
    ((TextView) viewEtSignUpUserID).removeTextChangedListener(viewEtSignUpUserIDTextWatcher);
    viewEtSignUpUserIDTextWatcher = null;
    viewEtSignUpUserID = null;
    viewTextTerms.setOnClickListener(null);
    viewTextTerms = null;
    // Views that had only a click handler and no activity field are released here as well.
    viewTextGoSignInFromRequestOTP.setOnClickListener(null);
    viewTextGoSignInFromRequestOTP = null;
    viewBtnSubmitNewPassword.setOnClickListener(null);
    viewBtnSubmitNewPassword = null;
    viewBtnRequestOTP.setOnClickListener(null);
    viewBtnRequestOTP = null;
    viewBtnVerifyOTP.setOnClickListener(null);
    viewBtnVerifyOTP = null;
    viewBtnResendOtp.setOnClickListener(null);
    viewBtnResendOtp = null;
    viewBtnCreateAccount.setOnClickListener(null);
    viewBtnCreateAccount = null;

    // Cleared last so that a later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
