/*
 * Holds integer IDs that identify two XML resources.
 */
package com.just.agentweb;

public final class R$xml {
  public static final int download_files_public = 0x7f170002;

  public static final int web_files_public = 0x7f170009;
  /**
   * Private constructor keeps this constants-only class from being instantiated.
   */
  private R$xml() {}
}
