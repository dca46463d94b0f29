package com.bradetro.eprashasanapp.login.model;

/**
 * Each role-list entry is also parsed into this type and kept in OTPData. No value of it is read,
 * so it maps no keys.
 */
public class MenuModel {
}
