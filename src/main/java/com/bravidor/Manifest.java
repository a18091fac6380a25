/*
 * Declares the app's private permission name as a string constant.
 */
package com.bravidor;

public final class Manifest {
   public static final class permission {
  /**
   * 私有permission
   **/
 public static final String JPUSH_MESSAGE = "com.bravidor.permission.JPUSH_MESSAGE";
}
}
