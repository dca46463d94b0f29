package com.bradetro.eprashasanapp.login.model;

/**
 * Only the type of an unused field of the OTP screens.
 */
public class AutoDetectOTP {
}
