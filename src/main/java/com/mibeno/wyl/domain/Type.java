/*
 * Holds one publicly writable static type code, which starts as "b".
 */
package com.mibeno.wyl.domain;

public class Type {

  public static String type = "b";

}
