package com.evbetra.model;

/**
 * Reply to a forgot-password request: the user (whose id the OTP screen needs) under "data" plus
 * meta, as read by KSCUser.
 */
public class KSCForgotPasswordResponse extends KSCUser {
}
