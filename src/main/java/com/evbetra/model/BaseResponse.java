package com.evbetra.model;

/**
 * Reply to dismissing a recommended job; only its meta block is read.
 */
public class BaseResponse extends KSCDeleteUserResponse {
}
