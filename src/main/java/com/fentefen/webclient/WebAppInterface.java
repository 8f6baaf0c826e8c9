/*
 * Exposes a bridge to JavaScript running in the WebView. Page scripts can ask whether credentials
 * are saved and read the login and password, which are released only while MainActivity reports
 * the login page. Scripts can also report login events, which are forwarded to MainActivity on the
 * UI thread. Each method swallows exceptions and falls back to false or an empty string, so a
 * failure never reaches the script as a Java error.
 */
package com.fentefen.webclient;

import android.webkit.JavascriptInterface;

/**
 * JavaScript Interface для связи между WebView и нативным кодом
 * Предоставляет методы для автозаполнения авторизационных данных
 */
public class WebAppInterface {
    private final MainActivity activity;
    private final AuthPreferencesManager authManager;

    public WebAppInterface(MainActivity activity, AuthPreferencesManager authManager) {
        this.activity = activity;
        this.authManager = authManager;
    }

    /**
     * Проверяет, нужно ли автозаполнение данных
     */
    @JavascriptInterface
    public boolean shouldAutoFill() {
        try {
            // A missing manager or any exception from it gives false, so the script simply skips
            // autofill.
            return authManager != null && authManager.areCredentialsSaved();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Получает сохраненный логин (только на странице входа)
     */
    @JavascriptInterface
    public String getLogin() {
        try {
            // Returns an empty string rather than null, so the script always receives a string.
            // The page gate reuses isLoginPage below.
            if (authManager == null || !isLoginPage()) return "";
            String login = authManager.getLogin();
            return login != null ? login : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Получает сохраненный пароль (только на странице входа)
     */
    @JavascriptInterface
    public String getPassword() {
        try {
            if (authManager == null || !isLoginPage()) return "";
            String password = authManager.getPassword();
            return password != null ? password : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Вызывается при успешном входе в систему
     */
    @JavascriptInterface
    public void onLoginSuccess() {
        // JavascriptInterface methods are called on a WebView background thread, so the activity
        // callback is posted to the UI thread. The try sits inside the lambda because an exception
        // thrown there would escape any outer catch.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    activity.onLoginSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Вызывается при начале автоматического входа
     */
    @JavascriptInterface
    public void onAutoLoginStarted() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    activity.onAutoLoginStarted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Проверяет, находимся ли мы на странице входа
     */
    @JavascriptInterface
    public boolean isLoginPage() {
        // Treats a missing activity, or any exception it throws, as "not the login page", which
        // also makes getLogin and getPassword return empty strings.
        if (activity == null) {
            return false;
        }
        try {
            return activity.isLoginPage();
        } catch (Exception e) {
            return false;
        }
    }
}
