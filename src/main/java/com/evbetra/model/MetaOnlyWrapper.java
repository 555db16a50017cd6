package com.evbetra.model;

/**
 * Reply that carries only its meta block.
 */
public class MetaOnlyWrapper extends KSCDeleteUserResponse {
}
