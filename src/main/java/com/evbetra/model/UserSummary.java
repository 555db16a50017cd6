package com.evbetra.model;

/**
 * The "data" of a change-password reply. Nothing reads its content.
 */
public class UserSummary extends KSCBaseModel {
}
