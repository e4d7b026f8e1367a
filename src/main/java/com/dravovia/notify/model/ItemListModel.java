package com.dravovia.notify.model;

/**
 * One item of a consultation's "items"; none of its fields is read.
 */
public class ItemListModel {
}
