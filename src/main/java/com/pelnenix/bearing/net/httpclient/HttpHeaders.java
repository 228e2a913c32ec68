/*
 * Empty header type handed to upload callbacks with a finished response.
 */
package com.pelnenix.bearing.net.httpclient;

public class HttpHeaders {
}
