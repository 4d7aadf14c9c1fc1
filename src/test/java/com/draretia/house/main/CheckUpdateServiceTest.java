/*
 * Drives the in-app update check end to end under Robolectric. openMain launches MainActivity with
 * its runtime permissions already granted. startCheck finds the CheckUpdateService intent that
 * MainActivity queued and runs it, and updateDialog picks that activity's update prompt out of
 * every dialog shown so far. The first test accepts the offer, then checks the install intent and
 * compares the downloaded file with the server's stored bytes; the second lowers the stored latest
 * version to the one the app reports and expects no prompt. openMain sets the mainScreen field,
 * and closeMain tears it down after each test.
 */
package com.draretia.house.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.draretia.house.Harness;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest extends Harness {

    /** MainActivity as LaunchActivity opens it (prompts granted); destroyed after the test so it leaves the EventBus. */
    private ActivityController<MainActivity> mainScreen;

    /**
     * Runs after every test; mainScreen is null when a test never reached openMain, so there is
     * nothing to tear down.
     */
    @After
    public void closeMain() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    private MainActivity openMain() {
        // With both permissions granted up front, MainActivity makes no runtime request, so the
        // intents it starts next are services rather than permission prompts.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        mainScreen = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        return mainScreen.get();
    }

    /** Runs the update service MainActivity started, as the system would. */
    private static CheckUpdateService startCheck() {
        Intent service;
        // Skips other services MainActivity started until the update service's intent comes up; if
        // none is queued, getNextStartedService returns null and the loop fails with a
        // NullPointerException.
        do {
            service = shadowOf(app()).getNextStartedService();
        } while (!CheckUpdateService.class.getName().equals(service.getComponent().getClassName()));
        // startCommand(0, 1) passes flags 0 and start id 1, which lets the shadow later report
        // whether the service stopped itself.
        return Robolectric.buildService(CheckUpdateService.class, service).create().startCommand(0, 1).get();
    }

    /** The update dialog showing on the activity (screens of other tests may still listen to the EventBus). */
    private static AlertDialog updateDialog(Activity on) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // Unwraps the dialog's context, which is often a themed wrapper, until it reaches the
            // given activity or a context that is no wrapper. Prompts raised on screens that other
            // tests left listening are ignored this way.
            while (c instanceof ContextWrapper && c != on) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Matches on the prompt's leading text only, because the version number follows it.
            if (c == on && d.isShowing() && texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("是否下载最新版本"))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedFromTheServerAndInstalled() throws Exception {
        MainActivity main = openMain();
        CheckUpdateService service = startCheck();
        waitFor("update dialog", () -> updateDialog(main) != null);
        AlertDialog dialog = updateDialog(main);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否下载最新版本  1.1.0"));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Built as external storage plus the absolute path of DIRECTORY_DOWNLOADS, so that the
        // expected file equals the path the install intent carries below.
        File downloads = new File(Environment.getExternalStorageDirectory(),
                new File(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        File apk = new File(downloads, "house-1.1.0.apk");
        // Deleting the file first makes the later byte comparison prove that this run wrote it.
        apk.delete();
        // True when the relative Downloads folder did not exist beforehand, so the finally block
        // removes only a folder this test caused.
        boolean strayDir = !new File(Environment.DIRECTORY_DOWNLOADS).exists();
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the dialog to close", () -> !dialog.isShowing());
            // The positive click asks for storage permission; granting it lets the download go
            // ahead.
            answerPermissions(main, true);   // WRITE_EXTERNAL_STORAGE
            Intent install = nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
            assertArrayEquals(server.store().file("house-1.1.0.apk").bytes, Files.readAllBytes(apk.toPath()));
        } finally {
            if (strayDir) {   // MainActivity makes the folder relative to the working directory too ("/" on a phone)
                new File(Environment.DIRECTORY_DOWNLOADS).delete();
            }
        }
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // Edits the store's JSON object in place, so the server answers with the lowered version;
        // the finally block restores it for later tests.
        JsonObject latest = server.store().find("updates", "version_num", "1.1.0");
        latest.addProperty("version_num", "1.0.2");   // the version the app reports
        try {
            MainActivity main = openMain();
            CheckUpdateService service = startCheck();
            // The service stopping itself marks the end of the check, so asserting no prompt
            // before that point would prove nothing.
            waitFor("the check to end", () -> shadowOf(service).isStoppedBySelf());
            assertEquals(null, updateDialog(main));
        } finally {
            latest.addProperty("version_num", "1.1.0");
        }
    }
}
