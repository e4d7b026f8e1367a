package com.dravovia.notify.model;

/**
 * The "result" of the alert actions (take, untake, complete, escort, zones, logout); none of its
 * fields is read.
 */
public class TakeAlertBack {
}
