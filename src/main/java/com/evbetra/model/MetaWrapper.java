package com.evbetra.model;

/**
 * Reply to an OTP resend; only its meta block is read.
 */
public class MetaWrapper extends KSCDeleteUserResponse {
}
