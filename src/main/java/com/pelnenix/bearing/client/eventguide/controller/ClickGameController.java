/*
 * Shows the page named by the launching intent's data URI in a JavaScript-enabled web view, and
 * lets other code tell that page a submission failed by loading a script URL into the same view.
 */
package com.pelnenix.bearing.client.eventguide.controller;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelnenix.bearing.R;

import org.json.JSONObject;

public class ClickGameController extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.click_game);
        WebView webView = findViewById(R.id.external_web_page);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getDataString());
    }

    void sendJsSubmissionFailed(String challengeCode) {
        WebView webView = findViewById(R.id.external_web_page);
        // JSONObject.quote adds double quotes and escapes the text, so code C1 yields
        // Client.submissionFailed("C1"); a null code becomes the quoted text "null".
        webView.loadUrl(String.format("javascript:Client.submissionFailed(%s)",
                JSONObject.quote(String.valueOf(challengeCode))));
    }
}
