/*
 * Callback contract for a photo upload: one method receives a finished response's status code,
 * headers and body, and the other receives an error.
 */
package com.pelnenix.bearing.client.util.photouploading;

import com.pelnenix.bearing.client.global.service.HubError;
import com.pelnenix.bearing.net.httpclient.HttpHeaders;

public interface PhotoSharingCallback {

    /**
     * Both methods name the stage they report on; spot reservation is the only stage.
     */
    enum PhotoSharingStage { RESERVE_SPOT }

    void didFinishRequest(int i, HttpHeaders httpHeaders, Object body, PhotoSharingStage photoSharingStage);

    void didFinishWithError(HubError hubError, PhotoSharingStage photoSharingStage);
}
