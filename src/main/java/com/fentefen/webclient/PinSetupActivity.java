/*
 * Collects a PIN typed twice, validates it, passes it to AuthPreferencesManager.setPinHash, marks
 * MainActivity as authenticated and starts MainActivity as a fresh task. onCreate sets the layout,
 * creates the manager, binds the views and then attaches the save listener, and savePin relies on
 * all of these being set.
 */
package com.fentefen.webclient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Активность для первоначальной настройки PIN-кода
 */
public class PinSetupActivity extends AppCompatActivity {

    private AuthPreferencesManager authManager;
    private EditText pinInput;
    private EditText confirmInput;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_setup);

        // Инициализация
        authManager = new AuthPreferencesManager(this);

        // Must run before setupListeners, because saveButton stays null until findViewById assigns
        // it.
        initViews();
        setupListeners();
    }

    private void initViews() {
        pinInput = findViewById(R.id.pinInput);
        confirmInput = findViewById(R.id.confirmInput);
        saveButton = findViewById(R.id.saveButton);
    }

    private void setupListeners() {
        saveButton.setOnClickListener(v -> savePin());
    }

    private void savePin() {
        // Trimming drops surrounding spaces, so " 1234 " is treated as "1234".
        String pin = pinInput.getText().toString().trim();
        String confirm = confirmInput.getText().toString().trim();

        // Валидация
        if (pin.isEmpty()) {
            pinInput.setError("Введите PIN-код");
            return;
        }

        // The checks run in order and stop at the first failure: "123" fails here, while "12a4"
        // passes this check and fails the digit check below.
        if (pin.length() != 4) {
            pinInput.setError("PIN-код должен содержать 4 цифры");
            return;
        }

        if (!pin.matches("\\d+")) {
            pinInput.setError("PIN-код должен содержать только цифры");
            return;
        }

        // Confirmation is compared only once the PIN itself is valid, so a mismatch error never
        // hides a format error.
        if (!pin.equals(confirm)) {
            confirmInput.setError("PIN-коды не совпадают");
            return;
        }

        // Сохраняем PIN
        authManager.setPinHash(pin);

        Toast.makeText(this, "PIN-код успешно установлен", Toast.LENGTH_SHORT).show();

        // Переходим к основному приложению
        MainActivity.setAuthenticated(true);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task, together with finish(), removes this screen from the back stack, so
        // Back cannot return to PIN setup.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
