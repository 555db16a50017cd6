package com.evbetra.model;

/**
 * Reply to sign-up, OTP verification and password reset: the same UserDetail under "data" plus
 * meta, as read by KSCUser.
 */
public class UserProfileResponse extends KSCUser {
}
