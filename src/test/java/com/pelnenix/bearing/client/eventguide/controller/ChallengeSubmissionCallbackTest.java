/*
 * Robolectric tests that drive the click game activity opened on a localhost URL. One checks that
 * the application's foreground flag follows the activity through start and stop. The other checks
 * that a submission callback, built from the activity and a challenge code, writes its sent script
 * only after the main looper runs, and its failed script at once.
 */
package com.pelnenix.bearing.client.eventguide.controller;

import static com.pelnenix.bearing.client.util.photouploading.PhotoSharingCallback.PhotoSharingStage.RESERVE_SPOT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.pelnenix.bearing.R;
import com.pelnenix.bearing.client.ApplicationDelegate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChallengeSubmissionCallbackTest {

    /**
     * JUnit makes a new test instance for each test, so each test builds its own activity.
     */
    private final ActivityController<ClickGameController> game = Robolectric.buildActivity(
            ClickGameController.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/game")));

    @Test
    public void appFollowsForegroundAndBackground() {
        // Sets up the process lifecycle owner so the delegate's observer receives process start
        // and stop events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ApplicationDelegate app = (ApplicationDelegate) game.setup().get().getApplication();
        assertTrue(app.isInForeground());
        game.pause().stop();
        // The process stop event is sent after a delay once the last activity stops, so the looper
        // is advanced one second before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.isInForeground());
    }

    @Test
    public void pageIsToldHowSubmissionWent() throws Exception {
        ClickGameController controller = game.setup().get();
        WebView webView = controller.findViewById(R.id.external_web_page);
        ChallengeSubmissionCallback callback = new ChallengeSubmissionCallback(controller, "C1");
        // The response carrying the image key arrives on a background thread, and join makes sure
        // it has finished first.
        Thread upload = new Thread(() -> callback.didFinishRequest(200, null, "{\"_finish_form\":{\"params\":{\"image_key\":\"K1\"}}}", RESERVE_SPOT));
        upload.start();
        upload.join();
        callback.didFinishRequest(200, null, "{\"_finish_form\":{}}", RESERVE_SPOT);
        // Still the game page: the sent notice waits on the main looper.
        assertEquals("https://localhost/game", shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // Carries K1 from the first response and C1 from the constructor, even though the latest
        // response had no key.
        assertEquals("javascript:Client.submissionSent(\"K1\", \"C1\")", shadowOf(webView).getLastLoadedUrl());
        // A null error still yields the failure script, with no looper run needed.
        callback.didFinishWithError(null, RESERVE_SPOT);
        assertEquals("javascript:Client.submissionFailed(\"C1\")", shadowOf(webView).getLastLoadedUrl());
    }
}
