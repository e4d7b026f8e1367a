package com.dravovia.notify.model;

/**
 * A consultation's payment card; none of its fields is read.
 */
public class CardModel {
}
