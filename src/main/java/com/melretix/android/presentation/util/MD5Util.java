/*
 * Produces lowercase hex MD5 digests of strings. Text is encoded as CP1252 before hashing, and
 * null is returned if MD5 or that charset is unavailable.
 */
package com.melretix.android.presentation.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
  public static String hex(byte[] array) {
    StringBuilder sb = new StringBuilder();
    for (byte b : array) {
      // OR-ing in 0x100 always gives three hex digits; for example 0x0A becomes "10a", and
      // dropping the first keeps the leading zero as "0a".
      sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
    }

    return sb.toString();
  }

  public static String md5Hex(String message) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      return hex(md.digest(message.getBytes("CP1252")));
    } catch (NoSuchAlgorithmException
                      | UnsupportedEncodingException e) {
      return null;
    }
  }
}
