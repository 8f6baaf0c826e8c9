/*
 * Stores a PIN digest and a login/password pair in one private SharedPreferences file. Every
 * instance built on any Context shares the same keys. Writes use apply(), and reads return null
 * for a key that was never written.
 */
package com.fentefen.webclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Хранение PIN-кода и данных для входа в SharedPreferences
 */
public class AuthPreferencesManager {

    private static final String PREFS_NAME = "auth_prefs";
    private static final String KEY_PIN_HASH = "pin_hash";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_PASSWORD = "password";

    private final SharedPreferences prefs;

    public AuthPreferencesManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Сохраняет SHA-256 хеш PIN-кода (сам PIN-код не хранится)
     */
    public void setPinHash(String pin) {
        // Only the 64-character hex digest from sha256 is stored under the PIN key; a null pin
        // would throw in getBytes before anything is written.
        prefs.edit().putString(KEY_PIN_HASH, sha256(pin)).apply();
    }

    public void saveCredentials(String login, String password) {
        prefs.edit().putString(KEY_LOGIN, login).putString(KEY_PASSWORD, password).apply();
    }

    public boolean areCredentialsSaved() {
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank login or password
        // counts as not saved.
        return !TextUtils.isEmpty(getLogin()) && !TextUtils.isEmpty(getPassword());
    }

    public String getLogin() {
        return prefs.getString(KEY_LOGIN, null);
    }

    public String getPassword() {
        return prefs.getString(KEY_PASSWORD, null);
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the value positive, and %064x pads with leading zeros, so a digest
            // that starts with a zero byte still gives exactly 64 hex characters.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
