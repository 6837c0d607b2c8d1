/*
 * Drives the settings, help, feedback and web-page screens under Robolectric against the test
 * server, checking where each tap leads, what is stored or sent, and how screens behave when no
 * network is active. Each test inherits ServerTest, so the server, stored preferences and accounts
 * start fresh, and tests that need a session first pass through signInToDashboard. Navigation is
 * checked by clearing an activity's record of started intents, acting, and then reading the next
 * intent, usually after idling the looper so posted work has run.
 */
package com.evlanix.remotedesktop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evlanix.remotedesktop.android.activity.help.HelpActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.activity.sendfeedback.SendFeedbackActivity;
import com.evlanix.remotedesktop.android.activity.setting.SettingsActivity;
import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.webview.CachedWebActivity;
import com.evlanix.remotedesktop.android.activity.webview.WebActivity;
import com.evlanix.remotedesktop.android.api.response.faq.FaqItem;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.host.Screens;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {
    /**
     * Runs pending main-looper work first so a click handler that posts its startActivity has
     * fired, then waits up to 2000 ms for the next intent started from the given activity.
     */
    private static Intent next(android.app.Activity from) throws InterruptedException {
        Screens.idle();
        return Screens.nextStarted(from, 2000);
    }

    /**
     * Signs in as alice, then walks each settings row: the email row opens help, the help row
     * opens feedback, and the version row opens a market link carrying the package id. The second
     * title item asks for confirmation, and its positive button signs out.
     */
    @Test
    public void settingsShowTheUserAndSignOutClearsTheSession() throws Exception {
        DashboardActivity dashboard = signInToDashboard("alice@example.com", "alice-secret");
        // Drops what the dashboard started during sign-in so it cannot be read as a later step.
        Screens.forgetStarted(dashboard);
        SettingsActivity settings = Screens.open(SettingsActivity.class, new Intent());
        assertEquals("alice@example.com", settings.binding.emailText.getText().toString());
        assertEquals("1.6.9", settings.binding.titleText.getText().toString());
        settings.binding.emailLayout.performClick();
        assertEquals(HelpActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.binding.helpLayout.performClick();
        assertEquals(SendFeedbackActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.binding.versionLayout.performClick();
        assertEquals("market://details?id=com.evlanix.remotedesktop.android", next(settings).getData().toString());
        ((app.databinding.AboutBinding) settings.binding).titleText2.performClick();
        // Still signed in here: the sign-out happens only when the dialog's positive button
        // (button1) is clicked.
        assertTrue(UserSession.isUserLoggedIn());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent signIn = next(settings);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertFalse(UserSession.isUserLoggedIn());
        // Sign-out leaves the token as an empty string and deletes every stored UserInfo row.
        assertEquals("", UserSession.getUserToken());
        assertEquals(0, SugarRecord.count(UserInfo.class));
        // A fresh no-op task, so schedule can fail only because of the timer's own state.
        java.util.TimerTask nothing = new java.util.TimerTask() {
            public void run() {
            }
        };
        // java.util.Timer throws IllegalStateException for a new task once it has been cancelled,
        // so this shows sign-out cancelled the dashboard's shared refreshTimer.
        assertThrows(IllegalStateException.class, () -> DashboardActivity.refreshTimer.schedule(nothing, 0));
        settings.binding.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * Online, the FAQ loads from the server as two items and is also saved to the database. With
     * no active network, the saved rows fill the list, and with no rows either, the title view
     * shows instead of the list.
     */
    @Test
    public void helpListsTheFaqOnlineAndFromStorageOffline() throws Exception {
        HelpActivity help = Screens.open(HelpActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> help.viewModel.adapter != null, 10000));
        assertEquals(2, help.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(2, SugarRecord.count(FaqItem.class));
        // Robolectric does not lay out views by itself; measuring and laying out at 480x800 makes
        // the RecyclerView bind view holders, so the holder at position 1 exists and can be
        // clicked.
        help.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        help.binding.recyclerView.layout(0, 0, 480, 800);
        Screens.forgetStarted(help);
        help.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent answer = next(help);
        assertEquals(WebActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("https://www.appvendor.example/android-help/trusted-device.htm", answer.getStringExtra("url"));
        ConnectivityManager cm = (ConnectivityManager) help.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes screens opened after this see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        HelpActivity offline = Screens.open(HelpActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> offline.viewModel.adapter != null, 10000));
        assertEquals(2, offline.binding.recyclerView.getAdapter().getItemCount());
        // With the stored rows deleted and still no network, nothing can fill the list, so the
        // empty-state title shows at once.
        SugarRecord.deleteAll(FaqItem.class);
        HelpActivity empty = Screens.open(HelpActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.binding.titleView.getVisibility());
        assertEquals(View.GONE, empty.binding.recyclerView.getVisibility());
    }

    @Test
    public void feedbackChecksTheFormAndSendsBothAddresses() throws Exception {
        signInToDashboard("alice@example.com", "alice-secret");
        SendFeedbackActivity feedback = Screens.open(SendFeedbackActivity.class, new Intent());
        assertEquals("alice@example.com", feedback.binding.emailField.getText().toString());
        feedback.binding.sendButton.performClick();
        assertFalse(feedback.binding.sendButton.isEnabled());
        feedback.binding.emailField.setText("alice@");
        feedback.binding.messageField.setText("Great app");
        feedback.binding.sendButton.performClick();
        // The malformed address "alice@" stops the send, so the server holds no feedback array at
        // all.
        assertNull(server.data.get("feedback"));
        feedback.binding.emailField.setText("team@example.com");
        assertTrue(feedback.binding.sendButton.isEnabled());
        feedback.binding.sendButton.performClick();
        assertTrue(Screens.waitFor(() -> feedback.isFinishing(), 10000));
        JsonObject sent = server.data.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("alice@example.com;team@example.com", sent.get("from").getAsString());
        assertEquals("Great app", sent.get("message").getAsString());
        SendFeedbackActivity draft = Screens.open(SendFeedbackActivity.class, new Intent());
        draft.binding.messageField.setText("half written");
        // Back with unsent text asks whether to discard instead of finishing; only the dialog's
        // positive button finishes the screen, once the looper has run.
        draft.onBackPressed();
        assertEquals("Do you want to discard the feedback.", Screens.lastDialogMessage());
        assertFalse(draft.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Screens.idle();
        assertTrue(draft.isFinishing());
    }

    @Test
    public void feedbackOfAnEndedSessionGoesToSignIn() throws Exception {
        signInToDashboard("alice@example.com", "alice-secret");
        // Ending the server's sessions and replacing the stored token mean the feedback send meets
        // an ended session, and the screen must start sign-in instead.
        server.endSessions();
        UserSession.setUserToken("ended");
        SendFeedbackActivity feedback = Screens.open(SendFeedbackActivity.class, new Intent());
        Screens.forgetStarted(feedback);
        feedback.binding.messageField.setText("Hello");
        feedback.binding.sendButton.performClick();
        Intent next = Screens.nextStarted(feedback, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * WebActivity loads the url extra and shows the title extra. The back image goes back in
     * WebView history while it can and finishes the screen once it cannot. CachedWebActivity loads
     * the same page with LOAD_DEFAULT online and LOAD_CACHE_ELSE_NETWORK with no active network.
     */
    @Test
    public void webPagesLoadShowProgressAndGoBackFirst() throws Exception {
        Intent page = new Intent().putExtra("url", "https://www.appvendor.example/android-help/add-computer.htm").putExtra("title", "Description");
        WebActivity web = Screens.open(WebActivity.class, page);
        WebView view = web.binding.webView;
        assertEquals("Description", web.binding.titleView.getText().toString());
        assertEquals("https://www.appvendor.example/android-help/add-computer.htm", shadowOf(view).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so progress is reported by calling the registered
        // WebChromeClient directly: 40 shows the bar at 40, 100 hides it.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        assertEquals(40, web.binding.progressBar.getProgress());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());
        // setCanGoBack stands in for page history; one click must call goBack once and leave the
        // screen open.
        shadowOf(view).setCanGoBack(true);
        web.binding.imageView.performClick();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        web.binding.imageView.performClick();
        assertTrue(web.isFinishing());
        CachedWebActivity cached = Screens.open(CachedWebActivity.class, page);
        assertEquals("https://www.appvendor.example/android-help/add-computer.htm", shadowOf(cached.binding.webView).getLastLoadedUrl());
        assertEquals("Description", cached.binding.titleView.getText().toString());
        assertEquals(WebSettings.LOAD_DEFAULT, cached.binding.webView.getSettings().getCacheMode());
        cached.binding.imageView.performClick();
        assertTrue(cached.isFinishing());
        // The cache mode is checked on a screen opened after the network is removed, not on the
        // one already open.
        shadowOf(cached.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CachedWebActivity offline = Screens.open(CachedWebActivity.class, page);
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, offline.binding.webView.getSettings().getCacheMode());
    }
}
