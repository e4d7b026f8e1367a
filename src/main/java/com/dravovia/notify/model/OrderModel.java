package com.dravovia.notify.model;

/**
 * A consultation's order; none of its fields is read.
 */
public class OrderModel {
}
