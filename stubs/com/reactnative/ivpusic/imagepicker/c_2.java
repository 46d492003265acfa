/* Stand-in for the image picker's PickerPackage (obfuscated name com.reactnative.ivpusic.imagepicker.c_2), listed by MainApplication.getPackages(): registers no modules here. */
package com.reactnative.ivpusic.imagepicker;

public class c_2 implements r8.b0_2 {
}
