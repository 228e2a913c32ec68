/*
 * Empty error type that upload callbacks receive when a request fails.
 */
package com.pelnenix.bearing.client.global.service;

public class HubError {
}
