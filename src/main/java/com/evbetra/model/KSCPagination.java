/*
 * Subclasses KSCBaseModel without adding any fields or methods.
 */
package com.evbetra.model;

public class KSCPagination extends KSCBaseModel
{
}
