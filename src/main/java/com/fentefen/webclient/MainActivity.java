/*
 * Shows the web account in a WebView, but only once the app is marked authenticated; otherwise it
 * hands off to PinSetupActivity and closes. After each page finishes, an injected script calls
 * back into Java through the "Android" bridge. The bridge reads currentUrl and the saved
 * credentials to decide whether to fill and submit the login form. The add-contract dialog stores
 * new credentials and reloads the page, so the script runs again with them.
 */
package com.fentefen.webclient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Главная активность: личный кабинет в WebView
 */
public class MainActivity extends AppCompatActivity {

    // Адрес личного кабинета (предполагается)
    static final String BASE_URL = "https://lk.fentefen.ru/";

    // Скрипт автовхода; отметка в sessionStorage не дает неудачному автовходу повторяться
    private static final String AUTO_LOGIN_JS = "(function() {"
            + "var mark = 'autoLogin';"
            + "if (Android.isLoginPage()) {"
            + "var form = document.querySelector('form');"
            + "if (!form || !Android.shouldAutoFill() || sessionStorage.getItem(mark)) return;"
            + "form.querySelector('input[type=password]').value = Android.getPassword();"
            + "form.querySelector('input:not([type=password]):not([type=hidden])').value = Android.getLogin();"
            + "sessionStorage.setItem(mark, '1');"
            + "Android.onAutoLoginStarted();"
            + "form.submit();"
            + "} else if (sessionStorage.getItem(mark)) {"
            + "sessionStorage.removeItem(mark);"
            + "Android.onLoginSuccess();"
            + "}"
            + "})();";

    /**
     * Static, so it lasts for the whole process and is shared by every instance; a fresh process
     * starts false, and setAuthenticated changes it.
     */
    private static boolean authenticated = false;

    private AuthPreferencesManager authManager;
    private WebView webView;
    private ProgressBar progressBar;
    // Читается мостом из фонового потока
    private volatile String currentUrl;

    public static void setAuthenticated(boolean value) {
        authenticated = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked before setContentView, so an unauthenticated start never builds the WebView;
        // finish() followed by return leaves every field null.
        if (!authenticated) {
            startActivity(new Intent(this, PinSetupActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        authManager = new AuthPreferencesManager(this);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.addContractButton).setOnClickListener(v -> showAddContractDialog());

        webView.getSettings().setJavaScriptEnabled(true);
        // The script keeps its mark in sessionStorage, which needs DOM storage turned on.
        webView.getSettings().setDomStorageEnabled(true);
        // The name must match the "Android" object the script calls; the interface gets this
        // activity and authManager so it can answer those calls.
        webView.addJavascriptInterface(new WebAppInterface(this, authManager), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set as soon as a load starts, so isLoginPage describes the page being loaded
                // even before it finishes.
                currentUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                currentUrl = url;
                progressBar.setVisibility(View.GONE);
                // Runs after every load, including the submit and reloads; a later non-login page
                // that still carries the mark triggers onLoginSuccess.
                view.evaluateJavascript(AUTO_LOGIN_JS, null);
            }
        });
        webView.loadUrl(BASE_URL);
    }

    public boolean isLoginPage() {
        // All three checks must hold: BASE_URL followed by "login" gives true, while a login URL
        // on another host or the bare BASE_URL gives false.
        return currentUrl != null && currentUrl.startsWith(BASE_URL) && currentUrl.contains("login");
    }

    public void onAutoLoginStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onLoginSuccess() {
        Toast.makeText(this, "Вход выполнен", Toast.LENGTH_SHORT).show();
    }

    // Номер договора и пароль для автовхода
    private void showAddContractDialog() {
        EditText loginInput = new EditText(this);
        loginInput.setHint("Номер договора");
        EditText passwordInput = new EditText(this);
        passwordInput.setHint("Пароль");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(loginInput);
        layout.addView(passwordInput);

        new AlertDialog.Builder(this)
                .setTitle("Добавить договор")
                .setView(layout)
                .setPositiveButton("Сохранить", (dialog, which) -> {
                    String login = loginInput.getText().toString().trim();
                    // The login is trimmed but the password is kept exactly as typed, spaces
                    // included.
                    String password = passwordInput.getText().toString();
                    if (login.isEmpty() || password.isEmpty()) {
                        Toast.makeText(this, "Введите номер договора и пароль", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The reload reruns the autofill script with the new credentials; invalid
                    // input returns earlier, so it neither saves nor reloads.
                    authManager.saveCredentials(login, password);
                    webView.reload();
                })
                .setNegativeButton("Отмена", null)
                .show();
    }
}
