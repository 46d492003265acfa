/*
 * Admin screen that shows the stored base URL setting and lets a switch flip it between "PROD" and
 * "PP". Opening the screen binds the views, shows the current value and sets the switch to match.
 * A hand toggle of the switch saves the new value, marks the user logged out with an empty auth
 * token, and then rebuilds the static ServerUrls fields. The rebuild also runs on open, so
 * ServerUrls always follows the saved preference.
 */
package com.cytaria.admin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.cytaria.R;
import com.cytaria.network.ServerUrls;
import com.cytaria.prefs.AppPreferences;

public class AdminSettingsActivity extends AppCompatActivity {

    @BindView(R.id.textAdminPROD)
    TextView textAdminPROD;
    @BindView(R.id.switchProd)
    Switch switchPROD;

    private void refreshView() {
        textAdminPROD.setText(AppPreferences.getInstance().getBaseUrl());
        // Checked only when the stored value contains "PROD".
        switchPROD.setChecked(AppPreferences.getInstance().getBaseUrl().contains("PROD"));
        updateUrls();
    }

    private void updateUrls() {

        // Any value without "PROD", such as "PP", maps to "TEST". The environment is set before
        // host() is called, and every derived URL below is built from the new baseUrl, so this
        // order must hold.
        ServerUrls.environment = AppPreferences.getInstance().getBaseUrl().contains("PROD") ? "PROD" : "TEST";
        ServerUrls.baseUrl = ServerUrls.host();
        ServerUrls.webBaseUrl = ServerUrls.host();
        ServerUrls.lobbyBaseUrl = ServerUrls.baseUrl + "gs/lobby/public/v1/";
        ServerUrls.cashGameUrl = ServerUrls.baseUrl + "gs/ct/";
        ServerUrls.tournamentUrl = ServerUrls.baseUrl + "gs/mtt/";
        ServerUrls.apisUrl = ServerUrls.baseUrl + "apis/v1";
        ServerUrls.cashTablesUrl = ServerUrls.baseUrl + "poker/cashtables";
    }

    @OnCheckedChanged(R.id.switchProd)
    public void onCheckChangedURL(CompoundButton button, boolean checked) {
        // setChecked in refreshView also fires this listener through the binding. That call is not
        // a press, so this guard stops the screen from logging the user out just by opening.
        if (button.isPressed()) {

            if (checked) {
                AppPreferences.getInstance().setBaseUrl("PROD");
            } else {
                AppPreferences.getInstance().setBaseUrl("PP");
            }
            // The session is dropped before apply() so the new environment starts without a token
            // from the old one.
            AppPreferences.getInstance().setLoggedOut(true);
            AppPreferences.getInstance().setAuthToken("");
            AppPreferences.getInstance().apply();
            textAdminPROD.setText(AppPreferences.getInstance().getBaseUrl());
            updateUrls();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_settings);
        // The bound fields are null until this call, so refreshView must come after it.
        ButterKnife.bind(this);
        refreshView();
    }
}
