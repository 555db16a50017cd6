package com.evbetra.model;

/**
 * The organization details of a recommended job; same data as KSCOrganization.
 */
public class RecommendedJobOrgdetails extends KSCOrganization {
}
