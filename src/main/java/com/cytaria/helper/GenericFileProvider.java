/*
 * Empty subclass of the support library FileProvider that inherits all its behavior unchanged.
 */
package com.cytaria.helper;

public class GenericFileProvider extends android.support.v4.content.FileProvider {

}
