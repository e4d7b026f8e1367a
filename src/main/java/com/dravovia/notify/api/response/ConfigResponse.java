package com.dravovia.notify.api.response;

/**
 * The TURN/STUN "config" object of the stun reply; none of its fields is read yet.
 */
public class ConfigResponse {
}
