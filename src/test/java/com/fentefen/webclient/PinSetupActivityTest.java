/*
 * Checks PinSetupActivity's validation and successful save against the preferences file it writes.
 * Invalid entries must leave that file empty and start no activity. A valid PIN must store only
 * its hex digest and open MainActivity in a cleared task, after which MainActivity no longer sends
 * the user back.
 */
package com.fentefen.webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinSetupActivityTest {

    private PinSetupActivity activity;
    private EditText pinInput;
    private EditText confirmInput;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Reset because the flag is static and a successful save in another test sets it.
        MainActivity.setAuthenticated(false);
        activity = Robolectric.buildActivity(PinSetupActivity.class).setup().get();
        pinInput = activity.findViewById(R.id.pinInput);
        confirmInput = activity.findViewById(R.id.confirmInput);
        // The same file name as PREFS_NAME, so the test reads exactly what AuthPreferencesManager
        // wrote.
        prefs = activity.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE);
    }

    private void save(String pin, String confirm) {
        pinInput.setText(pin);
        confirmInput.setText(confirm);
        activity.findViewById(R.id.saveButton).performClick();
    }

    @Test
    public void invalidPinIsRefusedWithErrorOnItsField() {
        Object[][] cases = {
                {"", "", pinInput, "Введите PIN-код"},
                {"123", "123", pinInput, "PIN-код должен содержать 4 цифры"},
                {"12a4", "12a4", pinInput, "PIN-код должен содержать только цифры"},
                {"1234", "4321", confirmInput, "PIN-коды не совпадают"},
        };
        for (Object[] c : cases) {
            // Clears the previous case's error on the PIN field, so each case must raise its own;
            // only the last case expects an error on the confirm field.
            pinInput.setError(null);
            save((String) c[0], (String) c[1]);
            assertEquals(c[3], ((EditText) c[2]).getError().toString());
        }
        assertTrue(prefs.getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validPinStoresItsHashAndOpensMainActivity() {
        save("1234", "1234");

        // A fixed expected digest for the PIN entered above; the next check confirms that the raw
        // PIN is stored under no key.
        assertEquals("03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4",
                prefs.getString("pin_hash", null));
        assertFalse(prefs.getAll().containsValue("1234"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Приложение отмечено как авторизованное: главный экран не уходит на настройку PIN
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
