/*
 * Starts the app the way a launcher would and follows the hand-offs between screens. Each activity
 * that finishes during setup is replaced by the next one it started, until one stays open or none
 * was started. The name of the screen left open is then printed.
 */
package com.fentefen.webclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Запуск приложения, как из лаунчера телефона: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity;
        do {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        } while (activity.isFinishing() && (intent = shadowOf(activity).getNextStartedActivity()) != null);
        System.out.println("Открыт экран: " + activity.getClass().getSimpleName());
    }
}
