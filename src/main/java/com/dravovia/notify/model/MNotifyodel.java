package com.dravovia.notify.model;

/**
 * The "result" of the push-token registration; none of its fields is read.
 */
public class MNotifyodel {
}
