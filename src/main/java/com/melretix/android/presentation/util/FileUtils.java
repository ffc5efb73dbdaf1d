package com.melretix.android.presentation.util;

public class FileUtils {
  public static final int BINARY_UNIT = 1024;
  public static final String SIZE_TYPES_STR = "KMGTPE";
  public static final String BYTES_STR = "B";
  public static final String OF_STR = "OF";

  public static final String MIME_TYPE_PACKAGE_ARCHIVE =
          "application/vnd.android.package-archive";
  private static final String MIME_TYPE_OCTET_STREAM = "application/octet-stream";
  private static final String FILE_EXTENSION_APK = "apk";

  /**
   * Formats a binary size into a text representation using the largest fitting binary unit.
   * Example, 1536 would be 1.5 KB
   *
   * @return the size text
   */
  public static String getSizeText(long bytes) {
    // For example, 1536 gives exp 1, the prefix 'K', and "1.5 KB". Negative input also returns
    // here as plain bytes.
    if (bytes < BINARY_UNIT) {
      return bytes + " " + BYTES_STR;
    }
    // exp is the power of 1024 that fits, and charAt(exp - 1) maps 1 to K and 6 to E. Since a long
    // stays below 1024^7, the index never overruns.
    int exp = (int) (Math.log(bytes) / Math.log(BINARY_UNIT));
    String pre = "" + SIZE_TYPES_STR.charAt(exp - 1);
    // Uses the default locale, so the decimal separator may be a comma.
    return String.format("%.1f %s" + BYTES_STR, bytes / Math.pow(BINARY_UNIT, exp), pre);
  }

  /**
   * Determines percentage progress
   */
  public static int getProgressPercentage(double count, double total) {
    // A zero or negative total gives 0 rather than dividing by zero; the result is truncated, not
    // rounded.
    return total > 0 ? (int) ((count / total) * 100) : 0;
  }

  /**
   * Builds the text to show the number of bytes downloaded out of the total byte size of the file
   */
  public static String getProgressText(int size, int total) {
    String progStr = getSizeText(size);
    String totalStr = getSizeText(total);
    return progStr + " " + OF_STR + " " + totalStr;
  }

  /**
   * Corrects the mime type, if needed. Currently corrects mime type for apk's. Assumes
   * contentType is valid.
   *
   * @return corrected mime type (assuming it needed correction), otherwise contentType
   */
  public static String correctMimeTypeForExtension(String fileExtension, String contentType) {
    // Only the generic octet-stream type with an apk extension is changed; both comparisons ignore
    // case.
    if (MIME_TYPE_OCTET_STREAM.equalsIgnoreCase(contentType)) {
      if (FILE_EXTENSION_APK.equalsIgnoreCase(fileExtension)) {
        return MIME_TYPE_PACKAGE_ARCHIVE;
      }
    }
    return contentType;
  }
}
