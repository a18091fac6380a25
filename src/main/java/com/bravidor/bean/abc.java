/*
 * Declares an empty public class that has no fields or methods.
 */
package com.bravidor.bean;

public class abc {
}
