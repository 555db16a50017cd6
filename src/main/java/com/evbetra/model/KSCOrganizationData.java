package com.evbetra.model;

/**
 * An organization as nested in job lists; same data as KSCOrganization.
 */
public class KSCOrganizationData extends KSCOrganization {
}
