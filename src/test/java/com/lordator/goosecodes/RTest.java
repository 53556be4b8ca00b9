/*
 * Builds the app's resources with aapt, dumps the packaged resource table, and asserts that every
 * constant in R's nested classes appears there with the same id, type and name.
 */
package com.lordator.goosecodes;

import org.junit.Assert;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdNamesItsResource() throws Exception {
    // The exit code must be 0, or the dump would read a missing or stale package.
    Assert.assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-F", "target/app.ap_").inheritIO().start().waitFor());
    String dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start().getInputStream().readAllBytes());
    for (var type : R.class.getClasses()) {
      for (var f : type.getFields()) {
        // %08x pads to eight hex digits, so 0x7f020001 in class drawable, field icon, gives
        // "0x7f020001 com.lordator.goosecodes:drawable/icon:".
        String line = String.format("0x%08x com.lordator.goosecodes:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
        Assert.assertTrue(line, dump.contains(line));
      }
    }
  }
}
