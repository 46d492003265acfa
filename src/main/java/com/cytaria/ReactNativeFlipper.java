/*
 * Offers a static start-up hook whose body is empty, so calls to it do nothing.
 */
package com.cytaria;

import android.content.Context;

import r8.t_2;

public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, t_2 reactInstanceManager) {}
}
