package com.evbetra.model;

import java.io.Serializable;

/**
 * Reply to adding, updating or deleting a work history entry; the app reads nothing of it.
 */
public class OrgDetailResponse implements Serializable {
}
