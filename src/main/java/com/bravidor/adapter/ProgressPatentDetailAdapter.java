package com.bravidor.adapter;

/**
 * Declared as a field type by ProgressPatentDetailActivity, which never constructs or calls it.
 */
public class ProgressPatentDetailAdapter {
}
