/*
 * Declares no fields, so Gson skips every key of an object parsed into it.
 */
package com.evbetra.model.payment;

public class PageInfo {
}
