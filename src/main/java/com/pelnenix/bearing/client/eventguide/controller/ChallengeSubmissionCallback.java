/*
 * Reports a photo-sharing result for one challenge to the page shown in the controller's web view.
 * At the RESERVE_SPOT stage, it reads an image key from the response JSON and calls
 * Client.submissionSent in the page. On an error at any stage, it has the controller send a
 * failure for the challenge code.
 */
package com.pelnenix.bearing.client.eventguide.controller;

import android.webkit.WebView;

import com.pelnenix.bearing.R;
import com.pelnenix.bearing.client.global.service.HubError;
import com.pelnenix.bearing.client.util.photouploading.PhotoSharingCallback;
import com.pelnenix.bearing.net.httpclient.HttpHeaders;
import com.pelnenix.util.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;

class ChallengeSubmissionCallback implements PhotoSharingCallback {

    private final ClickGameController controller;

    private final String challengeCode;
    /**
     * Stays null until a RESERVE_SPOT response is parsed. A failed parse leaves it unchanged.
     */
    String imageKey;

    ChallengeSubmissionCallback(ClickGameController controller, String code) {
        this.controller = controller;
        this.challengeCode = code;
        imageKey = null;
    }

    @Override
    public void didFinishRequest(int i, HttpHeaders httpHeaders, Object body, PhotoSharingStage photoSharingStage) {
        switch (photoSharingStage) {
            case RESERVE_SPOT:
                try {
                    // Expects a body like {"_finish_form":{"params":{"image_key":...}}}. A missing
                    // key or unparsable text throws JSONException, which is dropped, so the page
                    // hears nothing.
                    final JSONObject response = new JSONObject(body.toString());
                    JSONObject results = response.getJSONObject("_finish_form");
                    results = results.getJSONObject("params");
                    imageKey = results.getString("image_key");
                    // A null or empty key, or a missing web view, also sends nothing.
                    if (!StringUtility.isNullOrEmpty(imageKey)) {
                        WebView webView = controller.findViewById(R.id.external_web_page);
                        if (webView != null) {
                            // values are quoted as JS string literals so they cannot break out of the call
                            controller.runOnUiThread(() -> webView.loadUrl(String.format("javascript:Client.submissionSent(%s, %s)",
                                    JSONObject.quote(imageKey), JSONObject.quote(String.valueOf(challengeCode)))));
                        }
                    }
                } catch (JSONException ignored) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void didFinishWithError(HubError hubError, PhotoSharingStage photoSharingStage) {
        // Unlike success, which is handled only at RESERVE_SPOT, failure is reported whatever the
        // stage.
        controller.runOnUiThread(() -> controller.sendJsSubmissionFailed(challengeCode));
    }

}
