/*
 * Stand-in for the REST networking library's request priority (obfuscated com.b.b.e); see com.b.a_2.
 * Requests here run in arrival order, so the priority is kept but not acted on.
 */
package com.b.b;

public enum e {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
