/*
 * Shared keys let the sender and receiver of an intent agree on its extras. The three push keys
 * are short bare names, while the rest carry the app package prefix.
 */
package com.melretix.android.presentation.util;

/**
 * Constants for intent extras
 */
public class DeskIntent {
  public static final String EXTRA_PUSH_CASE_ID = "tid";
  public static final String EXTRA_PUSH_MESSAGE = "message";
  public static final String EXTRA_PUSH_SUB_DOMAIN = "subd";

  /**
   * A value must be written and read with the same constant, so renaming one of these strings
   * breaks any extra stored under the old key.
   */
  public static final String EXTRA_MACRO_FOLDER = "com.melretix.android.EXTRA_MACRO_FOLDER";
  public static final String EXTRA_MACRO_APPLIED = "com.melretix.android.EXTRA_MACRO_APPLIED";
  public static final String EXTRA_CASE_DIRTY = "com.melretix.android.EXTRA_CASE_DIRTY";
  public static final String EXTRA_DRAFT_BODY = "com.melretix.android.EXTRA_DRAFT_BODY";
  public static final String EXTRA_REPLY_DIRTY = "com.melretix.android.EXTRA_REPLY_DIRTY";
}
