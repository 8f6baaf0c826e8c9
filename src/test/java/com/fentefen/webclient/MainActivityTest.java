/*
 * Drives MainActivity under Robolectric without a real browser. The shadow WebView records loads,
 * reloads and evaluated scripts, and the tests call the WebViewClient callbacks directly to
 * imitate navigation. The "Android" bridge is taken from the shadow to check what the injected
 * script would see. The static authenticated flag is set before every build, because it is
 * process-wide state.
 */
package com.fentefen.webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView view;
    private ShadowWebView webView;
    private WebAppInterface bridge;

    private MainActivity start(boolean authenticated) {
        MainActivity.setAuthenticated(authenticated);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An unauthenticated start finishes in onCreate before any view exists, so the WebView
        // lookups are skipped.
        if (authenticated) {
            view = activity.findViewById(R.id.webView);
            webView = shadowOf(view);
            bridge = (WebAppInterface) webView.getJavascriptInterface("Android");
        }
        return activity;
    }

    private void pageFinished(String url) {
        // Calling the client directly updates currentUrl and hides the progress bar, just as a
        // finished load would.
        webView.getWebViewClient().onPageFinished(view, url);
    }

    @Test
    public void startWithoutAuthenticationOpensPinSetup() {
        start(false);

        assertEquals(PinSetupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountPageRunsAutoLoginThroughBridge() {
        start(true);
        assertEquals(MainActivity.BASE_URL, webView.getLastLoadedUrl());

        pageFinished("https://lk.fentefen.ru/login");
        assertTrue(webView.getLastEvaluatedJavascript().contains("Android.shouldAutoFill()"));
        // The URL starts with BASE_URL and contains "login", so the bridge answers true; the
        // account URL has no "login" and gives false.
        assertTrue(bridge.isLoginPage());

        pageFinished("https://lk.fentefen.ru/account");
        assertFalse(bridge.isLoginPage());
    }

    @Test
    public void autoLoginShowsProgressUntilNextPage() {
        View progressBar = start(true).findViewById(R.id.progressBar);

        bridge.onAutoLoginStarted();
        assertEquals(View.VISIBLE, progressBar.getVisibility());

        pageFinished("https://lk.fentefen.ru/account");
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    private void saveInDialog(String login, String password) {
        activity.findViewById(R.id.addContractButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom frame holds the LinearLayout built by the dialog, so children 0 and 1 are the
        // login and password fields, in the order they were added.
        ViewGroup fields = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(login);
        ((EditText) fields.getChildAt(1)).setText(password);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the click before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedCredentialsAreAutoFilled() {
        start(true);
        pageFinished("https://lk.fentefen.ru/login");
        assertFalse(bridge.shouldAutoFill());

        // An empty password takes the validation branch: a toast is shown, nothing is saved and
        // there is no reload, so the reload count stays 0.
        saveInDialog("100200", "");
        assertEquals("Введите номер договора и пароль", ShadowToast.getTextOfLatestToast());
        assertEquals("", bridge.getLogin());
        assertEquals(0, webView.getReloadInvocations());

        saveInDialog("100200", "secret");

        assertTrue(bridge.shouldAutoFill());
        assertEquals("100200", bridge.getLogin());
        assertEquals("secret", bridge.getPassword());
        assertEquals(1, webView.getReloadInvocations());

        // With credentials saved, a page starting on another host still makes the bridge return
        // empty strings.
        webView.getWebViewClient().onPageStarted(view, "https://example.com/login", null);
        assertEquals("", bridge.getLogin());
        assertEquals("", bridge.getPassword());
    }
}
