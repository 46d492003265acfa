/*
 * Exception thrown with one fixed message, whichever constructor builds it.
 */
package com.fenvorio.fraudsdk.CustomException

class UnableToDecrypt : Exception {
    constructor() : super("Server unable to decrypt message")

    constructor(code: Int) : this()
}
