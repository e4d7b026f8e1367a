package com.dravovia.notify.ui.group.bean;

/**
 * One entry of the joinmembers reply's "data" list; none of its fields is read.
 */
public class GroupResponseBean {
}
