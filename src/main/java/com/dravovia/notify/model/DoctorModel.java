package com.dravovia.notify.model;

/**
 * The doctor a WebView permission request belongs to; none of its fields is read.
 */
public class DoctorModel {
}
